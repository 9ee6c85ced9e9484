/*
 * Shows the splash screen and hands off to MagnifierPoliciesActivity after a 6000 ms delay, with
 * an app open ad possibly shown in between. onCreate sets the app language and layout, starts an
 * ad load when monetization applies, and animates the icon and title. onResume schedules the
 * navigation on navigationHandler and onPause cancels it. When the delay ends,
 * moveToPrivacyAppActivity either opens the policies screen at once or waits for the ad callback
 * to do it.
 */
package com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.R
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_helpers.AppBillingHelper
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_helpers.AppUtils
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_helpers.MagnifierAppClass

class MagnifierSplashActivity : AppCompatActivity() {
    /**
     * Created with the thread that builds the activity, so the delayed navigation runs on that
     * thread; it is the only state shared by onResume, onPause and the navigation step.
     */
    private val navigationHandler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContentView, so the layout is inflated after whatever language setting
        // this applies.
        AppUtils.setAppLang(this)
        setContentView(R.layout.activity_magnifier_splash)
        initSplashActivityViews()

    }

    private fun initSplashActivityViews() {
        val appBillingHelper = AppBillingHelper(this)
        // The ad load starts only when the billing helper says monetization applies; otherwise
        // nothing is loaded, and navigation still goes through appOpenAdHelper whenever it is
        // non-null.
        if (appBillingHelper.shouldApplyMonitization()){
            try {
                // The safe call skips the load when the shared helper is null, and any exception
                // is only printed, so the splash still animates and navigates.
                MagnifierAppClass.appOpenAdHelper?.loadAppOpenStartAd(this)
            } catch (err: Exception) {
                err.printStackTrace()
            }

        }

        val appIconView: ImageView = findViewById(R.id.ivAppIcon)
        val appTitleView: TextView = findViewById(R.id.tvAppName)
        // The icon uses 2000 ms per run with a repeat count of 2, and the title a single 1500 ms
        // run; both are well under the 6000 ms navigation delay.
        YoYo.with(Techniques.BounceInDown).repeat(2).duration(2000).playOn(appIconView)
        YoYo.with(Techniques.BounceInUp).repeat(0).duration(1500).playOn(appTitleView)
    }

    override fun onResume() {
        super.onResume()
        // Every onResume posts a new 6000 ms callback and onPause removes it, so only one
        // navigation is ever queued.
        navigationHandler.postDelayed({
            moveToPrivacyAppActivity()
        }, 6000)
    }


    override fun onPause() {
        // A null token removes every pending callback and message on this handler, which cancels
        // the queued navigation.
        navigationHandler.removeCallbacksAndMessages(null)
        super.onPause()
    }

    /**
     * Reads the shared appOpenAdHelper at navigation time rather than at load time, so it depends
     * on the helper's state when the delay ends.
     */
    private fun moveToPrivacyAppActivity() {
        if (MagnifierAppClass.appOpenAdHelper != null) {
            // The !! follows the null check above, so it relies on the static property not
            // changing between the two reads.
            MagnifierAppClass.appOpenAdHelper!!.showAppOpenAd(
                this,
                object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent()
                        val navigationIntent =
                            Intent(
                                this@MagnifierSplashActivity,
                                MagnifierPoliciesActivity::class.java
                            )
                        startActivity(navigationIntent)
                        Log.d("SplashManagerLogs", "Splash onAdDismissedFullScreenContent")
                    }

                    // Failure to show takes the same path as dismissal, so the user still reaches
                    // the policies screen.
                    override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                        super.onAdFailedToShowFullScreenContent(p0)

                        val navigationIntent =
                            Intent(
                                this@MagnifierSplashActivity,
                                MagnifierPoliciesActivity::class.java
                            )
                        startActivity(navigationIntent)
                        Log.d("SplashManagerLogs", "Splash onAdFailedToShowFullScreenContent")
                    }

                    // Only logs; navigation waits for the dismissal callback.
                    override fun onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent()
                        Log.d("SplashManagerLogs", "Splash onAdShowedFullScreenContent")
                    }
                }
            )

        } else {
            // With no ad helper, navigation happens as soon as the delay ends.
            Intent(this, MagnifierPoliciesActivity::class.java).let {
                startActivity(it)
            }
        }

    }

}
