/*
 * Turns a touch on the magnifier preview into tap-to-focus. On ACTION_DOWN it builds a 200-pixel
 * square centred on the touch point and scales it to the camera's focus coordinates. It passes the
 * square to the activity's camPreview, plays a lens sound if the preference allows, and draws the
 * square on drawingView for one second.
 */
package com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_activities

import android.content.Context
import android.graphics.Rect
import android.media.MediaPlayer
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.R
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_helpers.MagnifierAppFocusView

class TouchFocusListener(private val activity: MagnifierCamActivity) : View.OnTouchListener {
    companion object {
        /**
         * Hides the drawn square by turning the touch flag off and passing an empty rect.
         */
        fun clearFocusHighlight(activity: MagnifierCamActivity) {
            activity.findViewById<MagnifierAppFocusView>(R.id.drawingView)
                .setHaveTouch(false, Rect(0, 0, 0, 0))
            activity.findViewById<MagnifierAppFocusView>(R.id.drawingView).invalidate()
        }

        @JvmStatic
        fun releaseFocusPlayer(player: MediaPlayer) {
            player.release()
        }
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // A null event throws here.
        event!!.let{
            if(it.action == MotionEvent.ACTION_DOWN){
                val x = it.x
                val y = it.y

                // Half the side of the square, in view pixels.
                val signum = 100F

                // The square is not clipped to the view. A touch at x = 50 gives a left edge of
                // -50.
                val rect = Rect((x - signum).toInt(),
                    (y - signum).toInt(),
                    (x + signum).toInt(),
                    (y + signum).toInt())

                // Map the touch area to the camera's -1000..1000 focus coordinates
                val focusRect = Rect(rect.left * 2000 / activity.findViewById<FrameLayout>(R.id.magnifierFrameLayout).width - 1000,
                    rect.top * 2000 / activity.findViewById<FrameLayout>(R.id.magnifierFrameLayout).height - 1000,
                    rect.right * 2000 / activity.findViewById<FrameLayout>(R.id.magnifierFrameLayout).width - 1000,
                    rect.bottom * 2000 / activity.findViewById<FrameLayout>(R.id.magnifierFrameLayout).height - 1000)

                // For a frame 1000 pixels wide and x = 500, the left edge 400 maps to
                // 400*2000/1000-1000 = -200 and the right edge 600 maps to 200. Int division
                // truncates.
                activity.camPreview.doTouchFocus(focusRect)

                try {
                    if(activity.getSharedPreferences("MY_PREFS_APP", Context.MODE_PRIVATE).getBoolean("FOCUS_SOUND_KEY", true)) {
                        val player = MediaPlayer.create(activity, R.raw.ic_lens_sound)
                        player.start()
                        Handler().postDelayed({ releaseFocusPlayer(player) }, 620)
                    }
                }catch (e: Exception){

                }

                activity.findViewById<MagnifierAppFocusView>(R.id.drawingView).setHaveTouch (true, rect)
                activity.findViewById<MagnifierAppFocusView>(R.id.drawingView).invalidate()

                val handler = Handler()
                // Each tap posts its own clear 1000 ms later. A second tap within that second is
                // cleared early by the first tap's post.
                handler.postDelayed({ clearFocusHighlight(activity) }, 1000)
            }
        }

        // Returns false, so the event is not consumed here.
        return false
    }
}
