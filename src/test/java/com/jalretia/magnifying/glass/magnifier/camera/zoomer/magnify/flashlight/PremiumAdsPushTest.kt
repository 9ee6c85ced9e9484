/*
 * Checks, under Robolectric, how paid and unpaid users differ: the BillingPrefs monetization gate,
 * which purchase updates get acknowledged, which ads the home and splash screens show and how
 * often, how long an app-open ad stays fresh, and how push messages become notifications. Most
 * tests start a real activity through start(), which drains the main looper. They then read
 * results through next(), which consumes one started intent per call, so a later call sees the
 * following one. Paid state lives only in the BillingPrefs store, which setPaid writes
 * synchronously. Static ad state is reset before each test so every test starts with no tap count
 * and no cached ads.
 */
package com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight

import android.Manifest
import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.*
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.firebase.messaging.RemoteMessage
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_activities.*
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_helpers.*
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import java.util.Date
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PremiumAdsPushTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The three preference keys that each, on its own, mark the user as paid;
     * monetizationGateFollowsEachPaidPreference checks them one at a time.
     */
    private val keys = listOf("magnifier_pro_version", "subscribe_one_period", "subscribe_six_period")

    @Before
    fun reset() {
        // Zeroes the home screen's count of eligible taps, drops any cached interstitial and
        // clears the open-ad showing flag, so ad cadence and ad presence start from the same point
        // in every test.
        MagnifierHomeActivity.adDisplayCounter = 0
        AppAdLoader.staticInterstitialAd = null
        MagnifierOpenAdsHelper.isShowingAd = false
        // Grants the four permissions up front, so screens started here run as if the user had
        // already allowed them.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    }

    /**
     * Runs every main-looper task that is already due, without moving the clock; delayed work such
     * as splash navigation needs ShadowLooper.idleMainLooper with a duration.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun setPaid(key: String?) {
        // Clears the whole BillingPrefs store first, so at most one paid key is present; null
        // leaves it empty, which is the unpaid state, and commit() writes synchronously so the
        // next helper read sees the change.
        val e = app.getSharedPreferences("BillingPrefs", Context.MODE_PRIVATE).edit().clear()
        if (key != null) e.putBoolean(key, true)
        e.commit()
    }
    /**
     * setup() drives the activity through create, start, resume and visible, then idle() runs
     * whatever those callbacks posted.
     */
    private fun <T : Activity> start(c: Class<T>): T = Robolectric.buildActivity(c).setup().get().also { idle() }
    /**
     * Pops the next started intent and returns its class name, or null when nothing was started;
     * because each call consumes one intent, a following null proves nothing else was launched.
     */
    private fun next(a: Activity) = shadowOf(a).nextStartedActivity?.component?.className

    @Test
    fun premiumScreenShowsPlansAndStaysUnpaidWithoutPlayStore() {
        val pro = start(MagnifierProActivity::class.java)
        // Without a Play Store connection no product details arrive, so each price view keeps the
        // text "0".
        for (id in listOf(R.id.LifeTimePrice, R.id.monthlyPrice, R.id.sixMonthPrice))
            assertEquals("0", pro.findViewById<TextView>(id).text.toString())
        for (id in listOf(R.id.cvPurchaseLifeTime, R.id.cvPurchaseMonthly, R.id.cvPurchaseSixMonth))
            pro.findViewById<android.view.View>(id).performClick()
        idle()
        // None of the three purchase buttons starts an activity, and the still-applied gate and
        // empty BillingPrefs show that no purchase was recorded.
        assertNull(shadowOf(pro).nextStartedActivity)
        assertTrue(AppBillingHelper(pro).shouldApplyMonitization())
        assertTrue(app.getSharedPreferences("BillingPrefs", Context.MODE_PRIVATE).all.isEmpty())
        assertFalse(ShadowLog.getLogs().any { it.msg.contains("successfully Connected") })
        pro.findViewById<TextView>(R.id.tvTermsLink).performClick()
        val terms = shadowOf(pro).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, terms.action)
        assertEquals(pro.getString(R.string.premium_terms_conditions_link), terms.dataString)
        pro.findViewById<android.view.View>(R.id.ivBackIconPre).performClick()
        assertTrue(pro.isFinishing)
    }

    @Test
    fun monetizationGateFollowsEachPaidPreference() {
        setPaid(null)
        assertTrue(AppBillingHelper(app).shouldApplyMonitization())
        // Each key alone turns monetization off; setPaid clears the previous key first, so a pass
        // cannot succeed because of an earlier one.
        for (k in keys) {
            setPaid(k)
            assertFalse(k, AppBillingHelper(app).shouldApplyMonitization())
        }
    }

    private class AckClient : BillingClient() {
        val tokens = mutableListOf<String>()
        override fun acknowledgePurchase(p: AcknowledgePurchaseParams, l: AcknowledgePurchaseResponseListener) {
            tokens += p.purchaseToken
            l.onAcknowledgePurchaseResponse(BillingResult.newBuilder().setResponseCode(0).build())
        }
        override fun getConnectionState() = 2
        override fun isReady() = true
        override fun isFeatureSupported(f: String): BillingResult = TODO()
        override fun launchBillingFlow(a: Activity, p: BillingFlowParams): BillingResult = TODO()
        @Deprecated("") override fun queryPurchases(t: String): Purchase.PurchasesResult = TODO()
        override fun consumeAsync(p: ConsumeParams, l: ConsumeResponseListener) = TODO()
        override fun endConnection() {}
        override fun launchPriceChangeConfirmationFlow(a: Activity, p: PriceChangeFlowParams, l: PriceChangeConfirmationListener) = TODO()
        override fun queryPurchaseHistoryAsync(t: String, l: PurchaseHistoryResponseListener) = TODO()
        override fun queryPurchasesAsync(t: String, l: PurchasesResponseListener) = TODO()
        override fun querySkuDetailsAsync(p: SkuDetailsParams, l: SkuDetailsResponseListener) = TODO()
        override fun startConnection(l: BillingClientStateListener) = TODO()
    }

    /**
     * Builds a purchase from its JSON form; only the token, the purchase state and the
     * acknowledged flag vary between the test purchases.
     */
    private fun purchase(token: String, state: Int, acked: Boolean) = Purchase(
        """{"orderId":"o-$token","productId":"magnifier_pro_version","purchaseToken":"$token","purchaseState":$state,"acknowledged":$acked}""", "sig")
    private fun result(code: Int) = BillingResult.newBuilder().setResponseCode(code).build()

    @Test
    fun purchaseUpdatesAcknowledgeOnlyOkUnacknowledgedNonPendingPurchases() {
        val helper = AppBillingHelper(app)
        val client = AckClient()
        // Replaces the helper's private billing client through reflection, so acknowledgements are
        // captured by AckClient instead of going to Play.
        AppBillingHelper::class.java.getDeclaredField("mBillingClient").apply { isAccessible = true }.set(helper, client)
        // fresh is unacknowledged with state 0, pending carries state 4, done is already
        // acknowledged; only fresh is expected to be acknowledged.
        val all = listOf(purchase("fresh", 0, false), purchase("pending", 4, false), purchase("done", 0, true))
        helper.onPurchasesUpdated(result(BillingClient.BillingResponseCode.OK), all)
        assertEquals(listOf("fresh"), client.tokens)
        // Cancelled, already-owned and error results must acknowledge nothing, even with the same
        // list, and an OK result with a null list must not throw.
        for (code in listOf(BillingClient.BillingResponseCode.USER_CANCELED, BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED,
                BillingClient.BillingResponseCode.ERROR))
            helper.onPurchasesUpdated(result(code), all)
        helper.onPurchasesUpdated(result(BillingClient.BillingResponseCode.OK), null)
        assertEquals(listOf("fresh"), client.tokens)
        // Acknowledging does not mark the user paid by itself: the gate still applies
        // monetization.
        assertTrue(helper.shouldApplyMonitization())
    }

    @Test
    fun unpaidHomeGetsBannerAndInterstitial() {
        val home = start(MagnifierHomeActivity::class.java)
        val banner = home.findViewById<LinearLayout>(R.id.bannerContainer)
        // The unpaid home puts exactly one AdView in the banner container and has an interstitial
        // loaded.
        assertEquals(1, banner.childCount)
        assertTrue(banner.getChildAt(0) is AdView)
        assertNotNull(AppAdLoader.staticInterstitialAd)
    }

    @Test
    fun paidUserSkipsBannerInterstitialAndAppOpenAd() {
        setPaid("subscribe_one_period")
        val home = start(MagnifierHomeActivity::class.java)
        // With a paid key stored, the banner container stays empty and no interstitial is loaded.
        assertEquals(0, home.findViewById<LinearLayout>(R.id.bannerContainer).childCount)
        assertNull(AppAdLoader.staticInterstitialAd)
        ShadowChoreographer.setPaused(true)
        val splash = start(MagnifierSplashActivity::class.java)
        // The splash loads no app-open ad for a paid user, yet it still opens the policies screen
        // after more than 5 s and within 6 s.
        assertNull(MagnifierAppClass.appOpenAdHelper!!.mAppOpenAd)
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        assertNull(next(splash))
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(MagnifierPoliciesActivity::class.java.name, next(splash))
    }

    @Test
    fun homeInterstitialShowsBeforeFirstFourthAndSeventhEligibleTap() {
        val home = start(MagnifierHomeActivity::class.java)
        val list = home.findViewById<RecyclerView>(R.id.recyclerView)
        // Taps one item of the home grid and runs the work it posts; position 3 opens settings and
        // position 2 opens premium.
        val tap = { pos: Int -> list.findViewHolderForAdapterPosition(pos)!!.itemView.performClick(); idle() }
        val shown = mutableListOf<Boolean>()
        for (i in 1..7) {
            tap(3)
            val direct = next(home)
            // No intent right after the tap means an interstitial is showing; the settings screen
            // opens only once the clock is advanced 1 s.
            if (direct == null) {
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
                assertEquals(MagnifierAppSettingsActivity::class.java.name, next(home))
            } else assertEquals(MagnifierAppSettingsActivity::class.java.name, direct)
            shown += direct == null
            // Premium taps open directly and do not advance the cadence, so only the seven
            // settings taps count, and ads come before taps 1, 4 and 7.
            tap(2)
            assertEquals(MagnifierProActivity::class.java.name, next(home))
        }
        assertEquals(listOf(true, false, false, true, false, false, true), shown)
        // A new interstitial is cached again after the last one has been shown.
        assertNotNull(AppAdLoader.staticInterstitialAd)
    }

    @Test
    fun splashShowsAppOpenAdThenOpensPolicies() {
        ShadowChoreographer.setPaused(true)
        val splash = start(MagnifierSplashActivity::class.java)
        val helper = MagnifierAppClass.appOpenAdHelper!!
        // An app-open ad is loaded as the splash starts and nothing opens during the first 5 s. By
        // 6 s the ad has been used and cleared, the showing flag is off and policies has opened
        // exactly once.
        assertNotNull(helper.mAppOpenAd)
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        assertNull(next(splash))
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertNull(helper.mAppOpenAd)
        assertFalse(MagnifierOpenAdsHelper.isShowingAd)
        assertEquals(MagnifierPoliciesActivity::class.java.name, next(splash))
        assertNull(next(splash))
    }

    @Test
    fun openAdIsFreshForFourHours() {
        val helper = MagnifierAppClass.appOpenAdHelper!!
        helper.loadAppOpenStartAd(app)
        idle()
        val ad = helper.mAppOpenAd!!
        // mTimeHelper holds the load time in milliseconds; it is moved back so that freshness can
        // be checked without waiting.
        val stamp = MagnifierOpenAdsHelper::class.java.getDeclaredField("mTimeHelper").apply { isAccessible = true }
        // 4 * 3600000 ms is 4 hours; one minute less than that, 14,340,000 ms ago, still counts as
        // available, and a second load keeps the same ad.
        stamp.setLong(helper, Date().time - 4 * 3600000L + 60000)
        assertTrue(helper.isOpenAdAvailable)
        helper.loadAppOpenStartAd(app)
        idle()
        assertSame(ad, helper.mAppOpenAd)
        // One minute past 4 hours, 14,460,000 ms ago, the ad counts as stale.
        stamp.setLong(helper, Date().time - 4 * 3600000L - 60000)
        assertFalse(helper.isOpenAdAvailable)
        var dismissed = 0
        // Showing a stale ad with no activity calls onAdDismissedFullScreenContent exactly once,
        // so the caller still goes on; the next load then replaces the ad.
        helper.showAppOpenAd(null, object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() { dismissed++ }
        })
        assertEquals(1, dismissed)
        helper.loadAppOpenStartAd(app)
        idle()
        assertNotSame(ad, helper.mAppOpenAd)
        assertTrue(helper.isOpenAdAvailable)
    }

    /**
     * Counts local broadcasts with action new_notification sent while the message is handled; each
     * call registers its own receiver and returns only that receiver's count.
     */
    private fun deliver(msg: RemoteMessage): Int {
        var broadcasts = 0
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(c: Context, i: Intent) { broadcasts++ }
        }, IntentFilter("new_notification"))
        // Creates the messaging service and hands it the message directly, then drains the looper
        // so that posted broadcasts are delivered.
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onMessageReceived(msg)
        idle()
        return broadcasts
    }
    private fun posted(): Notification {
        val nm = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Exactly one notification must exist, read under id 1; a second delivery in the same test
        // replaces it, so the count stays at one.
        assertEquals(1, nm.allNotifications.size)
        return nm.getNotification(1)
    }
    private fun Notification.title() = extras.getCharSequence(Notification.EXTRA_TITLE).toString()
    private fun Notification.text() = extras.getCharSequence(Notification.EXTRA_TEXT).toString()

    @Test
    fun dataPushPostsNotificationOpeningHomeAndBroadcasts() {
        // A data message with title and message keys sends one broadcast.
        assertEquals(1, deliver(RemoteMessage(mapOf("title" to "Hello", "message" to "World"), null, null)))
        val n = posted()
        assertEquals("Hello", n.title())
        assertEquals("World", n.text())
        val name = app.getString(R.string.app_name)
        // The notification's channel id is the app name, and a channel with that id exists.
        assertEquals(name, n.channelId)
        assertNotNull(app.getSystemService(NotificationManager::class.java).getNotificationChannel(name))
        // The full-screen intent opens home and carries the title under the extra Push
        // Notification.
        val open = shadowOf(n.fullScreenIntent).savedIntent
        assertEquals(MagnifierHomeActivity::class.java.name, open.component!!.className)
        assertEquals("Hello", open.getStringExtra("Push Notification"))
    }

    @Test
    fun notificationPushUsesItsOwnPartWithoutBroadcastAndDataWins() {
        // A notification-only message sends no broadcast and uses its own title and body.
        assertEquals(0, deliver(RemoteMessage(emptyMap(), "Note", "Body")))
        assertEquals("Note", posted().title())
        assertEquals("Body", posted().text())
        // When both parts are present, the data part sets the title and text and the broadcast is
        // sent.
        assertEquals(1, deliver(RemoteMessage(mapOf("title" to "D", "message" to "M"), "Note", "Body")))
        assertEquals("D", posted().title())
        assertEquals("M", posted().text())
    }
}
