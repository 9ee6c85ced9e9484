/*
 * Static helpers that hand the user off to other apps through intents, apply the saved app
 * language to resources, and check for a network. The link, share and feedback helpers each build
 * one intent from string resources, start it, and catch any exception, so a missing handler is
 * never passed on to the caller. setAppLang reads the code saved under APP_LANGUAGE_KEY in the
 * MY_PREFS_APP preferences and pushes it into the default Locale and the context's resource
 * configuration, so strings resolved afterwards through those resources follow it.
 */
package com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_helpers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.R
import java.util.Locale

class AppUtils {

    companion object{
        /**
         * Name of the private SharedPreferences file that setAppLang reads the language code from,
         * under APP_LANGUAGE_KEY.
         */
        const val MY_PREFS_APP="MY_PREFS_APP"
        const val APP_LANGUAGE_KEY="APP_LANGUAGE_KEY"
        const val FOCUS_SOUND_KEY="FOCUS_SOUND_KEY"
        const val CAPTURE_SOUND_KEY="CAPTURE_SOUND_KEY"
        const val FLASH_SOUND_KEY="FLASH_SOUND_KEY"
        /**
         * Opens the more_apps_link string as a URI with ACTION_VIEW. Any failure, such as no app
         * being able to handle the link, is swallowed without logging.
         */
        fun moreOurApps(mContext: Context) {
            try {
                val marketLink = mContext.getString(R.string.more_apps_link)
                val intentMarket = Intent(Intent.ACTION_VIEW, Uri.parse(marketLink))
                mContext.startActivity(intentMarket)
            } catch (c: Exception) {

            }
        }

        /**
         * Same pattern as moreOurApps, using the rate_app string; privacyOurApp does the same with
         * privacy_policy.
         */
        fun rateOurApp(mContext: Context) {
            try {
                val marketLink = mContext.getString(R.string.rate_app)
                val intentMarket = Intent(Intent.ACTION_VIEW, Uri.parse(marketLink))
                mContext.startActivity(intentMarket)
            } catch (c: Exception) {

            }
        }

        fun shareOurApp(mContext: Activity) {
            try {
                val sharingIntent = Intent(Intent.ACTION_SEND)
                sharingIntent.type = "text/plain"
                val shareBody = mContext.getString(R.string.share_app)
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Try this App.")
                // The body is the fixed prefix followed directly by the share_app string with no
                // separator, so a string of "X" gives "Try this App.X".
                sharingIntent.putExtra(Intent.EXTRA_TEXT, "Try this App.$shareBody")
                mContext.startActivity(Intent.createChooser(sharingIntent, "Share App with.."))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Sends to a fixed mailto recipient through ACTION_SENDTO, with the app name as subject
         * and the caller's text as body. Failures are printed and not rethrown.
         */
        fun feedbackOurApp(text: String, mContext: Context) {
            try {
                val emailIntent = Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                    "mailto", "feedback@example.com", null))
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, mContext
                        .getString(R.string.app_name))
                emailIntent.putExtra(Intent.EXTRA_TEXT, text)
                mContext.startActivity(Intent.createChooser(emailIntent, "Send your feedback"))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun privacyOurApp(mContext: Context) {
            try {
                val marketLink = mContext.getString(R.string.privacy_policy)
                val intentMarket = Intent(Intent.ACTION_VIEW, Uri.parse(marketLink))
                mContext.startActivity(intentMarket)
            } catch (c: Exception) {

            }
        }

        fun setAppLang(mContext: Context) {
            val prefs = mContext.getSharedPreferences(
                MY_PREFS_APP,
                Context.MODE_PRIVATE
            )
            // Falls back to "en" when no language has been saved.
            val mLocale = prefs.getString(APP_LANGUAGE_KEY, "en")
            val locale = Locale(mLocale!!)
            // This also changes the JVM-wide default, so any formatting that uses
            // Locale.getDefault follows the app language too.
            Locale.setDefault(locale)
            val config = Configuration()
            config.locale = locale
            mContext.resources.updateConfiguration(config, mContext.resources.displayMetrics)
        }
        /**
         * Returns false when there is no active network, when it is not connected, or when reading
         * it throws. In the last case the exception is printed and the device is treated as
         * offline.
         */
        fun isConnectivityAvail(mContext: Context): Boolean {
            val connectivityManager = mContext
                    .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            var activeNetwork: NetworkInfo? = null
            try {
                activeNetwork = connectivityManager.activeNetworkInfo
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return activeNetwork != null && activeNetwork.isConnected
        }
    }
}
