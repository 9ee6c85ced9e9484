/*
 * Shows one captured image from the "ModelItem" FileItem extra and offers two actions. Delete runs
 * after a confirmation dialog. Translate opens MagnifierTranslationActivity with the image path.
 * The image name and path are copied from the extra once, at setup, and onClick reads those fields
 * later, so both actions use the values from launch time.
 */
package com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_activities

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.makeramen.roundedimageview.RoundedImageView
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.R
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_helpers.AppUtils
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_models.FileItem
import dialogs.DeleteImageConfirmDialog
import java.io.File

class MagnifierGalleryViewerActivity : AppCompatActivity(), View.OnClickListener {

    private var modelFromActivity: FileItem? = null
    /**
     * Both fields stay null when the extra is missing. Translate then sends a null "Path" extra,
     * and in delete the File lookup throws on the null name, which the inner catch swallows before
     * the screen closes.
     */
    private var imagePath: String? = null
    private var imageName: String? = null

    companion object {
        @JvmStatic
        fun onBackClick(activity: MagnifierGalleryViewerActivity, view: View) {
            activity.onBackPressed()
        }
    }

    @SuppressLint("CheckResult")
    private fun initMagnifierGalleryViewActivityViews() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener { view -> onBackClick(this, view) }
        modelFromActivity = intent.getParcelableExtra("ModelItem")

        if (modelFromActivity != null) {
            imageName = modelFromActivity!!.itemName
            imagePath = modelFromActivity!!.itemPath
            // Glide loads straight from the path string, caches the decoded resource on disk, and
            // center-crops it into the rounded view.
            Glide.with(this)
                .load(imagePath)
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).centerCrop())
                .into(findViewById<View>(R.id.imageView) as RoundedImageView)
        }
        findViewById<ConstraintLayout>(R.id.deleteBtn).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.translateBtn).setOnClickListener(this)
    }

    override fun onClick(v: View?) {

        when (v?.id) {

            // The dialog runs the lambda only when the user confirms. The file removed is
            // imageName inside the fixed captured-images folder, not imagePath itself.
            R.id.deleteBtn -> try {
                val deleteDialog = DeleteImageConfirmDialog(this) {
                    // Captured images are kept under Pictures/2020 Magnifier/Captured Images
                    var fileName =
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath +
                                File.separator + "2020 Magnifier" + File.separator + "Captured Images" + File.separator
                    val mydir = File(fileName)
                    var file: File
                    try {
                        // When the folder is absent nothing is deleted and the screen still
                        // closes.
                        if (mydir.exists()) {
                            fileName = mydir.toString()
                            file = File(fileName, imageName)
                            // A file that cannot be deleted keeps the screen open, with a message.
                            if (file.exists() && !file.delete()) {
                                Toast.makeText(this, getString(R.string.image_not_deleted_txt), Toast.LENGTH_SHORT).show()
                                return@DeleteImageConfirmDialog
                            }
                        }
                    } catch (e: Exception) {
                    }
                    // Closing runs whether or not the file existed.
                    onBackPressed()
                }
                // A failure creating or showing the dialog is swallowed, and the screen stays as
                // it was.
                deleteDialog.show()
            } catch (e: Exception) {
            }

            R.id.translateBtn -> {
                val intent = Intent(
                    this@MagnifierGalleryViewerActivity,
                    MagnifierTranslationActivity::class.java
                )
                // The receiving screen must read the same "Path" key.
                intent.putExtra("Path", imagePath)
                startActivity(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContentView so its effect is in place when the layout is inflated.
        AppUtils.setAppLang(this)
        setContentView(R.layout.activity_magnifier_gallery_view)
        initMagnifierGalleryViewActivityViews()
    }
}
