/*
 * Lets the user switch three sound options and reach rate, share, more-apps, privacy, feedback,
 * language and help actions. The sound flags are stored as booleans in the private "MY_PREFS_APP"
 * preferences and mirrored in fields. onResume reloads them into the fields and checkboxes, and
 * each tap flips the field, updates its checkbox and writes it back. sharedPref is assigned in
 * initializeViews during onCreate, which the lifecycle always runs before onResume reads it. Back,
 * language and help all finish this screen after starting the next one.
 */
package com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_activities

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.R
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_helpers.AppUtils

class MagnifierAppSettingsActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * These three fields mirror the stored values. They are reloaded on every resume, so a change
     * made elsewhere is picked up when the user returns.
     */
    private var isCaptureSound: Boolean = false
    private var isFlashSound: Boolean = false
    private var isFocusSound: Boolean = false
    private lateinit var sharedPref: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.setAppLang(this)
        setContentView(R.layout.activity_magnifier_settings)
        initializeViews()
    }

    override fun onResume() {
        super.onResume()
        // A missing key defaults to true, so on first launch all three sounds show as on.
        isCaptureSound = sharedPref.getBoolean("CAPTURE_SOUND_KEY", true)
        isFlashSound = sharedPref.getBoolean("FLASH_SOUND_KEY", true)
        isFocusSound = sharedPref.getBoolean("FOCUS_SOUND_KEY", true)
        findViewById<CheckBox>(R.id.checkboxCapture).isChecked = isCaptureSound
        findViewById<CheckBox>(R.id.checkboxFlash).isChecked = isFlashSound
        findViewById<CheckBox>(R.id.checkboxFocus).isChecked = isFocusSound
    }

    private fun initializeViews() {
        // The lambda routes through the companion helper, which ends up in the overridden
        // onBackPressed.
        findViewById<ImageView>(R.id.ivBack).setOnClickListener { onBackClicked(this, it) }
        sharedPref = getSharedPreferences("MY_PREFS_APP", Context.MODE_PRIVATE)
        // The activity itself is the single listener for every row. onClick dispatches on the view
        // id.
        findViewById<ConstraintLayout>(R.id.captureSoundLayout).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.flashSoundLayout).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.focusSoundLayout).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.rateLayout).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.shareLayout).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.moreLayout).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.privacyLayout).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.feedbackLayout).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.languageLayout).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.helpLayout).setOnClickListener(this)
    }

    /**
     * The default back behavior is replaced: back always starts the home screen and closes this
     * one, instead of returning to whatever opened settings.
     */
    override fun onBackPressed() {
        startActivity(Intent(this, MagnifierHomeActivity::class.java))
        finish()
    }


    override fun onClick(v: View?) {
        // A null view matches no branch, so nothing happens.
        when (v?.id) {
            R.id.captureSoundLayout -> {
                // Each branch inverts the flag, then updates the checkbox and stores the new
                // value. For example, a stored true becomes false on one tap and true again on the
                // next. apply() updates the in-memory preferences at once and writes to disk
                // asynchronously.
                if (isCaptureSound) {
                    isCaptureSound = false
                    findViewById<CheckBox>(R.id.checkboxCapture).isChecked = isCaptureSound
                    sharedPref.edit().putBoolean("CAPTURE_SOUND_KEY", isCaptureSound).apply()
                } else {
                    isCaptureSound = true
                    findViewById<CheckBox>(R.id.checkboxCapture).isChecked = isCaptureSound
                    sharedPref.edit().putBoolean("CAPTURE_SOUND_KEY", isCaptureSound).apply()
                }
            }
            R.id.flashSoundLayout -> {
                // The flash toggle follows the same flip-update-store steps, using
                // FLASH_SOUND_KEY.
                if (isFlashSound) {
                    isFlashSound = false
                    findViewById<CheckBox>(R.id.checkboxFlash).isChecked = isFlashSound
                    sharedPref.edit().putBoolean("FLASH_SOUND_KEY", isFlashSound).apply()
                } else {
                    isFlashSound = true
                    findViewById<CheckBox>(R.id.checkboxFlash).isChecked = isFlashSound
                    sharedPref.edit().putBoolean("FLASH_SOUND_KEY", isFlashSound).apply()
                }
            }
            R.id.focusSoundLayout -> {
                // The focus toggle follows the same steps, using FOCUS_SOUND_KEY.
                if (isFocusSound) {
                    isFocusSound = false
                    findViewById<CheckBox>(R.id.checkboxFocus).isChecked = isFocusSound
                    sharedPref.edit().putBoolean("FOCUS_SOUND_KEY", isFocusSound).apply()
                } else {
                    isFocusSound = true
                    findViewById<CheckBox>(R.id.checkboxFocus).isChecked = isFocusSound
                    sharedPref.edit().putBoolean("FOCUS_SOUND_KEY", isFocusSound).apply()
                }
            }
            R.id.languageLayout -> {
                startActivity(Intent(this, MagnifierLanguageSelectionActivity::class.java))
                // Finishing here means going back from the language screen does not return to this
                // screen.
                finish()
            }
            R.id.helpLayout -> {
                // The intro's Done and Skip both start a new settings screen, which replaces the
                // one finished here.
                startActivity(Intent(this, MagnifierAppIntroActivity::class.java))
                finish()
            }
            R.id.rateLayout -> {
                AppUtils.rateOurApp(this)
            }
            R.id.shareLayout -> {
                AppUtils.shareOurApp(this)
            }
            R.id.moreLayout -> {
                AppUtils.moreOurApps(this)
            }
            R.id.privacyLayout -> {
                AppUtils.privacyOurApp(this)
            }
            R.id.feedbackLayout -> {
                // The feedback action is given this fixed message text along with the context.
                AppUtils.feedbackOurApp("I have feedback for your application.", this)
            }
        }
    }


    companion object {
        @JvmStatic
        fun onBackClicked(activity: MagnifierAppSettingsActivity, view: View) {
            activity.onBackPressed()
        }
    }
}
