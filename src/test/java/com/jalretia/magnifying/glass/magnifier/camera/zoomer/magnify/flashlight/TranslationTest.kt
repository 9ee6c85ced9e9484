package com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import android.provider.MediaStore
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_activities.MagnifierTranslationActivity
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_activities.MagnifierTranslatorLangActivity
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_db_helper.MagnifierRoomDatabase
import com.theartofdev.edmodo.cropper.CropImageActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import translation.TranslationServer
import java.awt.Color
import java.awt.Font
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** Lets the translate worker finish: the spinner goes once its result or failure is shown. */
fun awaitTranslation(a: Activity) {
    val bar = a.findViewById<android.view.View>(R.id.progressBar)
    val end = System.currentTimeMillis() + 30000
    while (bar.visibility == android.view.View.VISIBLE && System.currentTimeMillis() < end) {
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idle()
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [TranslationTest.FrameworkGetBitmap::class])
class TranslationTest {
    /** Replaces Robolectric's blank MediaStore bitmap so the framework's own getBitmap decodes the Uri. */
    @Implements(MediaStore.Images.Media::class)
    class FrameworkGetBitmap

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: TranslationServer
    private val prefs get() = app.getSharedPreferences("MY_PREFS", 0)
    private val history get() = MagnifierRoomDatabase.getInstance(app).myHistoryDao()

    @Before fun up() { server = TranslationServer(8790); server.start() }
    @After fun down() = server.stop()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun toast() = ShadowToast.getTextOfLatestToast()
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Activity.click(id: Int) { findViewById<android.view.View>(id).performClick(); idle() }

    private fun picture(center: String?, bottom: String? = null): String {
        val img = BufferedImage(1000, 1000, BufferedImage.TYPE_INT_RGB)
        val g = img.createGraphics()
        g.color = Color.WHITE; g.fillRect(0, 0, 1000, 1000); g.color = Color.BLACK
        g.font = Font(Font.SANS_SERIF, Font.BOLD, 90)
        if (center != null) g.drawString(center, 180, 500)
        g.font = Font(Font.SANS_SERIF, Font.BOLD, 60)
        if (bottom != null) g.drawString(bottom, 350, 975)
        val f = File.createTempFile("pic", ".jpg", app.cacheDir)
        ImageIO.write(img, "jpg", f)
        return f.path
    }

    private fun open(path: String? = null, first: String? = null, second: String? = null): MagnifierTranslationActivity {
        prefs.edit().apply { first?.let { putString("FIRST_LANG_CODE", it) }; second?.let { putString("SECOND_LANG_CODE", it) } }.commit()
        val a = Robolectric.buildActivity(MagnifierTranslationActivity::class.java,
            Intent(app, MagnifierTranslationActivity::class.java).putExtra("Path", path)).setup().get()
        idle()
        return a
    }

    private fun translate(a: MagnifierTranslationActivity) {
        a.click(R.id.cvTranslate)
        awaitTranslation(a)
    }

    private fun choose(button: Int) { (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick(); idle() }

    private fun translated(a: MagnifierTranslationActivity, text: String) {
        ShadowDialog.getLatestDialog().dismiss()
        a.findViewById<EditText>(R.id.tvOriginText).setText(text); idle()
        translate(a)
    }

    @Test
    fun noReadsWholeImageAndEmptyImageToasts() {
        val a = open(picture("HELLO WORLD", "BOTTOM"))
        choose(AlertDialog.BUTTON_NEGATIVE)
        val read = a.text(R.id.tvOriginText)
        assertTrue(read, read.contains("HELLO WORLD") && read.contains("BOTTOM"))
        val b = open(picture(null))
        choose(AlertDialog.BUTTON_NEGATIVE)
        assertEquals("No Text Found", toast())
        assertEquals("", b.text(R.id.tvOriginText))
    }

    @Test
    fun cropReadsCroppedImageAndCancelLeaves() {
        val a = open(picture("HELLO WORLD", "BOTTOM"))
        choose(AlertDialog.BUTTON_POSITIVE)
        val started = shadowOf(a).nextStartedActivityForResult
        assertEquals(203, started.requestCode)
        assertEquals(CropImageActivity::class.java.name, started.intent.component!!.className)
        val crop = Robolectric.buildActivity(CropImageActivity::class.java, started.intent).setup().get()
        val root = crop.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as LinearLayout
        (root.getChildAt(1) as Button).performClick()
        shadowOf(a).receiveResult(started.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        idle()
        val read = a.text(R.id.tvOriginText)
        assertTrue(read, read.contains("HELLO WORLD") && !read.contains("BOTTOM"))
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_CANCELED, null)
        assertEquals(app.getString(R.string.cannot_crop), toast())
        assertTrue(a.isFinishing)
    }

    private fun pick(a: Activity, opener: Int, request: Int, query: String): MagnifierTranslatorLangActivity {
        a.click(opener)
        val started = shadowOf(a).nextStartedActivityForResult
        assertEquals(request, started.requestCode)
        val picker = Robolectric.buildActivity(MagnifierTranslatorLangActivity::class.java, started.intent).setup().get()
        val list = picker.findViewById<RecyclerView>(R.id.recyclerView)
        picker.findViewById<EditText>(R.id.etLanguage).setText(query); idle()
        assertEquals(1, list.adapter!!.itemCount)
        picker.click(R.id.clearBtn)
        assertEquals("", picker.text(R.id.etLanguage))
        assertTrue(list.adapter!!.itemCount > 100)
        picker.findViewById<EditText>(R.id.etLanguage).setText(query); idle()
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(picker.isFinishing)
        shadowOf(a).receiveResult(started.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        idle()
        return picker
    }

    @Test
    fun pickersSetAndStoreLanguagesBackKeepsThem() {
        val a = open(first = "en", second = "af")
        ShadowDialog.getLatestDialog().dismiss()
        a.findViewById<EditText>(R.id.tvOriginText).setText("some words")
        pick(a, R.id.tvOriginLanguage, 1, " FRENCH")
        assertEquals("French", a.text(R.id.tvOriginLanguage))
        assertEquals("", a.text(R.id.tvOriginText))
        pick(a, R.id.ivDestinationLanguageDropdown, 2, "germ")
        assertEquals("German", a.text(R.id.tvDestinationLanguage))
        assertEquals("fr", prefs.getString("FIRST_LANG_CODE", null))
        assertEquals("de", prefs.getString("SECOND_LANG_CODE", null))
        a.click(R.id.ivDestinationLanguage)
        val started = shadowOf(a).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(MagnifierTranslatorLangActivity::class.java, started.intent).setup().get()
        picker.click(R.id.ivBack)
        assertTrue(picker.isFinishing)
        shadowOf(a).receiveResult(started.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        assertEquals("German", a.text(R.id.tvDestinationLanguage))
        val b = open()
        assertEquals("French", b.text(R.id.tvOriginLanguage))
        assertEquals("German", b.text(R.id.tvDestinationLanguage))
    }

    @Test
    fun unknownStoredCodesFallBackToEnglishAndAfrikaans() {
        val a = open(first = "zz", second = "yy")
        assertEquals("English", a.text(R.id.tvOriginLanguage))
        assertEquals("Afrikaans", a.text(R.id.tvDestinationLanguage))
    }

    @Test
    fun translateFillsDestinationAndSavesHistory() {
        val a = open(first = "en", second = "fr")
        ShadowDialog.getLatestDialog().dismiss()
        a.click(R.id.cvTranslate)
        assertEquals(app.getString(R.string.please_enter_text), toast())
        val text = "The weather is very nice today & we're going to the park"
        ShadowDialog.getLatestDialog().dismiss()
        a.findViewById<EditText>(R.id.tvOriginText).setText(text); idle()
        // the request runs off the UI thread: the tap returns with the spinner up and no result yet
        a.findViewById<android.view.View>(R.id.cvTranslate).performClick()
        assertEquals(android.view.View.VISIBLE, a.findViewById<android.view.View>(R.id.progressBar).visibility)
        assertEquals("", a.text(R.id.tvDestinationText))
        awaitTranslation(a)
        assertEquals("[fr] $text", a.text(R.id.tvDestinationText))
        val row = history.all.single { it.originText == text }
        assertEquals("[fr] $text", row.destinationText)
        assertEquals("en", row.originFlagCode)
        assertEquals("fr", row.destinationFlagCode)
        assertTrue(!row.isSaved)
    }

    @Test
    fun failedTranslationHidesSpinnerAndSaysSo() {
        val a = open(first = "en", second = "fr")
        server.stop()
        val text = "Could you call a taxi for me please"
        translated(a, text)
        assertEquals(android.view.View.GONE, a.findViewById<android.view.View>(R.id.progressBar).visibility)
        assertEquals(app.getString(R.string.cannot_get_language_code), toast())
        assertTrue(history.all.none { it.originText == text })
    }

    @Test
    fun sameLanguagesAreNotTranslated() {
        val a = open(first = "en", second = "en")
        val text = "My brother would like to read this book again tomorrow"
        translated(a, text)
        assertEquals("Translation languages can not be same.", toast())
        assertEquals("", a.text(R.id.tvDestinationText))
        assertTrue(history.all.none { it.originText == text })
    }

    @Test
    fun bookmarkTogglesAndNewTranslationResetsIt() {
        val a = open(first = "en", second = "de")
        val bookmarks = MagnifierRoomDatabase.getInstance(app).myBookmarkDao()
        ShadowDialog.getLatestDialog().dismiss()
        a.click(R.id.ivDestinationBookmark)
        assertEquals(app.getString(R.string.please_some_txt), toast())
        val text = "Where is the nearest train station in this city"
        translated(a, text)
        val icon = a.findViewById<ImageView>(R.id.ivDestinationBookmark)
        a.click(R.id.ivDestinationBookmark)
        assertEquals(app.getString(R.string.tans_is_bookmarked), toast())
        assertEquals(R.drawable.ic_unbookmark_icon, shadowOf(icon.drawable).createdFromResId)
        val id = history.all.single { it.originText == text }.id
        assertTrue(bookmarks.all.any { it.id == id })
        assertTrue(history.getById(id).isSaved)
        a.click(R.id.ivDestinationBookmark)
        assertEquals("Deleted.", toast())
        assertTrue(bookmarks.all.none { it.id == id })
        assertTrue(!history.getById(id).isSaved)
        a.click(R.id.ivDestinationBookmark)
        Thread.sleep(2)
        translate(a)
        assertEquals(R.drawable.ic_bookmark_icon, shadowOf(icon.drawable).createdFromResId)
        a.click(R.id.ivDestinationBookmark)
        assertEquals(2, bookmarks.all.count { it.originText == text })
    }

    @Test
    fun pasteCopyShareClear() {
        val a = open(first = "en", second = "es")
        ShadowDialog.getLatestDialog().dismiss()
        val clip = app.getSystemService(ClipboardManager::class.java)
        clip.clearPrimaryClip()
        a.click(R.id.ivSourcePaste)
        assertEquals(app.getString(R.string.clipboard_empty), toast())
        a.click(R.id.ivDestinationCopy)
        assertEquals(app.getString(R.string.please_some_txt), toast())
        val text = "Please bring me a glass of cold water with lemon"
        clip.setPrimaryClip(android.content.ClipData.newPlainText("t", text))
        a.click(R.id.ivSourcePaste)
        assertEquals(text, a.text(R.id.tvOriginText))
        translate(a)
        clip.clearPrimaryClip()
        a.click(R.id.ivDestinationCopy)
        assertEquals("[es] $text", clip.primaryClip!!.getItemAt(0).text.toString())
        a.click(R.id.ivDestinationShare)
        val share = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("Language: Spanish\n[es] $text", share.getStringExtra(Intent.EXTRA_TEXT))
        a.click(R.id.ivClearAll)
        assertEquals("", a.text(R.id.tvOriginText) + a.text(R.id.tvDestinationText))
        a.click(R.id.ivDestinationShare)
        assertEquals(app.getString(R.string.please_some_txt), toast())
    }
}
