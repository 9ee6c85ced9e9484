/*
 * Lists saved translations from the Room database in a RecyclerView, newest first, or shows an
 * empty-state layout when none are stored. onCreate applies the app language before inflating the
 * layout, then reads all rows synchronously through the history DAO. Tapping a row sends that
 * SavedTranslation, as a parcelable extra, to the viewer activity.
 */
package com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.R
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_db_helper.MagnifierRoomDatabase
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_adapters.TranslationHistoryAdapter
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_helpers.AppUtils
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_models.SavedTranslation


import callbacks.HistoryItemCallback

import java.util.Collections

class MagnifierHistoryTranslationActivity : AppCompatActivity() {

    private var adShowCounter : Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The language is set before setContentView, so the layout is inflated only after it has
        // been applied.
        AppUtils.setAppLang(this)
        setContentView(R.layout.activity_magnifier_history_translation)
        initHistoryTranslationViews()
    }

    private fun initHistoryTranslationViews() {
        // Indexes 0, 1 and 2 stand for the back button, the list and the empty layout, and every
        // later lookup uses these positions, so reordering the array changes which view each index
        // finds.
        val constraintSet = arrayOf(R.id.ivBack, R.id.recyclerView, R.id.emptyLayout)
        findViewById<ImageView>(constraintSet[0]).setOnClickListener { onBackPressed() }

        // Collections.reverse below changes this list in place, so it must be a mutable list.
        val list = MagnifierRoomDatabase.getInstance(this).myHistoryDao().all as ArrayList<SavedTranslation>
        val linearLayoutManager = LinearLayoutManager (this)
        findViewById<RecyclerView>(constraintSet[1]).setLayoutManager(linearLayoutManager)


        // With stored rows A, B and C, the list shows C, B, A; with no rows, only the empty layout
        // is visible.
        if (list.size > 0) {
            // Newest entries first
            Collections.reverse(list)
            findViewById<RecyclerView>(constraintSet[1]).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(constraintSet[2]).visibility = View.GONE
            val translationHistoryAdapter = TranslationHistoryAdapter(
                this,
                list,
                object : HistoryItemCallback {
                    // The item goes out under the key "SavedTranslation", which the viewer reads
                    // back with getParcelableExtra, so both keys must stay the same.
                    override fun onHistoryItemClicked(historyModel: SavedTranslation?) {
                        val intent = Intent(
                            this@MagnifierHistoryTranslationActivity,
                            MagnifierHistoryTranslationViewerActivity::class.java
                        )
                        intent.putExtra("SavedTranslation", historyModel)
                        startActivity(intent)
                    }
                })
            findViewById<RecyclerView>(constraintSet[1]).setAdapter(translationHistoryAdapter)

        } else {
            findViewById<RecyclerView>(constraintSet[1]).visibility = View.GONE
            findViewById<ConstraintLayout>(constraintSet[2]).visibility = View.VISIBLE
        }
    }
}
