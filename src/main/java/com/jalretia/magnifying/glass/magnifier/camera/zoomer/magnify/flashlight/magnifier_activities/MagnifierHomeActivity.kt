/*
 * Runs a magnifier app's home screen. It shows a two-column grid whose taps open the camera,
 * gallery, pro and settings screens, sometimes after a full-screen ad. It also handles banner ads,
 * storage and camera permissions, an in-app review prompt and Play in-app updates. onCreate builds
 * the views and update manager first, because the review, update and ad steps after it depend on
 * them. The ad path runs showInterstitialOrLaunch, then a one-second delayed showAdThenLaunch,
 * then AdDismissCallback, which finally opens the chosen screen; its loading dialog, handler and
 * counter live in the companion object and are shared by every instance.
 */
package com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_activities

import android.Manifest
import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import results.TranslationResultHolder
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.R
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_adapters.HomeItemAdapter
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_helpers.AppAdLoader
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_helpers.AppBillingHelper
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_helpers.AppUtils
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_helpers.MainItemsProvider
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_models.AppItem
import dialogs.ExitConfirmDialog
import dialogs.PermissionDialog
import listeners.ExitConfirmListener
import listeners.PermissionAllowListener
import java.io.File

/**
 * Implements InstallStateUpdatedListener so the Play update manager can report download and
 * install progress to onStateUpdate; registration happens in onResume and is removed in onPause,
 * so progress arrives only while the screen is in front.
 */
class MagnifierHomeActivity : AppCompatActivity(), InstallStateUpdatedListener {
    /**
     * Created in initializeViews; onResume and onPause use it, so initializeViews must run in
     * onCreate before either of them.
     */
    private lateinit var appUpdateManager: AppUpdateManager
    /**
     * The update-info request made once in initializeViews; initInAppUpdate and both request
     * methods dereference it with !!, so calling them before initializeViews throws. Listeners
     * added after the task completes still run, which lets requestImmediateAppUpdate reuse it.
     */
    private var appUpdateInfoTask: Task<AppUpdateInfo>? = null
    private lateinit var exitDialog: ExitConfirmDialog
    private lateinit var loaderHelper: AppBillingHelper

