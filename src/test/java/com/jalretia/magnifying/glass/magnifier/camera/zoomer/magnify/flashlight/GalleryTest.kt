/*
 * Drives the captured-image gallery and its viewer screen under Robolectric, using real JPEG files
 * written to the public Pictures folder. The gallery test lists the files, waits for the
 * thumbnails and then taps each row to check which viewer it opens. Another test checks that the
 * empty layout is swapped for the list after a pause and resume once an image appears. The viewer
 * tests check the hand-off to translation and the delete confirmation. `idle` drains the main
 * looper, and `waitFor` polls for work finishing off that looper.
 */
package com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight

import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_activities.MagnifierAppGalleryActivity
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_activities.MagnifierGalleryViewerActivity
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_activities.MagnifierTranslationActivity
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_models.FileItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class GalleryTest {
    /**
     * The folder the gallery lists. Every helper and test writes its images here.
     */
    private val dir get() = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "2020 Magnifier/Captured Images")

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * Creates the folder if needed and writes a 16×16 JPEG, so the screens have a decodable image
     * to load.
     */
    private fun image(name: String) = File(dir.apply { mkdirs() }, name).also { ImageIO.write(BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "jpg", it) }
    /**
     * Tries up to 100 times, 50 ms apart with the looper drained between tries, so about 5
     * seconds. After that one last check fails with "timed out".
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(100) { if (done()) return; Thread.sleep(50); idle() }
        assertTrue("timed out", done())
    }
    /**
     * Opens the viewer the same way the gallery does, with a `FileItem` under "ModelItem".
     */
    private fun viewer(file: File) = Robolectric.buildActivity(MagnifierGalleryViewerActivity::class.java,
        Intent().putExtra("ModelItem", FileItem(file.name, file.absolutePath))).setup().get().also { idle() }

    @Test
    fun listsCapturedImagesWithGlideThumbnailsAndOpensViewer() {
        listOf("MagnifiedImage 1.jpg", "MagnifiedImage 2.jpg", "MagnifiedImage 3.jpg").forEach { image(it) }
        // The rows are expected in the reverse of `listFiles` order. Row i must open
        // `expected[i]`.
        val expected = dir.listFiles()!!.map { it.absolutePath }.reversed()
        val gallery = Robolectric.buildActivity(MagnifierAppGalleryActivity::class.java).setup().get()
        idle()
        val list = gallery.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(View.VISIBLE, list.visibility)
        assertEquals(View.GONE, gallery.findViewById<View>(R.id.emptyLayout).visibility)
        assertEquals(3, list.adapter!!.itemCount)
        val rows = (0 until 3).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        // Thumbnails load off the main thread, so each row's progress bar going away is the sign
        // that its image has been set.
        waitFor { rows.all { it.findViewById<View>(R.id.progressBar).visibility == View.GONE } }
        rows.forEachIndexed { i, row ->
            assertNotNull(row.findViewById<ImageView>(R.id.imageView).drawable)
            // Titles are numbered by list position from 1, not by the number in the file name.
            assertEquals("Captured Image ${i + 1}", row.findViewById<TextView>(R.id.textViewItem).text.toString())
            row.performClick()
            // `nextStartedActivity` consumes the intent, so each loop pass sees only the activity
            // started by its own click.
            val opened = shadowOf(gallery).nextStartedActivity
            assertEquals(MagnifierGalleryViewerActivity::class.java.name, opened.component!!.className)
            assertEquals(expected[i], opened.getParcelableExtra<FileItem>("ModelItem")!!.itemPath)
        }
    }

    @Test
    fun emptyFolderShowsEmptyLayoutUntilAnImageArrives() {
        dir.mkdirs()
        val controller = Robolectric.buildActivity(MagnifierAppGalleryActivity::class.java).setup()
        idle()
        val gallery = controller.get()
        assertEquals(View.GONE, gallery.findViewById<View>(R.id.recyclerView).visibility)
        assertEquals(View.VISIBLE, gallery.findViewById<View>(R.id.emptyLayout).visibility)
        image("MagnifiedImage 9.jpg")
        // The new file only shows up after the pause and resume cycle, which the test relies on to
        // reload the folder.
        controller.pause().resume(); idle()
        assertEquals(View.VISIBLE, gallery.findViewById<View>(R.id.recyclerView).visibility)
        assertEquals(View.GONE, gallery.findViewById<View>(R.id.emptyLayout).visibility)
        assertEquals(1, gallery.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
    }

    @Test
    fun viewerShowsImageAndTranslateSendsPath() {
        val file = image("MagnifiedImage 5.jpg")
        val viewer = viewer(file)
        // The image is decoded asynchronously, so the test waits for a drawable before tapping.
        waitFor { viewer.findViewById<ImageView>(R.id.imageView).drawable != null }
        viewer.findViewById<View>(R.id.translateBtn).performClick()
        val opened = shadowOf(viewer).nextStartedActivity
        assertEquals(MagnifierTranslationActivity::class.java.name, opened.component!!.className)
        assertEquals(file.absolutePath, opened.getStringExtra("Path"))
    }

    @Test
    fun viewerDeletesOnlyOnConfirmAndCloses() {
        val file = image("MagnifiedImage 7.jpg")
        val viewer = viewer(file)
        // Cancelling first must leave both the file and the screen alone. Only the later positive
        // button deletes the file and finishes the activity.
        viewer.findViewById<View>(R.id.deleteBtn).performClick(); idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick(); idle()
        assertTrue(file.exists())
        assertFalse(viewer.isFinishing)
        viewer.findViewById<View>(R.id.deleteBtn).performClick(); idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick(); idle()
        assertFalse(file.exists())
        assertTrue(viewer.isFinishing)
    }
}
