/*
 * Checks, under Robolectric, the start path and the home screen: app startup, splash timing, the
 * policies agreement, the policy viewer, the home grid, interstitial cadence, the exit dialog, the
 * storage permission flow and the Play update and review checks. StartFlow holds the shared
 * helpers: open() builds whatever activity an intent names and drains the looper, next() consumes
 * one started intent, and home() walks through launcher, splash and policies to reach home. Steps
 * that depend on time advance the main looper clock by explicit amounts, so splash delays and ad
 * dismissals are stepped through in a fixed order.
 */
package com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight

import android.Manifest
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.firebase.FirebaseApp
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_activities.*
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_helpers.AppAdLoader
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_helpers.MagnifierAppClass
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowTypeface
import java.io.File
import java.util.concurrent.TimeUnit

/** Shared start path for the start/home and settings/language tests. */
abstract class StartFlow {
    protected val app: Context get() = RuntimeEnvironment.getApplication()

    /**
     * Advances the main looper clock by ms and runs every task due by then; the default of 0 runs
     * only the tasks already due.
     */
    protected fun idle(ms: Long = 0) = ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)

    @Suppress("UNCHECKED_CAST")
    protected fun <T : Activity> open(intent: Intent?): T {
        // The intent must name a component; its class is loaded by name, so any screen the app
        // starts can be built from the intent it used.
        val type = Class.forName(intent!!.component!!.className).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        idle()
        return activity as T
    }

    protected fun next(a: Activity): Intent? = shadowOf(a).nextStartedActivity

    /**
     * Starts the activity that the package manager reports as the launcher entry, as a user
     * tapping the icon would.
     */
    protected fun launch(): Activity = open(app.packageManager.getLaunchIntentForPackage(app.packageName))

    /** Launcher -> splash -> policies (Agree) -> home. */
    protected fun home(): MagnifierHomeActivity {
        val splash = launch()
        // 6000 ms passes the splash delay, which the splash tests place after 5.9 s and by 6.1 s.
        idle(6000)
        val policies = open<MagnifierPoliciesActivity>(next(splash))
        policies.findViewById<View>(R.id.cvAgree).performClick()
        return open(next(policies))
    }

    protected fun tap(home: MagnifierHomeActivity, pos: Int) =
        home.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(pos)!!.itemView.performClick()

    /** Taps a home item, lets a possible interstitial run and returns the screen opened. */
    protected fun <T : Activity> openFromHome(home: MagnifierHomeActivity, pos: Int): T {
        tap(home, pos)
        // 1000 ms lets an interstitial that was shown finish, so the chosen screen opens.
        idle(1000)
        return open(next(home))
    }

    /**
     * Inherited by every subclass, so each of their tests starts with a zero ad count and no
     * cached interstitial.
     */
    @Before
    fun resetAdCounter() {
        MagnifierHomeActivity.adDisplayCounter = 0
        AppAdLoader.staticInterstitialAd = null
    }
}

