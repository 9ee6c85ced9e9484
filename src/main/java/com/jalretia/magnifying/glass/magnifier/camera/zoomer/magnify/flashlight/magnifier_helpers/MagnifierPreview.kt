/*
 * Shows a live preview from the legacy android.hardware.Camera on this SurfaceView and lets
 * callers focus on a chosen rectangle. The init block registers the view as its own holder's
 * callback; surfaceCreated then starts a portrait preview, surfaceChanged restarts it, and
 * surfaceDestroyed releases the camera. doTouchFocus sets the focus and metering areas, then
 * starts autofocus through the shared callback.
 */
package com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_helpers

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.hardware.Camera
import android.util.Log
import android.view.SurfaceHolder
import android.view.SurfaceView
import camerapreview.HolderProvider
import java.util.ArrayList

class MagnifierPreview(
    context: Context?,
    var magnifierCamera: Camera?,
    var mActivity: Activity
) : SurfaceView(context), SurfaceHolder.Callback, HolderProvider {
    var camParameter: Camera.Parameters? = null
    var magnifierSurfaceHolder: SurfaceHolder
    /**
     * A successful focus is followed by cancelAutoFocus; a failed attempt leaves the camera as it
     * is.
     */
    var myAutoFocusCallback: Camera.AutoFocusCallback =
        Camera.AutoFocusCallback { success, camera ->
            if (success) {
                magnifierCamera?.cancelAutoFocus()
            }
        }

    fun doTouchFocus(rect: Rect) {
        Log.i("LOGGER", "TouchFocus")
        try {
            val areas: MutableList<Camera.Area> = ArrayList()
            // The single area's weight of 1000 is the largest Camera.Area accepts. The rect is
            // passed on unchanged, so it must already use the camera's -1000..1000 coordinates.
            areas.add(Camera.Area(rect, 1000))
            // If the camera is null, !! throws, and the catch below only logs it.
            val parameters: Camera.Parameters = magnifierCamera?.getParameters()!!
            parameters.focusAreas = areas
            parameters.meteringAreas = areas
            magnifierCamera?.setParameters(parameters)
            magnifierCamera?.autoFocus(myAutoFocusCallback)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.i("LOGGER", "Unable to autofocus")
        }
    }

    override fun getHolderCamera(): SurfaceHolder {
        return magnifierSurfaceHolder
    }

    override fun surfaceChanged(p0: SurfaceHolder, p1: Int, p2: Int, p3: Int) {
        if (magnifierSurfaceHolder.surface == null) {
            return
        }
        try {
            // The new format and size arguments are ignored; the preview is stopped and restarted
            // on the same holder.
            magnifierCamera?.stopPreview()
            magnifierCamera?.setPreviewDisplay(magnifierSurfaceHolder)
            magnifierCamera?.startPreview()
        } catch (e: Exception) {
            Log.e("LOGGER", "Unable to restart the preview", e)
        }
    }

    override fun surfaceCreated(p0: SurfaceHolder) {
        try {
            camParameter = magnifierCamera?.parameters
            camParameter?.set("orientation", "portrait")
            magnifierCamera?.setParameters(camParameter)
            // Turns the preview 90 degrees to match the portrait setting above.
            magnifierCamera?.setDisplayOrientation(90)
            magnifierCamera?.setPreviewDisplay(magnifierSurfaceHolder)
            magnifierCamera?.startPreview()
        } catch (e: Exception) {
            Log.e("LOGGER", "Unable to start the preview", e)
        }
    }

    override fun surfaceDestroyed(p0: SurfaceHolder) {
        try {
            // The preview callback must be cleared before the camera is released
            magnifierCamera?.setPreviewCallback(null)
            magnifierCamera?.release()
            magnifierSurfaceHolder.removeCallback(this)
        } catch (e: Exception) {
        }
    }

    init {
        // Kotlin runs init after the property initializers, so the holder is stored before
        // addCallback lets any surface callback fire.
        magnifierSurfaceHolder = holder
        magnifierSurfaceHolder.addCallback(this)
        magnifierSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS)
    }
}
