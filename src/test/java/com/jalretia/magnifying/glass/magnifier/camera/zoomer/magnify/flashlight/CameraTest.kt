/*
 * Robolectric tests of the magnifier camera screen. setUp grants permissions, registers one camera
 * whose parameters advertise zoom up to 40 and exposure from -4 to 8, and builds the activity.
 * Each test then drives the real seek bars, buttons and touches, and checks the shadow camera's
 * parameters, drawn rectangles, played sounds, toasts and saved files. Two nested shadows replace
 * Camera.open with a failure and takePicture with an immediate JPEG callback.
 */
package com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight

import android.Manifest
import android.content.Context
import android.graphics.Canvas
import android.hardware.Camera
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.TextView
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_activities.MagnifierAppGalleryActivity
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_activities.MagnifierCamActivity
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_helpers.MagnifierPreview
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowCanvas
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class CameraTest {
    private lateinit var controller: ActivityController<MagnifierCamActivity>
    private val activity get() = controller.get()
    /**
     * Re-read on each use from the preview that is the frame's first child, so after pause and
     * resume it returns the new camera; the !! throws when the preview holds none.
     */
    private val camera get() = (activity.findViewById<FrameLayout>(R.id.magnifierFrameLayout).getChildAt(0) as MagnifierPreview).magnifierCamera!!

    @Before
    fun setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // One camera info at id 0, so that Camera.open(0) below succeeds.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo())
        val cam = Camera.open(0)
        // The later checks on a zoom bar of 40 and an exposure bar of 12 rely on these values
        // reaching the camera that the activity opens.
        cam.parameters.apply {
            set("zoom-supported", "true"); set("max-zoom", "40")
            set("min-exposure-compensation", "-4"); set("max-exposure-compensation", "8")
        }
        cam.release()
        controller = Robolectric.buildActivity(MagnifierCamActivity::class.java).setup()
        idle()
    }

    /**
     * Runs every main-looper task due now without advancing the clock, so delayed posts stay
     * queued.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun click(id: Int) { activity.findViewById<View>(id).performClick(); idle() }
    /**
     * Sends only ACTION_DOWN with no UP, and the focus test's checks straight after it show the
     * screen acts on the down event.
     */
    private fun touch(x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        activity.findViewById<View>(R.id.magnifierFrameLayout).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        idle()
    }
    /**
     * Draws the overlay onto a fresh canvas and returns every rectangle it drew, in order; an
     * empty list means nothing was drawn.
     */
    private fun drawnRects(): List<ShadowCanvas.RectPaintHistoryEvent> {
        val canvas = Canvas()
        activity.findViewById<View>(R.id.drawingView).draw(canvas)
        val shadow = Shadow.extract<ShadowCanvas>(canvas)
        return (0 until shadow.rectPaintHistoryCount).map { shadow.getDrawnRect(it) }
    }

    @Test
    fun openingPutsPreviewInFrameAndSizesBarsFromCamera() {
        val frame = activity.findViewById<FrameLayout>(R.id.magnifierFrameLayout)
        val preview = frame.getChildAt(0) as MagnifierPreview
        assertEquals(1, frame.childCount)
        assertEquals(40, activity.findViewById<SeekBar>(R.id.seekBar).max)
        // 12 is 8 minus -4, one bar step for each compensation value.
        assertEquals(12, activity.findViewById<SeekBar>(R.id.seekBarBrightness).max)
        val holder = shadowOf(preview as SurfaceView).fakeSurfaceHolder
        // Robolectric never creates the surface itself, so the test calls surfaceCreated on a copy
        // of the callback list, and toList keeps the loop from seeing changes made during the
        // calls.
        holder.callbacks.toList().forEach { it.surfaceCreated(holder) }
        val cam = shadowOf(preview.magnifierCamera)
        assertTrue(cam.isPreviewing)
        assertEquals(90, cam.displayOrientation)
        assertEquals(holder, cam.previewDisplay)

        // Pausing releases the camera. After resuming, the frame still has one child and the
        // camera is open, so the preview is replaced rather than added.
        controller.pause()
        assertTrue(cam.isReleased)
        controller.resume(); idle()
        assertEquals(1, frame.childCount)
        assertFalse(shadowOf(camera).isReleased)
    }

    @Test
    fun zoomBarSetsZoomAndShowsTenthsLabel() {
        // Progress goes straight to zoom 25, and the label shows 25 / 10 truncated to 2, which is
        // "2x".
        activity.findViewById<SeekBar>(R.id.seekBar).progress = 25
        assertEquals(25, camera.parameters.zoom)
        assertEquals("2x", activity.findViewById<TextView>(R.id.tvFirstValue).text.toString())
    }

    @Test
    fun exposureBarMapsProgressOntoCameraRange() {
        val bar = activity.findViewById<SeekBar>(R.id.seekBarBrightness)
        // Progress p becomes p - 4: 0 gives -4, 12 gives 8 and 5 gives 1.
        bar.progress = 0
        assertEquals(-4, camera.parameters.exposureCompensation)
        bar.progress = 12
        assertEquals(8, camera.parameters.exposureCompensation)
        bar.progress = 5
        assertEquals(1, camera.parameters.exposureCompensation)
    }

    @Test
    fun flashButtonTogglesTorchAndBackground() {
        // Each tap flips the torch and swaps the button background between the clicked shape and
        // the plain one.
        click(R.id.ivFlash)
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.parameters.flashMode)
        assertEquals(R.drawable.bg_shape_camera_btn_clicked, shadowOf(activity.findViewById<View>(R.id.ivFlash).background).createdFromResId)
        click(R.id.ivFlash)
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera.parameters.flashMode)
        assertEquals(R.drawable.bg_shape_camera_btn, shadowOf(activity.findViewById<View>(R.id.ivFlash).background).createdFromResId)
    }

    @Test
    fun cardButtonsToggleTheirCardsAndGalleryButtonOpensGallery() {
        val zoomCard = activity.findViewById<View>(R.id.cvSeekBar)
        val lightCard = activity.findViewById<View>(R.id.cvBrightness)
        // After one tap on each button the zoom card is hidden and the light card shown, and a
        // second pair of taps restores them, so each button toggles its own card.
        click(R.id.ivMagnifier); click(R.id.ivBrightness)
        assertEquals(View.GONE, zoomCard.visibility)
        assertEquals(View.VISIBLE, lightCard.visibility)
        click(R.id.ivMagnifier); click(R.id.ivBrightness)
        assertEquals(View.VISIBLE, zoomCard.visibility)
        assertEquals(View.GONE, lightCard.visibility)
        click(R.id.ivGallery)
        // Only the started intent is checked; the gallery screen is not launched.
        assertEquals(MagnifierAppGalleryActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun touchFocusesMappedAreaAndDrawsSquareForOneSecond() {
        val frame = activity.findViewById<View>(R.id.magnifierFrameLayout)
        // The drawn square is the touch point ±100 px, here 0 to 200, and its left and top edges
        // at 0 map to -1000 on the camera's -1000 to 1000 scale; 1000 is the largest weight an
        // area may have.
        touch(100f, 100f)
        val area = camera.parameters.focusAreas.single()
        assertEquals(-1000, area.rect.left)
        assertEquals(-1000, area.rect.top)
        assertEquals(1000, area.weight)
        // Metering uses the same rectangle as focus, and the touch also requests autofocus.
        assertEquals(area.rect, camera.parameters.meteringAreas.single().rect)
        assertTrue(shadowOf(camera).hasRequestedAutoFocus())
        val square = drawnRects().single()
        assertEquals(listOf(0f, 0f, 200f, 200f), listOf(square.left, square.top, square.right, square.bottom))
        // After one virtual second the square is cleared.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertTrue(drawnRects().isEmpty())

        // A touch 100 px from the far corner puts the square's right and bottom edges on the
        // frame's edges, which map to +1000.
        touch(frame.width - 100f, frame.height - 100f)
        val far = camera.parameters.focusAreas.single().rect
        assertEquals(1000, far.right)
        assertEquals(1000, far.bottom)
    }

    @Test
    fun soundsPlayOnlyWhileTheirSettingIsOn() {
        val played = mutableListOf<ShadowMediaPlayer>()
        // A MediaInfo for every source lets each player be created, and the create listener
        // records each one.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        ShadowMediaPlayer.setCreateListener { _, shadow -> played.add(shadow) }
        // The screen reads its sound settings from MY_PREFS_APP, and commit writes them before the
        // clicks that follow.
        val prefs = activity.getSharedPreferences("MY_PREFS_APP", Context.MODE_PRIVATE)
        val sounds = mapOf("FLASH_SOUND_KEY" to R.raw.ic_flash_sound, "FOCUS_SOUND_KEY" to R.raw.ic_lens_sound,
            "CAPTURE_SOUND_KEY" to R.raw.ic_capture_song, "none" to 0)
        // In each round one key is true and the rest false; the "none" round leaves all three
        // sound settings off.
        for ((key, sound) in sounds) {
            prefs.edit().apply { sounds.keys.forEach { putBoolean(it, it == key) } }.commit()
            played.clear()
            // Two flash taps, yet at most one flash sound is expected, so the sound plays on only
            // one of the two taps.
            click(R.id.ivFlash); click(R.id.ivFlash)
            touch(50f, 50f)
            click(R.id.ivCamera)
            // The key is the failure message, naming the round that failed.
            assertEquals(key, if (sound == 0) emptyList() else listOf(sound), played.map { it.sourceResId })
        }
    }

    @Test
    @Config(shadows = [PictureCamera::class])
    fun captureWritesCameraJpegUnderCapturedImagesAndToasts() {
        // PictureCamera calls the JPEG callback at once, so the file exists by the time click
        // returns.
        click(R.id.ivCamera)
        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "2020 Magnifier/Captured Images")
        val saved = dir.listFiles()!!.single()
        // The file name is the failure message.
        assertTrue(saved.name, Regex("MagnifiedImage \\d+\\.jpg").matches(saved.name))
        // The saved bytes equal the callback's data exactly, with no re-encoding.
        assertArrayEquals(PictureCamera.JPEG, saved.readBytes())
        assertEquals("Image saved", ShadowToast.getTextOfLatestToast())
        // The preview is running again after the picture.
        assertTrue(shadowOf(camera).isPreviewing)
    }

    @Test
    @Config(shadows = [PictureCamera::class])
    fun captureThatCannotBeWrittenSaysSoAndKeepsPreview() {
        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "2020 Magnifier")
        dir.mkdirs()
        // A plain file at the folder's path makes creating the folder fail, which leads to the
        // not-saved branch.
        File(dir, "Captured Images").writeText("a file where the folder should be")
        click(R.id.ivCamera)
        assertEquals("Image not saved", ShadowToast.getTextOfLatestToast())
        assertTrue(shadowOf(camera).isPreviewing)
    }

    @Test
    @Config(shadows = [UnavailableCamera::class])
    fun cameraThatCannotOpenLeavesScreenAndZoomBarUsable() {
        // Camera.open throws, yet the activity does not finish.
        assertFalse(activity.isFinishing)
        activity.findViewById<SeekBar>(R.id.seekBar).progress = 10
        // The label still follows the bar: 10 / 10 is 1, shown as "1x".
        assertEquals("1x", activity.findViewById<TextView>(R.id.tvFirstValue).text.toString())
    }

    @Implements(Camera::class)
    class UnavailableCamera : ShadowCamera() {
        companion object {
            /**
             * methodName maps this function onto the static Camera.open, and JvmStatic gives it
             * the static form that a shadow of a static method needs.
             */
            @JvmStatic @Implementation(methodName = "open")
            fun openFails(): Camera = throw RuntimeException("Fail to connect to camera service")
        }
    }

    @Implements(Camera::class)
    class PictureCamera : ShadowCamera() {
        /**
         * Injected with the Camera being shadowed, which is passed back to the callback.
         */
        @RealObject lateinit var real: Camera

        @Implementation
        override fun takePicture(shutter: Camera.ShutterCallback?, raw: Camera.PictureCallback?, jpeg: Camera.PictureCallback?) {
            // Only the jpeg callback runs, and at once; the shutter and raw callbacks are ignored.
            jpeg?.onPictureTaken(JPEG, real)
        }

        /**
         * Fixed bytes handed to the callback; the save test compares the written file against
         * them.
         */
        companion object { val JPEG = byteArrayOf(-1, -40, -1, -32, 1, 2, 3, -1, -39) }
    }
}
