/*
 * Shows an exit confirmation screen. The exit card finishes this activity and every activity below
 * it in the task via finishAffinity. The no card and the back button both start
 * MagnifierHomeActivity and finish this screen. The static companion wrappers route to the same
 * private handlers as the click listeners.
 */
package com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_activities

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView

import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.R
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_helpers.AppUtils

class MagnifierExitActivity : AppCompatActivity() {
    private fun initThisViews(){
        findViewById<CardView>(R.id.exitBtn).setOnClickListener { exitAppFromButton(this, it) }
        findViewById<CardView>(R.id.noBtn).setOnClickListener { returnToHomeFromButton(this, it) }
    }

    companion object {
        @JvmStatic
        fun onExitButtonClicked(activity: MagnifierExitActivity, view: View){
            exitAppFromButton(activity, view)
        }

        @JvmStatic
        fun onNoButtonClicked(activity: MagnifierExitActivity, view: View){
            returnToHomeFromButton(activity, view)
        }

        /**
         * The view argument is not read. finishAffinity already finishes this activity as well.
         */
        private fun exitAppFromButton(activity: MagnifierExitActivity, view: View){
            activity.finish()
            activity.finishAffinity()
        }

        private fun returnToHomeFromButton(activity: MagnifierExitActivity, view: View){
            activity.moveToMainActivity()
        }
    }

    private fun moveToMainActivity(){
        val intent = Intent(this, MagnifierHomeActivity::class.java)
        startActivity(intent)
        finish()
    }

    /**
     * Back does not leave the app here; it returns to the home screen, as the no card does.
     */
    override fun onBackPressed() {
        moveToMainActivity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.setAppLang(this)
        setContentView(R.layout.activity_magnifier_exit)
        initThisViews()
    }
}
