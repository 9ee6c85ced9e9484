/*
 * Runs a magnifier camera screen on the legacy android.hardware.Camera API. Each onResume clears
 * the preview frame, opens the default camera, adds a MagnifierPreview, and sizes the zoom and
 * exposure seekbars from the camera's parameters. onPause, onStop and onDestroy release the camera
 * and set userCam to null, so handlers have to cope with it being null. Clicks toggle the torch,
 * show or hide the zoom and brightness cards, capture a JPEG through pictureCallback, or open the
 * gallery. camParameters is a cached parameter copy that is edited and then pushed back to the
 * camera; only initializeCamera reads it fresh.
 */
package com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_activities

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Camera
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.airbnb.lottie.LottieAnimationView
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.R
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_helpers.AppUtils
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_helpers.MagnifierPreview

import java.io.File
import java.io.FileOutputStream

class MagnifierCamActivity : AppCompatActivity(), View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Receives the JPEG bytes from takePicture and writes them under the public Pictures
     * directory. The file name carries the current millisecond time, so two captures only
     * overwrite each other if they land in the same millisecond. It then restarts the preview,
     * which stops after a picture is taken, and shows a toast with the outcome.
     */
    private val pictureCallback = object : Camera.PictureCallback {

        override fun onPictureTaken(data: ByteArray, camera: Camera?) {
            val pattern = (Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath +
                            File.separator + "2020 Magnifier" + File.separator + "Captured Images" + File.separator)

            val mediaStorageDir = File(pattern)
            // mkdirs also creates missing parent folders. Its result is ignored, so a failure only
            // shows up as the write exception below.
            if (!mediaStorageDir.exists()) {
                mediaStorageDir.mkdirs()
            }

            val imageName = "MagnifiedImage " + System.currentTimeMillis() + ".jpg"
            val filePath = File(mediaStorageDir, imageName).path

            // A failed write closes the stream and shows no success message.
            val saved = try {
                FileOutputStream(filePath).use { fos -> fos.write(data) }
                true
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }

            // A failure to restart the preview is swallowed so that the toast still appears.
            try {
                userCam?.startPreview()
            } catch (e: Exception) {

            }

            Toast.makeText(this@MagnifierCamActivity, getString(if (saved) R.string.image_saved_txt else R.string.image_not_saved_txt), Toast.LENGTH_SHORT).show()
        }
    }
    /**
     * Null after onPause, onStop or onDestroy, and when opening the camera failed.
     */
    private var userCam: Camera? = null

    /**
     * Runs once from onCreate, while the camera is opened later in onResume. These listeners can
     * therefore fire before any camera exists.
     */
    private fun callInitialization() {
        findViewById<AppCompatSeekBar>(R.id.seekBarBrightness).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(p0: SeekBar?, progress: Int, p2: Boolean) {
                // Maps seekbar progress to an exposure index. With a minimum of -12 and a step of
                // 1, progress 0 gives -12 and progress 12 gives 0.
                val value = minCamBrightness + (progress * stepCamBrightness)
                camParameters?.let {
                    try {
                        it.exposureCompensation = value
                        // The whole cached copy is pushed. It was read in initializeCamera, so it
                        // does not hold zoom changes that onProgressChanged makes on a fresh copy.
                        // A null userCam throws here and the catch drops the change.
                        userCam!!.parameters = camParameters

                        Log.d("MAGLOGGER", "Progress: $progress\nVal: $value")
                    }catch (e: Exception){

                    }
                }
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {

            }

            override fun onStopTrackingTouch(p0: SeekBar?) {

            }
        })
        findViewById<ImageView>(R.id.ivBack).setOnClickListener(this)
        findViewById<LottieAnimationView>(R.id.ivCamera).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivGallery).setOnClickListener(this)
        findViewById<LottieAnimationView>(R.id.ivCamera).enableMergePathsForKitKatAndAbove(true)
        findViewById<ImageView>(R.id.ivFlash).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivMagnifier).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivBrightness).setOnClickListener(this)
        findViewById<AppCompatSeekBar>(R.id.seekBar).setOnSeekBarChangeListener(this)
        // The listener reads this activity's camPreview and views on each touch.
        findViewById<FrameLayout>(R.id.magnifierFrameLayout)
            .setOnTouchListener(
                TouchFocusListener(
                    this
                )
            )
    }

    /**
     * Both helpers just release the player. They run from delayed Handler posts after a sound
     * starts.
     */
    companion object {
        fun releaseShutterPlayer(player: MediaPlayer?) {
            player?.release()
        }

        fun releaseFlashPlayer(player: MediaPlayer?) {
            player?.release()
        }
    }

    /**
     * Tracks whether the torch is on. onPause also resets it.
     */
    var flashTorch = false
    private var camParameters: Camera.Parameters? = null
    private var maxCamBrightness: Int = 0
    private var minCamBrightness: Int = 0
    /**
     * Never changed, so the brightness seekbar has one step per exposure index.
     */
    private var stepCamBrightness: Int = 1
    lateinit var camPreview: MagnifierPreview

    /**
     * Called from each onResume. If the camera fails to open, camParameters is null, the first
     * camParameters!! throws, and the catch skips the seekbar setup, so the seekbars keep their
     * earlier ranges.
     */
    private fun initializeCamera() {
        userCam = getCameraInstance()

        try {
            camPreview = MagnifierPreview(this, userCam, this)

            if (findViewById<FrameLayout>(R.id.magnifierFrameLayout) != null) {
                findViewById<FrameLayout>(R.id.magnifierFrameLayout).addView(camPreview)
            }
            camParameters = userCam?.parameters
            // The zoom seekbar spans zoom indices 0..maxZoom, and its progress is passed straight
            // to Parameters.zoom.
            findViewById<AppCompatSeekBar>(R.id.seekBar).max = camParameters!!.maxZoom
            minCamBrightness = camParameters!!.minExposureCompensation
            maxCamBrightness = camParameters!!.maxExposureCompensation
            findViewById<AppCompatSeekBar>(R.id.seekBarBrightness).max = (maxCamBrightness - minCamBrightness) / stepCamBrightness
            // This starts the seekbar at its middle, for example 12 of 24, which maps to 0; the
            // exposure set just below is that same value.
            findViewById<AppCompatSeekBar>(R.id.seekBarBrightness).progress = (maxCamBrightness - minCamBrightness) / 2
            camParameters?.let{
                // This sets the exposure only on the cached copy. It reaches the camera when the
                // parameters are pushed at the end of this method.
                val value = minCamBrightness + (maxCamBrightness - minCamBrightness) / 2
                it.exposureCompensation = value
            }
        } catch (e: Exception) {

        }

        // Only logged. For example, min -12 and max 12 give 0.
        val currentVal = (maxCamBrightness + minCamBrightness) / 2
        Log.d("MAGLOGGER", "Current: $currentVal")

        // If the camera failed to open, camParameters is null here and the values log as null.
        Log.d(
            "MAGLOGGER",
            "Min: " + camParameters?.minExposureCompensation + "\nMax: " + camParameters?.maxExposureCompensation
        )

        try {
            userCam?.parameters = camParameters
        } catch (e: Exception) {

        }
    }

    /**
     * Camera.open() with no argument opens the first back-facing camera and returns null if there
     * is none. Exceptions, such as when the camera is held by another app, are caught and also
     * give null.
     */
    private fun getCameraInstance(): Camera? {
        return try {
            Camera.open()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Asks for all three permissions together when any one is missing, using request code 1. The
     * request is asynchronous, and onResume goes on to initializeCamera without waiting for the
     * answer.
     */
    private fun callForPermissions() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA), 1)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivFlash -> {
                // Turning the torch on: first the button state, then an optional sound, then torch
                // mode on the cached copy, then a push to the camera. Each step has its own try,
                // so a failed sound does not stop the torch.
                if (!flashTorch) {
                    flashTorch = true
                    findViewById<ImageView>(R.id.ivFlash).setBackgroundResource(R.drawable.bg_shape_camera_btn_clicked)
                    try {
                        if (getSharedPreferences("MY_PREFS_APP", Context.MODE_PRIVATE)
                                .getBoolean("FLASH_SOUND_KEY", true)
                        ) {
                            val player = MediaPlayer.create(this, R.raw.ic_flash_sound)
                            player.start()
                            // The player is released 620 ms later on this thread's looper. A
                            // longer clip would be cut off at that point.
                            Handler().postDelayed(
                                {
                                    releaseFlashPlayer(player)
                                }, 620
                            )
                        }
                    } catch (e: Exception) {

                    }

                    try {
                        camParameters?.let {
                            it.flashMode = Camera.Parameters.FLASH_MODE_TORCH
                        }
                    } catch (e: Exception) {

                    }

                    try {
                        userCam?.let {
                            it.parameters = camParameters
                        }
                    } catch (e: Exception) {

                    }
                } else {
                    // Turning the torch off mirrors the on branch: the mode is set to off on the
                    // cached copy and the copy is pushed.
                    flashTorch = false
                    findViewById<ImageView>(R.id.ivFlash).setBackgroundResource(R.drawable.bg_shape_camera_btn)

                    try {
                        camParameters?.let {
                            it.flashMode = Camera.Parameters.FLASH_MODE_OFF

                        }
                    } catch (e: Exception) {

                    }

                    try {
                        userCam?.let {
                            it.parameters = camParameters
                        }
                    } catch (e: Exception) {

                    }

                }

            }

            R.id.ivGallery -> {
                val intent = Intent(this, MagnifierAppGalleryActivity::class.java)
                startActivity(intent)
            }

            R.id.ivCamera -> {
                try {
                    // The capture sound plays unless the preference key holds false. A missing key
                    // counts as true.
                    if (getSharedPreferences("MY_PREFS_APP", Context.MODE_PRIVATE)
                            .getBoolean("CAPTURE_SOUND_KEY", true)
                    ) {
                        val player = MediaPlayer.create(this, R.raw.ic_capture_song)
                        player.start()
                        Handler().postDelayed(
                            {
                                releaseShutterPlayer(player)
                            }, 620
                        )
                    }
                } catch (e: Exception) {

                }

                try {
                    // No shutter or raw callback is given, so only the JPEG reaches
                    // pictureCallback. A tap while the preview is stopped, for example before the
                    // previous capture has restarted it, throws and is ignored.
                    userCam?.takePicture(null, null, pictureCallback)
                } catch (e: Exception) {

                }
            }

            R.id.ivBack -> {
                onBackPressed()
            }

            R.id.ivMagnifier -> {
                // Each card toggle keeps the button background in step with the card's visibility.
                if (findViewById<CardView>(R.id.cvSeekBar).visibility == View.VISIBLE) {
                    findViewById<CardView>(R.id.cvSeekBar).visibility = View.GONE
                    findViewById<ImageView>(R.id.ivMagnifier).setBackgroundResource(R.drawable.bg_shape_camera_btn)
                } else {
                    findViewById<CardView>(R.id.cvSeekBar).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.ivMagnifier).setBackgroundResource(R.drawable.bg_shape_camera_btn_clicked)
                }
            }
            R.id.ivBrightness -> {
                if (findViewById<CardView>(R.id.cvBrightness).visibility == View.VISIBLE) {
                    findViewById<CardView>(R.id.cvBrightness).visibility = View.GONE
                    findViewById<ImageView>(R.id.ivBrightness).setBackgroundResource(R.drawable.bg_shape_camera_btn)
                } else {
                    findViewById<CardView>(R.id.cvBrightness).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.ivBrightness).setBackgroundResource(R.drawable.bg_shape_camera_btn_clicked)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.setAppLang(this)
        setContentView(R.layout.activity_magnifier_cam)
        callInitialization()
    }

    override fun onDestroy() {
        super.onDestroy()
        userCam?.let {
            it.stopPreview()
            try {
                it.release()
            } catch (e: Exception) {

            }
            userCam = null
        }
    }

    /**
     * Releasing the camera here lets other apps open it while this screen is in the background,
     * and onResume reopens it. camPreview is removed from the surface callbacks before the camera
     * is stopped and released.
     */
    override fun onPause() {
        super.onPause()
        userCam?.let {
            camPreview.holderCamera.removeCallback(camPreview)
            userCam?.stopPreview()
            userCam?.setPreviewCallback(null)
            try {
                it.release()
            } catch (e: Exception) {

            }
            userCam = null
            // The released camera's torch is off, so the button shows it off too.
            flashTorch = false
            findViewById<ImageView>(R.id.ivFlash).setBackgroundResource(R.drawable.bg_shape_camera_btn)
        }
    }

    /**
     * The text shows progress divided by 10 with integer division. Progress 25 shows "2x" and
     * progress 9 shows "0x".
     */
    override fun onProgressChanged(sb: SeekBar?, p1: Int, p2: Boolean) {

        // A zoom change that arrives while the camera is released or failed to open does nothing.
        if (userCam?.parameters?.isZoomSupported == true) {
            try {
                // Reading userCam.parameters gives a separate copy, so this change does not update
                // camParameters.
                val params = userCam!!.parameters
                params.zoom = p1
                userCam!!.parameters = params

                findViewById<TextView>(R.id.tvFirstValue).text = "${p1 / 10}x"
            } catch (e: Exception) {

            }

        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * removeAllViews drops the preview added by the previous resume, so only one MagnifierPreview
     * stays in the frame.
     */
    override fun onResume() {
        super.onResume()
        findViewById<FrameLayout>(R.id.magnifierFrameLayout).removeAllViews()
        initializeCamera()
    }

    override fun onStart() {
        super.onStart()
        callForPermissions()
    }

    override fun onStartTrackingTouch(p0: SeekBar?) {

    }

    /**
     * After onPause, userCam is already null, so this body is normally skipped. It acts only if
     * the camera was opened again in between.
     */
    override fun onStop() {
        super.onStop()
        userCam?.let {
            it.stopPreview()
            try {
                it.release()
            } catch (e: Exception) {

            }
            userCam = null
        }
    }

    override fun onStopTrackingTouch(p0: SeekBar?) {

    }
}
