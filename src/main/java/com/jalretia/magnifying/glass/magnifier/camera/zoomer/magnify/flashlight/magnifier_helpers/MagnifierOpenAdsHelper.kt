/*
 * Caches one app-open ad for the process and shows it on demand. At construction it registers for
 * activity callbacks, which record the latest started or resumed activity, and for process
 * lifecycle events. loadAppOpenStartAd requests an ad only when no fresh one is cached and stores
 * the result with its load time; an ad counts as available for four hours. showAppOpenAd wraps the
 * caller's callback so that dismissal clears the cache, which means another load must succeed
 * before the next show.
 */
package com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_helpers

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.R
import java.util.Date

class MagnifierOpenAdsHelper(private val myAppClass: MagnifierAppClass) : LifecycleObserver,
    Application.ActivityLifecycleCallbacks {

    private val TAG = "AppOpenAdHelper:"
    private var mLoadCallback: AppOpenAd.AppOpenAdLoadCallback? = null
    var mAppOpenAd: AppOpenAd? = null
    private var mRunningActivity: Activity? = null
    private var mTimeHelper: Long = 0

    init {
        myAppClass.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * The timer is in hours, at 3600000 ms per hour. With 4, an ad loaded 5 hours ago gives a diff
     * of 18,000,000 ms, which is not below 14,400,000, so the ad is stale.
     */
    private fun checkForLoadingTime(timer: Long): Boolean {
        val diff: Long = Date().time - mTimeHelper
        return diff < timer * 3600000
    }

    val isOpenAdAvailable: Boolean
        get() = mAppOpenAd != null && checkForLoadingTime(4)

    /**
     * A failed load only logs and leaves any earlier ad in place. The request uses the application
     * context; givenContext supplies only the ad unit id.
     */
    fun loadAppOpenStartAd(givenContext: Context) {
        if (isOpenAdAvailable) {
            Log.d(TAG, "Already available App Open Ad ")
        } else {
            Log.d(TAG, "Requesting App Open Ad ")
            mLoadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    Log.d(TAG, "onAppOpenAdFailedToLoad : Error: $loadAdError")

                }

                override fun onAdLoaded(appOpenAd: AppOpenAd) {
                    super.onAdLoaded(appOpenAd)
                    mAppOpenAd = appOpenAd
                    mTimeHelper = Date().time
                }
            }
            AppOpenAd.load(
                myAppClass,
                givenContext.getString(R.string.app_open_ads_id), AdRequest.Builder().build(), 1,
                mLoadCallback!!
            )
        }
    }

    override fun onActivityCreated(p0: Activity, p1: Bundle?) {
    }

    override fun onActivityDestroyed(p0: Activity) {
        mRunningActivity = null
    }

    override fun onActivityPaused(p0: Activity) {

    }

    override fun onActivityResumed(p0: Activity) {
        mRunningActivity = p0
    }

    override fun onActivitySaveInstanceState(p0: Activity, p1: Bundle) {
    }

    override fun onActivityStarted(p0: Activity) {
        mRunningActivity = p0
    }

    override fun onActivityStopped(p0: Activity) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        Log.d(TAG, "OnLifecycleEvent onStop")
    }

    fun showAppOpenAd(
        activity: AppCompatActivity?, callback: FullScreenContentCallback?
    ) {
        // When an ad is already showing or no fresh ad is cached, the caller's dismissed callback
        // fires at once, so its flow continues as if an ad had closed.
        if (!isShowingAd && isOpenAdAvailable) {
            val c1 = AdCallbackForwarder(callback, this)

            if (activity != null) {
                mAppOpenAd!!.show(activity)
            }
            mAppOpenAd!!.fullScreenContentCallback = c1
        } else {
            Log.d(TAG, "Can not show ad. Fetching Ad")
            if (callback != null) {
                callback.onAdDismissedFullScreenContent()
            }
        }
    }

    internal class AdCallbackForwarder(
        private val listener: FullScreenContentCallback?,
        private val helper: MagnifierOpenAdsHelper
    ) : FullScreenContentCallback() {
        override fun onAdDismissedFullScreenContent() {
            listener?.onAdDismissedFullScreenContent()
            // Dropping the shown ad makes isOpenAdAvailable false until another load succeeds.
            helper.mAppOpenAd = null
            isShowingAd = false
        }

        /**
         * If the ad fails to show, it stays cached and isShowingAd is left unchanged.
         */
        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            listener?.onAdFailedToShowFullScreenContent(adError)
        }

        override fun onAdShowedFullScreenContent() {
            isShowingAd = true
            listener?.onAdShowedFullScreenContent()
        }
    }

    companion object {
        /**
         * This is a companion field, so every helper instance shares it and the forwarder can
         * update it without a helper reference.
         */
        var isShowingAd = false
    }
}
