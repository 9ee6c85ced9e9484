/*
 * Shows the images in a fixed folder under the public Pictures directory as a vertical list, or an
 * empty-state layout when none are found. The list is rebuilt on every resume:
 * initializeAdapterList refills listCapturedSnaps from the folder and sets which view is visible,
 * then setAdapter reverses that same list in place and hands it to CapturedImageAdapter. This
 * order matters because the reversal assumes a freshly filled list. Tapping a row opens
 * MagnifierGalleryViewerActivity with the tapped FileItem as the "ModelItem" extra.
 */
package com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_activities

import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.R
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_adapters.CapturedImageAdapter
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_helpers.AppAdLoader
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_helpers.AppUtils
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_models.FileItem
import callbacks.CapturedItemCallback
import java.io.File
import java.util.Collections

class MagnifierAppGalleryActivity : AppCompatActivity() {

    /**
     * One list instance is kept for the activity's life. It is cleared and refilled in place, so
     * an adapter attached on an earlier resume keeps pointing at it.
     */
    private var listCapturedSnaps = ArrayList<FileItem>()

    private lateinit var listFilesCaptured: Array<File>
    private lateinit var file: File
    /**
     * Keeps the count from the last successful listing. On a first resume where listing throws, it
     * is still 0, so the loop below never reads the uninitialized array.
     */
    var filesLenghtForList: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.setAppLang(this)
        setContentView(R.layout.activity_magnifier_captured_images)
        loadBannerAds()
        // The back arrow goes through the normal back handling.
        findViewById<ImageView>(R.id.ivBack).setOnClickListener { onBackPressed() }
    }

    override fun onResume() {
        super.onResume()
        // Filling must come before setAdapter, because setAdapter reverses whatever the list holds
        // at that moment.
        initializeAdapterList()
        setAdapter()
    }

    private fun initializeAdapterList() {
        listCapturedSnaps.clear()
        // The path ends in a separator: Pictures/"2020 Magnifier"/"Captured Images"/.
        val path =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath + File.separator + "2020 Magnifier" + File.separator + "Captured Images" + File.separator
        file = File(path)
        // When the folder does not exist, neither view's visibility is changed. The screen keeps
        // whatever the layout or a previous resume set, while the list stays empty.
        if (file.exists()) {
            if (file.isDirectory) {
                // listFiles returns null on an I/O error; it and the size read below are wrapped so
                // that case falls back to the previous count.
                try {
                    listFilesCaptured = file.listFiles()
                    filesLenghtForList =listFilesCaptured.size
                } catch (ex: Exception) {
                }
                // Every entry returned by listFiles is added with its name and absolute path. No
                // filter is applied, so subfolders would appear as well.
                for (i in 0 until filesLenghtForList) {
                    listCapturedSnaps.add(
                        FileItem(listFilesCaptured[i].name, listFilesCaptured[i].absolutePath)
                    )
                }
            }
            // Exactly one of the list and the empty layout is visible after this check.
            if (listCapturedSnaps.isEmpty()) {
                findViewById<RecyclerView>(R.id.recyclerView).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.emptyLayout).visibility = View.VISIBLE
            } else {
                findViewById<RecyclerView>(R.id.recyclerView).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.emptyLayout).visibility = View.GONE
            }
        }
    }

    private fun loadBannerAds() {
        AppAdLoader.loadAppAdMobBanner(this, findViewById<LinearLayout>(R.id.bannerContainer))
    }

    private fun setAdapter() {
        // A new layout manager replaces the old one on each resume.
        val linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = linearLayoutManager
        try {
            // The reversal is done in place, so [a, b, c] becomes [c, b, a]. An empty or
            // single-item list is unchanged.
            Collections.reverse(listCapturedSnaps)
        } catch (ex: Exception) {
        }

        try {
            // With no items no adapter is set; an adapter from an earlier resume stays attached and
            // is told that its list, this same list, is now empty.
            if (listCapturedSnaps.size > 0) {
                // Each non-empty resume builds a fresh adapter over the refilled list.
                val adapter =
                    CapturedImageAdapter(
                        this,
                        listCapturedSnaps,
                        object : CapturedItemCallback {
                            override fun onItemClicked(item: FileItem) {
                                val intent =
                                    Intent(
                                        this@MagnifierAppGalleryActivity,
                                        MagnifierGalleryViewerActivity::class.java
                                    )
                                // putExtra only accepts this object if FileItem is Parcelable or
                                // Serializable. The viewer reads it back under the same key.
                                intent.putExtra("ModelItem", item)
                                startActivity(intent)
                            }
                        })
                findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
            } else {
                findViewById<RecyclerView>(R.id.recyclerView).adapter?.notifyDataSetChanged()
            }
        } catch (ex: Exception) {
        }
    }


}
