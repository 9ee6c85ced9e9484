/*
 * Checks, under Robolectric, the settings screen, the language picker, the intro and the exit
 * screen, each reached through StartFlow's real start path or opened directly by intent. The
 * helpers click or type, drain the main looper and return either the next started intent or the
 * resulting list. Outcomes are read from view state, from the keys in the MY_PREFS_APP store, from
 * toasts and from the intents that were started.
 */
package com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_activities.*
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_helpers.LanguageFlags
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_helpers.LanguageProvider
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class SettingsLanguageTest : StartFlow() {
    private val prefs get() = app.getSharedPreferences("MY_PREFS_APP", 0)

    /**
     * Puts the default locale back to US after every test, so a language chosen in one test does
     * not carry into the next.
     */
    @After
    fun locale() = Locale.setDefault(Locale.US)

    /**
     * Takes the full launcher path to home, then taps position 3, which opens settings once any
     * interstitial has run.
     */
    private fun settings(): MagnifierAppSettingsActivity = openFromHome(home(), 3)

    /**
     * Clicks the view, drains the looper and returns the next started intent, or null if none was
     * started.
     */
    private fun click(a: android.app.Activity, id: Int): Intent? {
        a.findViewById<View>(id).performClick()
        idle()
        return next(a)
    }

    /**
     * Reads the label at every adapter position; each position must already have a bound view
     * holder, otherwise the !! throws.
     */
    private fun names(rv: RecyclerView) = (0 until rv.adapter!!.itemCount).map {
        rv.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.itemTextView).text.toString()
    }

    /**
     * Setting the text runs the filter, and draining the looper lets the list rebind before it is
     * returned.
     */
    private fun type(lang: MagnifierLanguageSelectionActivity, text: String): RecyclerView {
        lang.findViewById<EditText>(R.id.editText).setText(text)
        idle()
        return lang.findViewById(R.id.recyclerView)
    }

    /**
     * Depth-first search of a view tree for a TextView whose text equals the given string exactly.
     */
    private fun hasText(v: View, text: String): Boolean =
        (v is TextView && v.text.toString() == text) ||
            (v is ViewGroup && (0 until v.childCount).any { hasText(v.getChildAt(it), text) })

    @Test
    fun settingsSwitchesStoreKeysLinksStartIntentsBackOpensHome() {
        val s = settings()
        for ((layout, box, key) in listOf(
            Triple(R.id.captureSoundLayout, R.id.checkboxCapture, "CAPTURE_SOUND_KEY"),
            Triple(R.id.flashSoundLayout, R.id.checkboxFlash, "FLASH_SOUND_KEY"),
            Triple(R.id.focusSoundLayout, R.id.checkboxFocus, "FOCUS_SOUND_KEY"))) {
            // Each sound switch starts checked; tapping its row unchecks the box and stores false.
            // The read defaults to true, so a false result proves a value was written.
            assertTrue(s.findViewById<CheckBox>(box).isChecked)
            s.findViewById<View>(layout).performClick()
            assertFalse(s.findViewById<CheckBox>(box).isChecked)
            assertFalse(prefs.getBoolean(key, true))
        }
        // The rate, more apps and privacy rows each open ACTION_VIEW on their configured link.
        for ((id, url) in listOf(R.id.rateLayout to R.string.rate_app, R.id.moreLayout to R.string.more_apps_link, R.id.privacyLayout to R.string.privacy_policy)) {
            val i = click(s, id)!!
            assertEquals(Intent.ACTION_VIEW, i.action)
            assertEquals(app.getString(url), i.dataString)
        }
        // Share and feedback each start a wrapper intent that holds the real one under
        // EXTRA_INTENT, as a chooser does: a send whose text ends with the share string, and a
        // mailto send-to.
        val share = click(s, R.id.shareLayout)!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(app.getString(R.string.share_app)))
        val mail = click(s, R.id.feedbackLayout)!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto", mail.data!!.scheme)
        // Back opens home and finishes settings.
        assertEquals(MagnifierHomeActivity::class.java.name, click(s, R.id.ivBack)!!.component!!.className)
        assertTrue(s.isFinishing)
    }

    @Test
    fun soundSwitchTogglesBackAndReopenedScreenShowsStoredState() {
        val s = settings()
        // Two taps bring flash sound back to on; the read defaults to false, so a true result must
        // have been stored.
        repeat(2) { s.findViewById<View>(R.id.flashSoundLayout).performClick() }
        assertTrue(prefs.getBoolean("FLASH_SOUND_KEY", false))
        s.findViewById<View>(R.id.focusSoundLayout).performClick()
        // A new settings screen reads the stored values: flash on, focus off after one tap, and
        // capture on because it was never touched.
        val again = open<MagnifierAppSettingsActivity>(Intent(app, MagnifierAppSettingsActivity::class.java))
        assertTrue(again.findViewById<CheckBox>(R.id.checkboxFlash).isChecked)
        assertFalse(again.findViewById<CheckBox>(R.id.checkboxFocus).isChecked)
        assertTrue(again.findViewById<CheckBox>(R.id.checkboxCapture).isChecked)
    }

    @Test
    fun languageListFiltersClearsAndChoiceAppliesLocaleToNextScreen() {
        val s = settings()
        val lang = open<MagnifierLanguageSelectionActivity>(click(s, R.id.languageLayout))
        assertTrue(s.isFinishing)
        val all = LanguageProvider.getAvailableLocales()
        assertEquals(all.size, lang.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
        // Typing "fren" leaves only French; the clear button then empties the box and restores the
        // full list.
        assertEquals(listOf("French"), names(type(lang, "fren")))
        lang.findViewById<View>(R.id.clearBtn_lan).performClick()
        idle()
        assertEquals("", lang.findViewById<EditText>(R.id.editText).text.toString())
        assertEquals(all.size, lang.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)

        // Picking the filtered entry stores the code fr, shows the language toast and finishes the
        // picker, whose next screen is settings.
        type(lang, "fren").findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        assertEquals("fr", prefs.getString("APP_LANGUAGE_KEY", null))
        assertEquals(app.getString(R.string.app_lan_toast), ShadowToast.getTextOfLatestToast())
        assertTrue(lang.isFinishing)
        val after = open<MagnifierAppSettingsActivity>(next(lang))
        // The new settings screen, and the home it opens on back, both run with French as their
        // first locale.
        assertEquals("fr", after.resources.configuration.locales[0].language)
        val home = open<MagnifierHomeActivity>(click(after, R.id.ivBack))
        assertEquals("fr", home.resources.configuration.locales[0].language)
    }

    @Test
    fun languageFilterIgnoresCaseAndSpacesAndBlankShowsAll() {
        val lang = open<MagnifierLanguageSelectionActivity>(Intent(app, MagnifierLanguageSelectionActivity::class.java))
        // Matching ignores case, so "EN" also matches French. Leading and trailing spaces are
        // ignored, a query with no match empties the list, and a blank query shows every language.
        assertEquals(listOf("English", "French"), names(type(lang, "EN")))
        assertEquals(listOf("Russian"), names(type(lang, " russian ")))
        assertEquals(0, type(lang, "xyz").adapter!!.itemCount)
        assertEquals(LanguageProvider.getAvailableLocales().size, type(lang, "   ").adapter!!.itemCount)
    }

    @Test
    fun everyLanguageTagNamesItsOwnLanguageAndAKnownRegion() {
        val known = Locale.getAvailableLocales().toSet()
        // Covers both the flag list and the picker's locales.
        for (info in LanguageFlags.fillAllFlags() + LanguageProvider.getAvailableLocales()) {
            val tag = info.speech_recognition
            val locale = Locale.forLanguageTag(tag)
            // Each speech tag must come back unchanged after a round trip through Locale.
            assertEquals(tag, locale.toLanguageTag())
            // Norwegian's tag names Bokmal (nb), its written standard
            val language = if (info.flagCode == "no") "nb" else Locale.forLanguageTag(info.flagCode).language
            assertEquals(tag, language, locale.language)
            // A tag with a region must name a language and region pair that the JVM knows.
            if (locale.country.isNotEmpty()) assertTrue(tag, Locale(locale.language, locale.country) in known)
        }
    }

    @Test
    fun introShowsSlidesAndDoneOrSkipOpenSettings() {
        val s = settings()
        // Help opens the intro and finishes settings; the intro's view tree shows the main magnify
        // text.
        val intro = open<MagnifierAppIntroActivity>(click(s, R.id.helpLayout))
        assertTrue(s.isFinishing)
        assertTrue(hasText(intro.window.decorView, app.getString(R.string.main_magnify)))
        // Done and skip are called directly with a null fragment, and each opens settings and
        // finishes the intro.
        intro.onDonePressed(null)
        assertEquals(MagnifierAppSettingsActivity::class.java.name, next(intro)!!.component!!.className)
        assertTrue(intro.isFinishing)
        val again = open<MagnifierAppIntroActivity>(Intent(app, MagnifierAppIntroActivity::class.java))
        again.onSkipPressed(null)
        assertEquals(MagnifierAppSettingsActivity::class.java.name, next(again)!!.component!!.className)
        assertTrue(again.isFinishing)
    }

    @Test
    fun exitScreenExitFinishesNoAndBackOpenHome() {
        val intent = Intent(app, MagnifierExitActivity::class.java)
        val exit = open<MagnifierExitActivity>(intent)
        // Exit finishes without opening anything, while No and back each open home and finish.
        exit.findViewById<View>(R.id.exitBtn).performClick()
        assertTrue(exit.isFinishing)
        assertNull(next(exit))
        val no = open<MagnifierExitActivity>(intent)
        assertEquals(MagnifierHomeActivity::class.java.name, click(no, R.id.noBtn)!!.component!!.className)
        assertTrue(no.isFinishing)
        val back = open<MagnifierExitActivity>(intent)
        back.onBackPressed()
        assertEquals(MagnifierHomeActivity::class.java.name, next(back)!!.component!!.className)
        assertTrue(back.isFinishing)
    }
}
