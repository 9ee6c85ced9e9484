/*
 * Lists saved translation bookmarks, newest first, in a vertical RecyclerView, or shows an
 * empty-state layout when there are none. onCreate applies the app language, inflates the layout,
 * and then builds the list once from the bookmark DAO's getAll. The list is not reloaded while
 * this screen stays alive. Tapping a row opens MagnifierFavouriteTranslationViewerActivity with
 * the tapped TranslationEntry in the "FavouriteModel" extra.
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
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_adapters.BookmarkTranslationAdapter
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_db_helper.MagnifierRoomDatabase
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_helpers.AppUtils
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_models.TranslationEntry
import callbacks.BookmarkItemCallback
import java.util.ArrayList
import java.util.Collections

class MagnifierFavouriteTranslationActivity : AppCompatActivity() {

    private var adShowCounter = 0

    /**
     * Runs from onCreate on the UI thread. It reads every bookmark, decides which of the two views
     * is visible and attaches the adapter.
     */
    private fun initFavouriteTranslationViews() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener { onBackPressed() }
        val movie: List<TranslationEntry> =
            MagnifierRoomDatabase.getInstance(this).myBookmarkDao().getAll()
        // Collections.reverse below reorders this same object in place, so the adapter receives
        // the reversed order.
        val movielist = movie as ArrayList<TranslationEntry>
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        // With zero entries the else branch hides the RecyclerView and shows emptyLayout, and no
        // adapter is set.
        if (movielist.size > 0) {
            // Show the most recently bookmarked translations first
            Collections.reverse(movielist)
            findViewById<RecyclerView>(R.id.recyclerView).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.emptyLayout).visibility = View.GONE
            val adapter =
                BookmarkTranslationAdapter(this@MagnifierFavouriteTranslationActivity, movielist,
                    object : BookmarkItemCallback {
                        override fun onBookmarkItemClicked(item: TranslationEntry) {
                            val intent = Intent(
                                this@MagnifierFavouriteTranslationActivity,
                                MagnifierFavouriteTranslationViewerActivity::class.java
                            )
                            // The viewer reads this key with getParcelableExtra, so the key string
                            // must match on both sides and TranslationEntry must stay Parcelable.
                            intent.putExtra("FavouriteModel", item)
                            startActivity(intent)
                        }
                    })
            findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        } else {
            findViewById<RecyclerView>(R.id.recyclerView).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.emptyLayout).visibility = View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContentView, so whatever it changes on this Activity is already in place
        // when the layout is inflated.
        AppUtils.setAppLang(this)
        setContentView(R.layout.activity_magnifier_favourites_translation)
        initFavouriteTranslationViews()
    }
}
