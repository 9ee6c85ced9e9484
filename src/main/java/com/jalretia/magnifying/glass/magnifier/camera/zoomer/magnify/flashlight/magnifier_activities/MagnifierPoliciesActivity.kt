/*
 * Gate screen shown at launch: if InstallPrefs already records that the user agreed, it forwards
 * straight to the home screen. Otherwise it waits for the agree card, which saves the flag and
 * moves on, or opens the policy viewer from the link.
 */
package com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_activities

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.R
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_helpers.AppUtils

class MagnifierPoliciesActivity : AppCompatActivity() {
    private lateinit var appPrefs: SharedPreferences
    private var isFirstTimeApp = true
    private fun initPrivacyPolicyActivityViews(){
        appPrefs = getSharedPreferences("InstallPrefs", MODE_PRIVATE)
        isFirstTimeApp = appPrefs.getBoolean("isFirstTimeApp", true)
        // finish() inside moveToMain does not return from this method, so the listeners below are
        // still attached.
        if (!isFirstTimeApp)
            moveToMain()
        findViewById<CardView>(R.id.cvAgree).setOnClickListener { agreeClick(this, it) }
        findViewById<TextView>(R.id.tvPrivacyPolicy).setOnClickListener { policyLinkClick(this, it) }
    }

    private fun moveToMain() {
        startActivity(Intent(this, MagnifierHomeActivity::class.java))
        finish()
    }


    companion object {
        @JvmStatic
        fun agreeClick(currentActivity: MagnifierPoliciesActivity, v: View) {
            // Clearing the flag before leaving makes every later launch skip this screen.
            currentActivity.appPrefs.edit()
                .putBoolean("isFirstTimeApp",false)
                .apply()
            currentActivity.moveToMain()
        }

        fun policyLinkClick(currentActivity: MagnifierPoliciesActivity, v: View) {
            // This activity is not finished here, so back from the viewer returns to the agree
            // screen.
            currentActivity.startActivity(Intent(currentActivity, MagnifierPolicyViewerActivity::class.java))
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.setAppLang(this)
        setContentView(R.layout.activity_magnifier_policies)
        initPrivacyPolicyActivityViews()
    }

}
