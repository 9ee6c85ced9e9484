/*
 * Opens the privacy policy page, whose URL is stored in the privacy_policy string resource, in a
 * WebView with JavaScript, DOM storage and zoom controls enabled. PolicyWebViewClient shows the
 * MKLoader spinner while each page loads and hides it when loading ends.
 */
package com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_activities

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.R
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_helpers.AppUtils
import com.tuyenmonkey.mkloader.MKLoader

class MagnifierPolicyViewerActivity : AppCompatActivity() {

    private fun initPrivacyViews() {
        findViewById<WebView>(R.id.webView).let {
            it.settings.javaScriptEnabled = true
            it.settings.domStorageEnabled = true
            it.settings.builtInZoomControls = true
            it.loadUrl(getString(R.string.privacy_policy))
            it.webViewClient = PolicyWebViewClient()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.setAppLang(this)
        setContentView(R.layout.activity_magnifier_policies_viewer)
        initPrivacyViews()
    }

    /**
     * This is an inner class so it can call the activity's findViewById. The spinner is shown
     * again for each new page or redirect that starts loading.
     */
    inner class PolicyWebViewClient : WebViewClient() {

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            findViewById<MKLoader>(R.id.mkLoader).visibility = View.GONE
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            findViewById<MKLoader>(R.id.mkLoader).visibility = View.VISIBLE
        }
    }
}
