/*
 * Converts a pixel width to dp and asks the ads library for an anchored adaptive banner of that
 * width in the current orientation.
 */
package com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_helpers

import android.app.Activity
import android.util.DisplayMetrics
import android.widget.LinearLayout
import com.google.android.gms.ads.AdSize

/** Banner size that fills the container's width (the screen's while it is not laid out yet). */
class AdSizeProvider {
    companion object {
        fun getAdSizeForSmartBanner(activity: Activity, adContainer: LinearLayout): AdSize {
            val outMetrics = DisplayMetrics()
            activity.windowManager.defaultDisplay.getMetrics(outMetrics)
            var adWidthPixels = adContainer.width.toFloat()
            // A container that has not been measured yet reports width 0, so the full screen width
            // is used instead.
            if (adWidthPixels == 0f) {
                adWidthPixels = outMetrics.widthPixels.toFloat()
            }
            // Example: 1080 px at density 2.75 gives 392.7, which toInt truncates to 392 dp.
            val adWidth = (adWidthPixels / outMetrics.density).toInt()
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
        }
    }
}
