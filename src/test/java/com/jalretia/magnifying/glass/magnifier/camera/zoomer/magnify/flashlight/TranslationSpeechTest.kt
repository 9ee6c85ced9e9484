package com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight

import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.widget.EditText
import android.widget.TextView
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_activities.MagnifierTranslationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSpeechRecognizer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import translation.TranslationServer

@RunWith(RobolectricTestRunner::class)
class TranslationSpeechTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: TranslationServer

    @Before fun up() { server = TranslationServer(8790); server.start() }
    @After fun down() = server.stop()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun MagnifierTranslationActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun MagnifierTranslationActivity.click(id: Int) { findViewById<android.view.View>(id).performClick(); idle() }

    private fun open(first: String, second: String): MagnifierTranslationActivity {
        app.getSharedPreferences("MY_PREFS", 0).edit().putString("FIRST_LANG_CODE", first).putString("SECOND_LANG_CODE", second).commit()
        val a = Robolectric.buildActivity(MagnifierTranslationActivity::class.java,
            Intent(app, MagnifierTranslationActivity::class.java)).setup().get()
        idle()
        ShadowDialog.getLatestDialog().dismiss()
        return a
    }

    @Test
    fun speakPlaysDestinationTtsAndSecondTapStops() {
        val a = open("en", "fr")
        val text = "Good evening, the museum closes at six"
        a.findViewById<EditText>(R.id.tvOriginText).setText(text); idle()
        translate(a)
        val url = "https://translate.google.com/translate_tts?ie=UTF-8&q=" + Uri.encode("[fr] $text") + "&tl=fr-FR&client=tw-ob"
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(url)), ShadowMediaPlayer.MediaInfo(60000, 0))
        val players = ArrayList<ShadowMediaPlayer>()
        ShadowMediaPlayer.setCreateListener { _: MediaPlayer, shadow: ShadowMediaPlayer -> synchronized(players) { players.add(shadow) } }
        a.click(R.id.ivDestinationSpeak)
        assertEquals("Text to Speech  for French", ShadowToast.getTextOfLatestToast())
        val end = System.currentTimeMillis() + 10000
        while (synchronized(players) { players.none { it.state == ShadowMediaPlayer.State.STARTED } } && System.currentTimeMillis() < end) {
            Thread.sleep(20); idle()
        }
        val player = synchronized(players) { players.single { it.state == ShadowMediaPlayer.State.STARTED } }
        assertEquals(DataSource.toDataSource(app, Uri.parse(url)), player.dataSource)
        a.click(R.id.ivDestinationSpeak)
        assertTrue(ShadowToast.showedToast(app.getString(R.string.wait_new)))
        assertEquals(ShadowMediaPlayer.State.END, player.state)
    }

    private fun translate(a: MagnifierTranslationActivity) {
        a.click(R.id.cvTranslate)
        awaitTranslation(a)
    }

    @Test
    fun leavingWhileSpeechStartsReleasesTheWorkersPlayer() {
        val controller = Robolectric.buildActivity(MagnifierTranslationActivity::class.java,
            Intent(app, MagnifierTranslationActivity::class.java)).setup()
        val a = controller.get()
        idle()
        ShadowDialog.getLatestDialog().dismiss()
        a.findViewById<EditText>(R.id.tvOriginText).setText("See you tomorrow"); idle()
        translate(a)
        val player = speakThenLeave(controller) { a.findViewById<android.view.View>(R.id.ivDestinationSpeak).performClick() }
        assertEquals(ShadowMediaPlayer.State.END, player.state)
    }

    @Test
    fun voiceListensInOriginLanguageFillsBoxAndToggles() {
        val a = open("fr", "en")
        val recognizer = Shadow.extract<ShadowSpeechRecognizer>(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
        a.click(R.id.ivSourceVoice)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
        val listening = recognizer.lastRecognizerIntent
        assertEquals("fr-FR", listening.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE))
        recognizer.triggerOnResults(Bundle().apply {
            putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("bonjour mes amis", "bonjour"))
        })
        assertEquals("bonjour mes amis", a.text(R.id.tvOriginText))
        // the finished session lets the next tap listen again, and the tap after it stop
        a.click(R.id.ivSourceVoice)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
        val again = recognizer.lastRecognizerIntent
        assertNotSame(listening, again)
        a.click(R.id.ivSourceVoice)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
        assertSame(again, recognizer.lastRecognizerIntent)
    }

    @Test
    fun typingIdentifiesOriginLanguageUnlessUndetermined() {
        val a = open("en", "de")
        val box = a.findViewById<EditText>(R.id.tvOriginText)
        box.setText("Je voudrais réserver une table pour deux personnes ce soir"); idle()
        assertEquals("French", a.text(R.id.tvOriginLanguage))
        assertEquals("en", app.getSharedPreferences("MY_PREFS", 0).getString("FIRST_LANG_CODE", null))
        box.setText("12345 678"); idle()
        assertEquals("French", a.text(R.id.tvOriginLanguage))
    }
}