@RunWith(RobolectricTestRunner::class)
class StartHomeTest : StartFlow() {
    /**
     * The order matters: the permission test compares these, in order, with the permissions in the
     * request.
     */
    private val perms = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO
    )

    @Test
    fun startRunsAppClassAndSplashOpensPoliciesAfterAppOpenAd() {
        val helper = MagnifierAppClass.appOpenAdHelper!!
        // Startup has initialised Firebase and mapped the default and monospace typefaces to the
        // fipty.ttf font.
        assertNotNull(FirebaseApp.getInstance())
        for (t in listOf(Typeface.DEFAULT, Typeface.MONOSPACE))
            assertEquals("fipty.ttf", Shadow.extract<ShadowTypeface>(t).fontDescription.familyName)
        // animations off, so the splash's 6 s bounce does not move the clock itself
        ValueAnimator::class.java.getMethod("setDurationScale", Float::class.javaPrimitiveType).invoke(null, 0f)
        val splash = launch()
        // The app-open ad is loaded as the splash starts. At 5.9 s nothing has opened; by 6.1 s
        // policies has opened and the ad has been used and cleared.
        assertNotNull(helper.mAppOpenAd)
        idle(5900)
        assertNull(next(splash))
        idle(200)
        assertEquals(MagnifierPoliciesActivity::class.java.name, next(splash)!!.component!!.className)
        assertNull(helper.mAppOpenAd)
    }

    @Test
    fun splashResumedAgainStillOpensPoliciesOnce() {
        ValueAnimator::class.java.getMethod("setDurationScale", Float::class.javaPrimitiveType).invoke(null, 0f)
        val controller = Robolectric.buildActivity(MagnifierSplashActivity::class.java).setup()
        // Pausing and resuming must not schedule a second navigation: policies opens once by 6 s
        // and nothing more opens by 12 s.
        controller.pause().resume()
        idle(6000)
        assertEquals(MagnifierPoliciesActivity::class.java.name, next(controller.get())!!.component!!.className)
        idle(6000)
        assertNull(next(controller.get()))
    }

    @Test
    fun agreeStoresFlagOpensHomeAndLaterStartSkipsPolicies() {
        val splash = launch()
        idle(6000)
        val policies = open<MagnifierPoliciesActivity>(next(splash))
        assertFalse(policies.isFinishing)
        assertNull(next(policies))
        policies.findViewById<View>(R.id.cvAgree).performClick()
        // Agree writes isFirstTimeApp as false, and the read defaults to true, so false proves the
        // write; agree then opens home and finishes.
        assertFalse(app.getSharedPreferences("InstallPrefs", 0).getBoolean("isFirstTimeApp", true))
        assertEquals(MagnifierHomeActivity::class.java.name, next(policies)!!.component!!.className)
        assertTrue(policies.isFinishing)

        // Once the user has agreed, a new policies screen goes straight to home and finishes.
        val again = open<MagnifierPoliciesActivity>(Intent(app, MagnifierPoliciesActivity::class.java))
        assertEquals(MagnifierHomeActivity::class.java.name, next(again)!!.component!!.className)
        assertTrue(again.isFinishing)
    }

    @Test
    fun policyLinkOpensViewerWithUrlAndLoader() {
        val splash = launch()
        idle(6000)
        val policies = open<MagnifierPoliciesActivity>(next(splash))
        policies.findViewById<View>(R.id.tvPrivacyPolicy).performClick()
        val viewer = open<MagnifierPolicyViewerActivity>(next(policies))
        val web = viewer.findViewById<WebView>(R.id.webView)
        val url = app.getString(R.string.privacy_policy)
        // The viewer loads the privacy policy link.
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        val loader = viewer.findViewById<View>(R.id.mkLoader)
        val client = shadowOf(web).webViewClient
        // The page callbacks are called directly: the loader shows when loading starts and hides
        // when it finishes.
        client.onPageStarted(web, url, null)
        assertEquals(View.VISIBLE, loader.visibility)
        client.onPageFinished(web, url)
        assertEquals(View.GONE, loader.visibility)
    }

    @Test
    fun homeGridOpensEachScreen() {
        val home = home()
        val rv = home.findViewById<RecyclerView>(R.id.recyclerView)
        // Two columns and four items, labelled in order magnifier, gallery, premium, settings.
        assertEquals(2, (rv.layoutManager as GridLayoutManager).spanCount)
        val labels = listOf(R.string.magnifier_name, R.string.gallery_name, R.string.premium_name, R.string.settings_name)
        assertEquals(4, rv.adapter!!.itemCount)
        labels.forEachIndexed { i, id ->
            val item = rv.findViewHolderForAdapterPosition(i)!!.itemView
            assertEquals(app.getString(id), item.findViewById<TextView>(R.id.itemTextView).text.toString())
        }
        assertTrue(home.findViewById<android.view.ViewGroup>(R.id.bannerContainer).getChildAt(0) is AdView)
        val screens = listOf(MagnifierCamActivity::class, MagnifierAppGalleryActivity::class, MagnifierProActivity::class, MagnifierAppSettingsActivity::class)
        // Each tap gets 1 s, so the first tap, which is eligible for an interstitial, still
        // reaches its screen.
        screens.forEachIndexed { i, screen ->
            tap(home, i)
            idle(1000)
            assertEquals(screen.java.name, next(home)!!.component!!.className)
        }
    }

    @Test
    fun interstitialBeforeEveryThirdEligibleOpening() {
        val home = home()
        // ad shown (opens on dismiss), direct, direct, premium uncounted, ad again
        for ((pos, viaAd) in listOf(3 to true, 0 to false, 1 to false, 2 to false, 3 to true)) {
            tap(home, pos)
            // When an ad is due, nothing opens at once and the home progress dialog is showing;
            // the screen opens after 1 s.
            if (viaAd) {
                assertNull(next(home))
                assertTrue(MagnifierHomeActivity.adActivityProgressDialog!!.isShowing)
                idle(1000)
            }
            assertNotNull(next(home))
        }
        // Four eligible taps are counted, at positions 3, 0, 1 and 3, while premium at position 2
        // is not counted; the ads came when the earlier count was 0 and 3.
        assertEquals(4, MagnifierHomeActivity.adDisplayCounter)

        // an ad that fails to show still opens the chosen screen
        MagnifierHomeActivity.adDisplayCounter = 0
        // Interstitial whose show posts an AdError to the callback the home screen set, instead of
        // showing anything.
        AppAdLoader.staticInterstitialAd = object : InterstitialAd() {
            override fun show(activity: Activity) {
                Handler(Looper.getMainLooper()).post { fullScreenContentCallback.onAdFailedToShowFullScreenContent(AdError(0, "not ready", "test")) }
            }
        }
        tap(home, 3)
        idle(1000)
        assertEquals(MagnifierAppSettingsActivity::class.java.name, next(home)!!.component!!.className)

        // paid: no interstitial is loaded, every opening is direct
        app.getSharedPreferences("BillingPrefs", 0).edit().putBoolean("magnifier_pro_version", true).commit()
        // With a paid key stored, a new home loads no interstitial and a tap opens its screen
        // without any clock step.
        AppAdLoader.staticInterstitialAd = null
        MagnifierHomeActivity.adDisplayCounter = 0
        val paid = open<MagnifierHomeActivity>(Intent(app, MagnifierHomeActivity::class.java))
        assertNull(AppAdLoader.staticInterstitialAd)
        tap(paid, 0)
        assertNotNull(next(paid))
    }

    @Test
    fun backShowsExitDialogWhoseConfirmFinishes() {
        // Without these grants home opens with a permission dialog, as
        // permissionDialogRequestsAndGrantCreatesFolder shows; granting first makes the latest
        // dialog after back the exit dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*perms)
        val home = home()
        home.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // The negative button keeps home open; a second back followed by the positive button
        // finishes it.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idle()
        assertFalse(home.isFinishing)
        home.onBackPressed()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(home.isFinishing)
    }

    @Test
    fun permissionDialogRequestsAndGrantCreatesFolder() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val home = home()
        // Without granted permissions home opens with a dialog, and its positive button requests
        // all four permissions with request code 1.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        val request = shadowOf(home).lastRequestedPermission
        assertEquals(1, request.requestCode)
        assertEquals(perms.toList(), request.requestedPermissions.toList())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*perms)
        // Reporting the grant shows the granted toast and creates the Captured Images folder under
        // Pictures.
        home.onRequestPermissionsResult(1, perms, IntArray(4) { PackageManager.PERMISSION_GRANTED })
        assertEquals(app.getString(R.string.permissions_granted), ShadowToast.getTextOfLatestToast())
        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "2020 Magnifier/Captured Images")
        assertTrue(dir.isDirectory)
    }

    @Test
    fun updateAndReviewEndWithPlayErrorAndHomeStaysUsable() {
        val home = home()
        // 5 s lets the update and review checks end in a Play error, and the review failure is
        // logged under the tag MAgniLogger:.
        idle(5000)
        assertTrue(ShadowLog.getLogsForTag("MAgniLogger:").any { it.msg == "Review object Failed" })
        assertFalse(home.isFinishing)
        // Home still works afterwards: premium, which does not count toward interstitials, opens
        // directly.
        tap(home, 2)
        assertEquals(MagnifierProActivity::class.java.name, next(home)!!.component!!.className)
    }
}
