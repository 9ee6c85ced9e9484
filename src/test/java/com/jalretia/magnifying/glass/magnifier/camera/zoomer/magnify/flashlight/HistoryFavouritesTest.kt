/*
 * Exercises the history and favourites screens and their viewers against the real Room database.
 * Rows are inserted through the DAOs before each screen starts, and the tests check the order, the
 * bookmark toggles, the delete confirmations, and copy, share and speech. Speech is checked
 * through Robolectric's `ShadowMediaPlayer` by registering media info for the expected
 * text-to-speech URL. `speakThenLeave` pauses the worker thread that creates a player while the
 * screen is destroyed. Each test ends with `dropDatabaseInstance`, so no database state leaks
 * between tests.
 */
package com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_activities.MagnifierFavouriteTranslationActivity
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_activities.MagnifierFavouriteTranslationViewerActivity
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_activities.MagnifierHistoryTranslationActivity
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_activities.MagnifierHistoryTranslationViewerActivity
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_db_helper.MagnifierRoomDatabase
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_models.SavedTranslation
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_models.TranslationEntry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.util.DataSource
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Taps [speak], holds the speech worker while it makes its player, destroys the screen meanwhile,
 * then lets the worker go on; returns the player that the worker made.
 */
fun speakThenLeave(controller: ActivityController<out Activity>, speak: () -> Unit): ShadowMediaPlayer {
    // `made` tells the test that the worker has a player. `left` keeps the worker inside the
    // create listener until the screen is gone.
    val made = CountDownLatch(1)
    val left = CountDownLatch(1)
    var player: ShadowMediaPlayer? = null
    // The listener runs on the worker's thread and blocks it for up to 5 seconds, so `destroy`
    // happens while the player has not yet been set up.
    ShadowMediaPlayer.setCreateListener { _, s -> player = s; made.countDown(); left.await(5, TimeUnit.SECONDS) }
    speak()
    // If no player is created within 5 seconds, the helper fails here instead of at `player!!`.
    assertTrue(made.await(5, TimeUnit.SECONDS))
    controller.pause().stop().destroy()
    left.countDown()
    val end = System.currentTimeMillis() + 3000
    // Polls for up to 3 seconds for the player to reach END. On timeout the player is returned
    // anyway, and the caller's assertion on its state fails.
    while (player!!.state != ShadowMediaPlayer.State.END && System.currentTimeMillis() < end) Thread.sleep(20)
    return player!!
}

