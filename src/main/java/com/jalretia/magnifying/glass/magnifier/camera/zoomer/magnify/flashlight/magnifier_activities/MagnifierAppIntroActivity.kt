/*
 * Shows a three-slide introduction using the AppIntro library. Every slide uses the primary color
 * as its background and opaque white (-1 as an ARGB int) for its text. Whether the user presses
 * Done or Skip, the same thing happens: the settings screen opens and this screen finishes, so the
 * intro is not left on the back stack. It is started from the settings screen's help row.
 */
package com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_activities

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.github.appintro.AppIntro
import com.github.appintro.AppIntroFragment
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.R

class MagnifierAppIntroActivity : AppIntro() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addSlide(
            AppIntroFragment.newInstance(
                title = getString(R.string.main_magnify),
                description = getString(R.string.intro_des_txt_main_magnify),
                imageDrawable = R.drawable.ic_magnifier_icon_tot,
                backgroundColor = resources.getColor(R.color.colorPrimary),
                titleColor = -1,
                descriptionColor = -1
            )
        )
        addSlide(
            AppIntroFragment.newInstance(
                title = getString(R.string.main_magnify_trans),
                description = getString(R.string.intro_des_main_magnify_trans),
                imageDrawable = R.drawable.ic_language_icon_tot,
                backgroundColor = resources.getColor(R.color.colorPrimary),
                titleColor = -1,
                descriptionColor = -1
            )
        )
        addSlide(
            AppIntroFragment.newInstance(
                title = getString(R.string.main_premium_version),
                description = getString(R.string.intro_des_main_premium_version),
                imageDrawable = R.drawable.ic_premium_app_icon_tot,
                backgroundColor = resources.getColor(R.color.colorPrimary),
                titleColor = -1,
                descriptionColor = -1
            )
        )
        // In AppIntro, wizard mode shows a back control in place of Skip. Locking the system back
        // button keeps the user moving forward through the slides.
        isWizardMode = true
        isSystemBackButtonLocked = true
    }

    override fun onDonePressed(currentFragment: Fragment?) {
        // The library's handling runs first, before navigating away.
        super.onDonePressed(currentFragment)
        startActivity(Intent(this, MagnifierAppSettingsActivity::class.java))
        finish()
    }

    override fun onSkipPressed(currentFragment: Fragment?) {
        // Skipping takes the same path as Done, so both lead to settings.
        super.onSkipPressed(currentFragment)
        startActivity(Intent(this, MagnifierAppSettingsActivity::class.java))
        finish()
    }
}