    /**
     * Creates the folder for captured images, a fixed chain of nested folders under the public
     * Pictures directory, when shared storage is mounted; otherwise only a toast appears. An
     * existing folder is left as it is.
     */
    private fun callForDirectories(){
        val path: String
        val dirExist: File

        if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED){
            Toast.makeText(this, "No Storage Available", Toast.LENGTH_SHORT).show()
        }else{
            path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath + File.separator + "2020 Magnifier" + File.separator + "Captured Images" + File.separator
            dirExist = File(path)
            if (!dirExist.exists()){
                dirExist.mkdirs()
                Log.d("DIRECTORYLOGGER:","Dir make SavedWhatsResume")
            }
        }
    }

    /**
     * Runs on every onStart: with all four permissions granted it goes straight to
     * callForDirectories, otherwise it shows the explanation dialog, whose allow button asks for
     * all four at once with request code 1. Because this repeats on each start, a user who
     * declined sees the dialog again the next time the screen starts.
     */
    private fun callForPermissions(){
        val permissionGiven = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED

        if (permissionGiven){
            callForDirectories()
        }else{
            // Errors from building or showing the dialog are swallowed so onStart carries on.
            try {
                PermissionDialog(this, object : PermissionAllowListener {
                    override fun onPermissionsAllowClicked() {
                        ActivityCompat.requestPermissions(this@MagnifierHomeActivity, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO), 1)
                    }
                }).show()
            }catch (e:Exception){

            }
        }

    }

    /**
     * Dismisses the shared loading dialog only if it exists and is showing; the reference stays
     * set, so onDestroy clears it separately.
     */
    private fun hideLoading(activity: Activity){
        if (adActivityProgressDialog != null){
            if (adActivityProgressDialog?.isShowing!!){
                adActivityProgressDialog?.dismiss()
            }
        }
    }


    /**
     * Asks Play for a review flow each time onCreate runs; ReviewTaskListener launches it over
     * this activity when the request succeeds.
     */
    private fun initInAppReview(){
        val manager = ReviewManagerFactory.create(applicationContext ?: this)
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener(ReviewTaskListener(manager, this))
    }

    /**
     * When the update info arrives, hands it with a holder for this activity to
     * invokeImmediateUpdateCallback, which starts an immediate update only if one is available and
     * allowed.
     */
    private fun initInAppUpdate(){
        appUpdateInfoTask!!.addOnSuccessListener { appUpdateInfo ->
            invokeImmediateUpdateCallback(TranslationResultHolder(this), appUpdateInfo)
        }
    }

    /**
     * Public because AdDismissCallback calls it to load the next interstitial once the shown one
     * is closed.
     */
    fun initInterstitialAd(){
        AppAdLoader.loadAppAdFullScreenAd(this)
    }
    /**
     * Must run first in onCreate, since it sets appUpdateManager and appUpdateInfoTask for later
     * calls. The value the adapter hands to its callback goes to handleMainItem as the item type,
     * so the list order from MainItemsProvider has to agree with the numbers handled there.
     */
    private fun initializeViews(){
        appUpdateManager = AppUpdateManagerFactory.create(this)
        appUpdateInfoTask = appUpdateManager.appUpdateInfo
        loaderHelper = AppBillingHelper(this)

        // Quitting calls finish for this screen and then finishAffinity, which also closes the
        // activities below it in the task that share its affinity.
        exitDialog = ExitConfirmDialog(this,object : ExitConfirmListener{
            override fun quitTheApp() {
                this@MagnifierHomeActivity.finish()
                this@MagnifierHomeActivity.finishAffinity()
            }

        })

        val spanCount = 2
        val gridLayoutManager = GridLayoutManager(this, spanCount)
        val mainItemsList: ArrayList<AppItem> = MainItemsProvider.fillMainItemsList(this)
        val homeItemAdapter = HomeItemAdapter(this, mainItemsList) { position -> handleMainItem(position) }
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = gridLayoutManager
        findViewById<RecyclerView>(R.id.recyclerView).adapter = homeItemAdapter
    }


    // An interstitial is shown before every third screen opened from the home list
    private fun showInterstitialOrLaunch(intent: Intent) {
        // adDisplayCounter counts every tap routed here, whether an ad shows or not: starting from
        // 0, taps 1, 4, 7 and so on get the ad when one is loaded, and if none is loaded on tap 1
        // the next chance is tap 4. Being static, the counter carries across instances within the
        // process.
        if (AppAdLoader.staticInterstitialAd != null && adDisplayCounter % 3 == 0) {
            showLoading(this@MagnifierHomeActivity)
            // Handler() binds to the current thread's looper, here the main thread, and replaces
            // any handler stored earlier in the companion object.
            adActivityHandler = Handler()
            // The one-second delay keeps the "Loading" dialog visible before the ad appears; the
            // posted runnable still runs if the activity is paused in between, and is removed when
            // it is destroyed.
            adActivityHandler?.postDelayed(
                { showAdThenLaunch(intent) }, 1000
            )
        } else {
            startActivity(intent)
        }
        adDisplayCounter++
    }


    /**
     * Maps the item type to a screen: 0 camera, 1 gallery, 2 pro, 3 settings, and any other value
     * does nothing. The pro screen opens at once without an ad and without advancing
     * adDisplayCounter. For example, tapping gallery, pro, then camera uses counter values 0 and
     * 1, so only the gallery tap may get the ad.
     */
    private fun handleMainItem(itemType: Int) {
        val intent: Intent = when (itemType) {
            0 -> Intent(this, MagnifierCamActivity::class.java)
            1 -> Intent(this, MagnifierAppGalleryActivity::class.java)
            2 -> Intent(this, MagnifierProActivity::class.java)
            3 -> Intent(this, MagnifierAppSettingsActivity::class.java)
            else -> {
                return
            }
        }
        if (itemType == 0 || itemType == 1 || itemType == 3) {
            showInterstitialOrLaunch(intent)
        } else {
            startActivity(intent)
        }
    }

    /**
     * Runs from the delayed handler post: it first removes the loading dialog, then either opens
     * the screen directly or shows the ad and leaves opening it to AdDismissCallback.
     */
    private fun showAdThenLaunch(intent: Intent) {
        hideLoading(this)
        // The check happened a second earlier, in showInterstitialOrLaunch; an ad cleared since
        // then opens the screen directly.
        if (AppAdLoader.staticInterstitialAd == null) {
            startActivity(intent)
            return
        }
        AppAdLoader.staticInterstitialAd!!.show(this@MagnifierHomeActivity)
        Log.e("InterstitialLogger", "onAdLoaded: Interstitial Showed")
        val callback = MagnifierHomeActivity.AdDismissCallback(this, intent)

        // The target screen is opened once the ad is closed
        AppAdLoader.staticInterstitialAd!!.fullScreenContentCallback = callback

        Log.d("Handler", "Running Handler")
    }

    /**
     * Loads a banner into the layout's bannerContainer view, so setContentView must have run
     * before this.
     */
    private fun loadBannerAds(){
        AppAdLoader.loadAppAdMobBanner(this,findViewById(R.id.bannerContainer))
    }
    /**
     * Starts a flexible update with request code 2 when one is available and that type is allowed;
     * onActivityResult handles code 2 and onStateUpdate follows the background download.
     */
    private fun requestFlexibleAppUpdate(){

        appUpdateInfoTask!!.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
            ){
                appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    // flexible update
                    AppUpdateType.FLEXIBLE,
                    this,
                    // activity result code
                    2
                )
            }
        }
    }

    /**
     * Starts an immediate update with request code 1 under the same conditions for the immediate
     * type; it adds a new listener to the shared task, which runs at once if the info has already
     * arrived. Reached through invokeImmediateUpdateCallback.
     */
    private fun requestImmediateAppUpdate(){
        appUpdateInfoTask!!.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            ){
                appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    // immediate update
                    AppUpdateType.IMMEDIATE,
                    this,
                    // activity result code
                    1
                )
            }
        }
    }

    /**
     * Both update request codes share the same handling: RESULT_OK and RESULT_CANCELED each show a
     * toast, and any other result code shows nothing. Permission answers arrive in
     * onRequestPermissionsResult instead, so their request code 1 does not clash with the
     * update's.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode){
            1 -> {
                if (resultCode == Activity.RESULT_OK){
                    Toast.makeText(this, "App is updated successfully.", Toast.LENGTH_SHORT).show()
                }else if (resultCode == Activity.RESULT_CANCELED){
                    Toast.makeText(this, "App Update failed\nTry again later.", Toast.LENGTH_SHORT).show()
                }
            }
            2 -> {
                if (resultCode == Activity.RESULT_OK){
                    Toast.makeText(this, "App is updated successfully.", Toast.LENGTH_SHORT).show()
                }else if (resultCode == Activity.RESULT_CANCELED){
                    Toast.makeText(this, "App Update failed\nTry again later.", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Back shows the exit confirmation instead of leaving; if showing it throws, the press is
     * dropped.
     */
    override fun onBackPressed() {

        try {
            exitDialog.show()
        } catch (e: Exception) {
            // ignore
        }

    }


    /**
     * AppUtils.setAppLang runs before setContentView inflates the layout, and initializeViews sets
     * the update manager and task before initInAppUpdate reads them; the banner needs the inflated
     * layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.setAppLang(this)
        setContentView(R.layout.activity_magnifier_home)

        initializeViews()
        initInAppReview()
        initInAppUpdate()

        loadBannerAds()
        initInterstitialAd()
    }

    override fun onDestroy() {
        // The shared handler and dialog are made together; when this screen made them, they must
        // not outlive it.
        if (adActivityProgressDialog?.ownerActivity == this) {
            // Removing all pending messages drops a delayed showAdThenLaunch, so neither an ad nor
            // a screen is started from a destroyed activity.
            adActivityHandler?.removeCallbacksAndMessages(null)
            adActivityHandler = null
            hideLoading(this)
            adActivityProgressDialog = null
        }
        super.onDestroy()
    }

    /**
     * Pairs with registerListener in onResume; while paused, no state updates reach onStateUpdate.
     */
    override fun onPause() {
        appUpdateManager.unregisterListener(this)
        super.onPause()
    }

    /**
     * Only request code 1 and the first entry, READ_EXTERNAL_STORAGE in the order
     * callForPermissions asks for, are checked; a grant shows a toast and creates the image
     * folder, and a denial passes silently.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED){
            Toast.makeText(this, getString(R.string.permissions_granted), Toast.LENGTH_SHORT).show()
            callForDirectories()
        }
    }

    /**
     * Fetches fresh update info on every resume, so an update that finished downloading while the
     * listener was unregistered still brings up the restart snackbar.
     */
    override fun onResume() {
        super.onResume()

        appUpdateManager.registerListener(this)
        // This local task shadows the field and is a separate request from the one made in
        // initializeViews.
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                showSnackbarForAppRestart()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        callForPermissions()
    }

    /**
     * DOWNLOADING makes the progress bar visible, the end states hide it, and DOWNLOADED offers
     * the restart snackbar. INSTALLING only shows a toast, and other statuses such as PENDING
     * leave the screen unchanged.
     */
    override fun onStateUpdate(state: InstallState) {
        when(state.installStatus()){
            InstallStatus.DOWNLOADING -> {
                if(findViewById<ProgressBar>(R.id.progressBar).visibility == View.GONE){
                    findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
                }
                val downloaded = state.bytesDownloaded()
                val total = state.totalBytesToDownload()
            }
            InstallStatus.DOWNLOADED -> {
                findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                showSnackbarForAppRestart()
            }
            InstallStatus.FAILED -> {
                findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                Toast.makeText(this, "App update failed.", Toast.LENGTH_SHORT).show()
            }
            InstallStatus.CANCELED -> {
                findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                Toast.makeText(this, "App update cancelled.", Toast.LENGTH_SHORT).show()
            }
            InstallStatus.INSTALLING -> {
                Toast.makeText(this, "App update installing.", Toast.LENGTH_SHORT).show()
            }
            InstallStatus.INSTALLED -> {
                findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                Toast.makeText(this, "App update installed", Toast.LENGTH_SHORT).show()
            }
        }
    }


    /**
     * Replaces any earlier shared dialog with a new non-cancelable one, so the user cannot dismiss
     * it while the ad is pending, and shows it only when the activity is not finishing. It is
     * stored in the companion object, where hideLoading and onDestroy find it.
     */
    private fun showLoading(activity: Activity) {
        if (adActivityProgressDialog != null) {
            adActivityProgressDialog?.dismiss()
            adActivityProgressDialog = null
        }
        adActivityProgressDialog = ProgressDialog(activity)
        adActivityProgressDialog?.setTitle("Loading")
        adActivityProgressDialog?.setMessage("Please wait..")
        adActivityProgressDialog?.setCancelable(false)
        if (!adActivityProgressDialog?.isShowing!! && !activity.isFinishing) {
            adActivityProgressDialog?.show()
        }

    }




    /**
     * Set on the shown interstitial so the chosen screen opens afterwards, whether the ad is
     * closed or fails to show. It holds the activity for as long as the ad keeps this callback.
     */
    class AdDismissCallback(private val activity: MagnifierHomeActivity, private val intent: Intent) :
        FullScreenContentCallback() {
        override fun onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent()
            // Loading the next ad is tried first, and any exception from it is printed so
            // startActivity below still runs.
            try {
                Log.e("InterstitialLogger", "onAdLoaded: Interstitial Dismissed")
                activity.initInterstitialAd()
            }catch (e:Exception){
                e.printStackTrace()
            }
            activity.startActivity(intent)
        }

        // An ad that cannot show must not keep the chosen screen from opening.
        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            super.onAdFailedToShowFullScreenContent(adError)
            activity.startActivity(intent)
        }
    }
    /**
     * LENGTH_INDEFINITE keeps the snackbar up with no timeout; it is anchored to the layout's
     * mainLayout view.
     */
    private fun showSnackbarForAppRestart() {
        val rootView = findViewById<View>(R.id.mainLayout)

        val snackbar = Snackbar.make(rootView, "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE)
        val displayLabel = "Restart App"

        // The action installs the downloaded update and restarts the app
        snackbar.setAction(displayLabel) { onRestartClicked(this, it) }

        val textColor = this.getResources().getColor(R.color.colorPrimary)
        snackbar.setActionTextColor(textColor)

        snackbar.show()
    }
    /**
     * completeUpdate installs a downloaded flexible update and restarts the app; it is reached
     * from the snackbar action through onRestartClicked.
     */
    private fun restartAfterUpdate(){
        appUpdateManager.completeUpdate()
    }


    /**
     * Receives the result of requestReviewFlow; on success it keeps the ReviewInfo and launches
     * the review flow over the activity, and on failure it clears the stored info.
     */
    class ReviewTaskListener(private val reviewManager: ReviewManager,
                             private val activity: Activity
    ): OnCompleteListener<ReviewInfo>{
        private var reviewInfo: ReviewInfo? = null

        override fun onComplete(task: Task<ReviewInfo>) {
            if (task.isSuccessful){
                // got the review object
                Log.d("MAgniLogger:", "Review object Success")
                reviewInfo = task.result
                val reviewFlow: Task<Void> = reviewManager.launchReviewFlow(activity, reviewInfo!!)
                reviewFlow.addOnCompleteListener(ReviewCompletionLogger())
            }else{
                // error finding review object
                Log.d("MAgniLogger:", "Review object Failed")
                reviewInfo = null
            }
        }

        /**
         * Only logs how the launched flow ended; nothing else depends on it.
         */
        class ReviewCompletionLogger: OnCompleteListener<Void>{
            override fun onComplete(task: Task<Void>) {
                if (task.isSuccessful){
                    Log.d("MAgniLogger:", "Review Task Done")
                }else{
                    Log.d("MAgniLogger:", "Review Task Failed")
                }
            }

        }

    }

    /**
     * Members here are static, so they are shared by every instance of the screen and outlive
     * recreation, such as a rotation, for as long as the process lives.
     */
    companion object {
        /**
         * The dialog, handler and counter serve the interstitial path; onDestroy clears the first
         * two only when the dialog's owner is the instance being destroyed.
         */
        var adActivityProgressDialog: ProgressDialog? = null
        var adActivityHandler: Handler? = null
        var adDisplayCounter = 0

        /**
         * Forwards the snackbar tap to restartAfterUpdate on the given activity.
         */
        @JvmStatic
        fun onRestartClicked(activity: MagnifierHomeActivity, view: View) {
            activity.restartAfterUpdate()
        }

        /**
         * Takes the update info as Any and casts it, so a value of another type throws
         * ClassCastException; holder.activity must likewise be a MagnifierHomeActivity. It calls
         * requestImmediateAppUpdate only when an immediate update is both available and allowed.
         */
        @JvmStatic
        fun invokeImmediateUpdateCallback(holder: TranslationResultHolder, result: Any) {
            val appUpdateInfo = result as AppUpdateInfo
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            ){
                (holder.activity as MagnifierHomeActivity).requestImmediateAppUpdate()
            }
        }
    }

}