@RunWith(RobolectricTestRunner::class)
class HistoryFavouritesTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val db get() = MagnifierRoomDatabase.getInstance(app)

    @After
    fun dropDb() = dropDatabaseInstance()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The id is built into both texts, so every row can be told apart on screen.
     */
    private fun hist(id: Long, saved: Boolean = false) =
        SavedTranslation("hello $id", 11, "us", "English", "en", "bonjour $id", 22, "fr", "French", "fr-FR", saved).also { it.id = id }

    private fun mark(id: Long) = TranslationEntry("hello $id", 11, "us", "English", "en", "bonjour $id", 22, "fr", "French", "fr-FR").also { it.id = id }

    /**
     * Each call builds a new activity from an explicit intent and drains the looper, so the list
     * has loaded before it returns.
     */
    private fun <T : Activity> start(c: Class<T>, extra: Pair<String, Parcelable>? = null): T {
        val i = Intent(app, c)
        if (extra != null) i.putExtra(extra.first, extra.second)
        return Robolectric.buildActivity(c, i).setup().get().also { idle() }
    }

    /**
     * `!!` fails if the row at that position has not been laid out.
     */
    private fun row(a: Activity, pos: Int) =
        a.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(pos)!!.itemView

    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    /**
     * Exactly one of the empty layout and the list must be visible.
     */
    private fun assertEmptyShown(a: Activity, empty: Boolean) {
        assertEquals(if (empty) View.VISIBLE else View.GONE, a.findViewById<View>(R.id.emptyLayout).visibility)
        assertEquals(if (empty) View.GONE else View.VISIBLE, a.findViewById<View>(R.id.recyclerView).visibility)
    }

    /**
     * Taps the delete icon on row 0 and then presses the chosen button in the newest dialog.
     */
    private fun deleteFirstRow(a: Activity, confirm: Boolean) {
        row(a, 0).findViewById<View>(R.id.ivDelete).performClick()
        idle()
        val which = if (confirm) AlertDialog.BUTTON_POSITIVE else AlertDialog.BUTTON_NEGATIVE
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(which).performClick()
        idle()
    }

    @Test
    fun historyListShowsRowsNewestFirstAndOpensViewer() {
        // With no rows yet, the empty layout must be shown.
        assertEmptyShown(start(MagnifierHistoryTranslationActivity::class.java), true)
        // Id 2000 was inserted after 1000 and shows as row 0. Unsaved rows read "Bookmark" and
        // saved ones "UnBookmark".
        db.myHistoryDao().insertSingle(hist(1000L, saved = true))
        db.myHistoryDao().insertSingle(hist(2000L))
        val a = start(MagnifierHistoryTranslationActivity::class.java)
        assertEmptyShown(a, false)
        assertEquals("hello 2000", text(row(a, 0), R.id.tvOriginText))
        assertEquals("bonjour 2000", text(row(a, 0), R.id.tvDestinationText))
        assertEquals("Bookmark", text(row(a, 0), R.id.tvBookmark))
        assertEquals("UnBookmark", text(row(a, 1), R.id.tvBookmark))
        row(a, 1).performClick()
        val next = shadowOf(a).nextStartedActivity
        assertEquals(MagnifierHistoryTranslationViewerActivity::class.java.name, next.component!!.className)
        // The viewer is built from the captured intent, so this checks that the row passed its own
        // translation to the viewer.
        val viewer = Robolectric.buildActivity(MagnifierHistoryTranslationViewerActivity::class.java, next).setup().get()
        assertEquals("bonjour 1000", viewer.findViewById<TextView>(R.id.tvDestinationText).text.toString())
    }

    @Test
    fun bookmarkToggleSharesHistoryIdAndRoundTripsSavedFlag() {
        // A time-based id, matching how the bookmark test elsewhere stores ids.
        val id = System.currentTimeMillis()
        db.myHistoryDao().insertSingle(hist(id))
        val a = start(MagnifierHistoryTranslationActivity::class.java)
        val toggle = row(a, 0).findViewById<View>(R.id.ivBookmark)
        // The first tap copies the row into bookmarks under the same id and sets `isSaved`. The
        // second tap deletes the bookmark and clears the flag.
        toggle.performClick()
        val marks = db.myBookmarkDao().all
        assertEquals(listOf(id), marks.map { it.id })
        assertEquals("bonjour $id", marks[0].destinationText)
        assertTrue(db.myHistoryDao().getById(id).isSaved)
        assertEquals("UnBookmark", text(row(a, 0), R.id.tvBookmark))
        toggle.performClick()
        assertTrue(db.myBookmarkDao().all.isEmpty())
        assertFalse(db.myHistoryDao().getById(id).isSaved)
        assertEquals("Bookmark", text(row(a, 0), R.id.tvBookmark))
    }

    @Test
    fun deleteRemovesRowOnlyOnConfirm() {
        db.myHistoryDao().insertSingle(hist(1L))
        db.myHistoryDao().insertSingle(hist(2L))
        val h = start(MagnifierHistoryTranslationActivity::class.java)
        // Row 0 is id 2 (newest first), so cancelling keeps both rows and confirming leaves only
        // id 1.
        deleteFirstRow(h, confirm = false)
        assertEquals(2, db.myHistoryDao().all.size)
        deleteFirstRow(h, confirm = true)
        assertEquals(listOf(1L), db.myHistoryDao().all.map { it.id })
        assertEquals(1, h.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)

        db.myBookmarkDao().insertSingle(mark(1L))
        db.myBookmarkDao().insertSingle(mark(2L))
        val f = start(MagnifierFavouriteTranslationActivity::class.java)
        deleteFirstRow(f, confirm = false)
        assertEquals(2, db.myBookmarkDao().all.size)
        deleteFirstRow(f, confirm = true)
        assertEquals(listOf(1L), db.myBookmarkDao().all.map { it.id })
        assertEquals(1, f.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
    }

    @Test
    fun favouritesListUnbookmarksAndOpensViewer() {
        assertEmptyShown(start(MagnifierFavouriteTranslationActivity::class.java), true)
        // History row 7 is marked saved and has a matching bookmark, so unbookmarking from
        // favourites must clear the flag in history as well.
        db.myHistoryDao().insertSingle(hist(7L, saved = true))
        db.myBookmarkDao().insertSingle(mark(7L))
        db.myBookmarkDao().insertSingle(mark(8L))
        val a = start(MagnifierFavouriteTranslationActivity::class.java)
        assertEmptyShown(a, false)
        // Bookmarks are also shown newest first: 8 comes before 7.
        assertEquals("hello 8", text(row(a, 0), R.id.tvOriginText))
        assertEquals("bonjour 7", text(row(a, 1), R.id.tvDestinationText))
        row(a, 0).performClick()
        val next = shadowOf(a).nextStartedActivity
        assertEquals(MagnifierFavouriteTranslationViewerActivity::class.java.name, next.component!!.className)
        val viewer = Robolectric.buildActivity(MagnifierFavouriteTranslationViewerActivity::class.java, next).setup().get()
        assertEquals("hello 8", viewer.findViewById<TextView>(R.id.tvOriginText).text.toString())
        row(a, 1).findViewById<View>(R.id.ivBookmark).performClick()
        assertEquals(listOf(8L), db.myBookmarkDao().all.map { it.id })
        assertFalse(db.myHistoryDao().getById(7L).isSaved)
        assertEquals(1, a.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
    }

    @Test
    fun historyViewerShowsCopiesSharesSpeaksAndGoesBack() {
        // Each viewer reads its item from its own extra key: "SavedTranslation" or
        // "FavouriteModel".
        val a = start(MagnifierHistoryTranslationViewerActivity::class.java, "SavedTranslation" to hist(5L))
        checkViewerShowsCopiesSharesSpeaksAndGoesBack(a, "&q=bonjour%205&tl=fr-FR")
    }

    @Test
    fun favouriteViewerShowsCopiesSharesSpeaksAndGoesBack() {
        val a = start(MagnifierFavouriteTranslationViewerActivity::class.java, "FavouriteModel" to mark(6L))
        checkViewerShowsCopiesSharesSpeaksAndGoesBack(a, "&q=bonjour%206&tl=fr-FR")
    }

    @Test
    fun leavingWhileSpeechStartsReleasesTheWorkersPlayer() {
        // Runs the same leave-while-speaking check on both viewer types.
        for ((type, extra) in listOf(MagnifierHistoryTranslationViewerActivity::class.java to ("SavedTranslation" to hist(5L)),
                MagnifierFavouriteTranslationViewerActivity::class.java to ("FavouriteModel" to mark(6L)))) {
            val controller = Robolectric.buildActivity(type, Intent(app, type).putExtra(extra.first, extra.second)).setup()
            val player = speakThenLeave(controller) { controller.get().findViewById<View>(R.id.ivDestinationLanguage).performClick() }
            // The type name labels the failure, so it shows which viewer left its player
            // unreleased.
            assertEquals(type.simpleName, ShadowMediaPlayer.State.END, player.state)
        }
    }

    private fun checkViewerShowsCopiesSharesSpeaksAndGoesBack(a: Activity, query: String) {
        // Gets the id back from the query. For example, "&q=bonjour%205&tl=fr-FR" becomes
        // "5&tl=fr-FR" after "%20" and then "5" before "&".
        val id = query.substringAfter("%20").substringBefore("&")
        assertEquals("English", a.findViewById<TextView>(R.id.tvOriginLanguage).text.toString())
        assertEquals("hello $id", a.findViewById<TextView>(R.id.tvOriginText).text.toString())
        assertEquals("French", a.findViewById<TextView>(R.id.tvDestinationLanguage).text.toString())
        assertEquals("bonjour $id", a.findViewById<TextView>(R.id.tvDestinationText).text.toString())

        a.findViewById<View>(R.id.ivOriginCopy).performClick()
        val clip = (a.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("hello $id", clip.getItemAt(0).text.toString())
        assertEquals(a.getString(R.string.copied_to_clipboard), ShadowToast.getTextOfLatestToast())

        a.findViewById<View>(R.id.ivDestinationShare).performClick()
        val share = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("text/plain", share.type)
        // The pattern allows any run of spaces after the language name and an optional space after
        // the colon, followed by a newline and then the text.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.matches(Regex("French +Text: ?\nbonjour $id")))

        val cm = a.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val net = cm.activeNetworkInfo
        // With no active network the speak tap only shows the no-connection toast. The old network
        // info is put back afterwards.
        shadowOf(cm).setActiveNetworkInfo(null)
        a.findViewById<View>(R.id.ivDestinationLanguage).performClick()
        assertEquals(a.getString(R.string.np_connection), ShadowToast.getTextOfLatestToast())
        shadowOf(cm).setActiveNetworkInfo(net)
        val url = "https://translate.google.com/translate_tts?ie=UTF-8$query&client=tw-ob"
        // Registering a 500 ms duration for exactly this URL lets the shadow player prepare and
        // start. Any other data source would make the state wait below time out.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(500, 0))
        var player: ShadowMediaPlayer? = null
        ShadowMediaPlayer.setCreateListener { _, s -> player = s }
        a.findViewById<View>(R.id.ivDestinationLanguage).performClick()
        val end = System.currentTimeMillis() + 5000
        // Playback starts off the main thread, so the test polls for up to 5 seconds and drains
        // the looper between checks.
        while (player?.state != ShadowMediaPlayer.State.STARTED && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            idle()
        }
        assertEquals(ShadowMediaPlayer.State.STARTED, player?.state)
        assertEquals(DataSource.toDataSource(url), player!!.dataSource)
        // A tap during playback shows the please-wait toast, and the player is expected to be in
        // END afterwards.
        a.findViewById<View>(R.id.ivDestinationLanguage).performClick()
        assertEquals(a.getString(R.string.please_wait), ShadowToast.getTextOfLatestToast())
        assertEquals(ShadowMediaPlayer.State.END, player!!.state)

        a.findViewById<View>(R.id.ivBack).performClick()
        idle()
        assertTrue(a.isFinishing)
    }
}
