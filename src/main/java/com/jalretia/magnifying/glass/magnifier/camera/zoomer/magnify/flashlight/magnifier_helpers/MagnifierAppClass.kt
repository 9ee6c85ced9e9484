/*
 * Application entry point that initializes Mobile Ads and Firebase, creates the process-wide
 * app-open ad helper, and replaces the DEFAULT and MONOSPACE typefaces with a bundled font.
 */
package com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_helpers

import android.app.Application
import com.google.android.gms.ads.MobileAds
import com.google.firebase.FirebaseApp

class MagnifierAppClass : Application() {

    companion object {
        var appOpenAdHelper: MagnifierOpenAdsHelper? = null
    }

    override fun onCreate() {
        super.onCreate()
        MobileAds.initialize(this) {}
        appOpenAdHelper = MagnifierOpenAdsHelper(this)

        FirebaseApp.initializeApp(this)
        TypefaceHelper.setDefaultFont(this, "DEFAULT", "fipty.ttf")
        TypefaceHelper.setDefaultFont(this, "MONOSPACE", "fipty.ttf")
    }
}
