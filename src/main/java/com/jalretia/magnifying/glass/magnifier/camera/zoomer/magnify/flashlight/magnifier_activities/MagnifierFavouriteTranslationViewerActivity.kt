/*
 * Shows one bookmarked translation, both the origin and the destination side, from the
 * TranslationEntry in the "FavouriteModel" extra. Each side offers speak, share and copy actions.
 * A speak tap goes through executeTextToSpeech, which either stops the current playback or starts
 * a worker thread running startSpeechRequest. That method swaps a fresh MediaPlayer into
 * speechMediaPlayer under the activity's lock and streams the audio. isPlaying is the flag shared
 * by taps and player callbacks: a request sets it, and completion, error, failure or a second tap
 * clear it. onDestroy releases whichever player is current.
 */
package com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_activities

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.text.ClipboardManager
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.R
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_helpers.AppAdLoader
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_helpers.AppUtils
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_models.TranslationEntry

class MagnifierFavouriteTranslationViewerActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * These defaults stay in effect only when the extra is missing. Otherwise initThisViews
     * overwrites them from the bookmark.
     */
    private var originString = "Text"
    private var destinationString = "Text"
    private var originTextLanguage = "English"
    private var destinationTextLanguage = "Africa"
    private var originTtsCode = "en"
    private var destinationTtsCode = "af-ZA"
    private var modelId: Long = 4
    private var bookMarkModel: TranslationEntry? = null
    private lateinit var clipboardManager: ClipboardManager
    /**
     * Decides whether the next speak tap starts or stops audio. The player's completion and error
     * listeners clear it, as well as the UI code.
     */
    private var isPlaying = false
    /**
     * initThisViews creates it, each speech request replaces it, and releaseSpeechPlayer sets it
     * to null. Every swap or release holds the activity's monitor.
     */
    private var speechMediaPlayer: MediaPlayer? = null

    /**
     * Acts as a toggle. Example: the first tap starts a request and sets isPlaying to true. A
     * second tap shows the toast, releases the player and sets it to false. A third tap starts a
     * new request.
     */
    private fun executeTextToSpeech(textToSpeech: String, languageCode: String) {
        try {
            when {
                isPlaying -> {
                    Toast.makeText(
                        this@MagnifierFavouriteTranslationViewerActivity,
                        getString(R.string.please_wait),
                        Toast.LENGTH_SHORT
                    ).show()
                    releaseSpeechPlayer()
                    isPlaying = false
                }
                // Without connectivity nothing is requested and isPlaying stays false.
                AppUtils.isConnectivityAvail(this) -> {
                    isPlaying = true
                    // The request runs off the UI thread because MediaPlayer.prepare() blocks
                    // until the remote stream is ready.
                    val thread = Thread { startSpeechRequest(textToSpeech, this, languageCode) }
                    thread.start()
                }
                else -> {
                    isPlaying = false
                    Toast.makeText(
                        this@MagnifierFavouriteTranslationViewerActivity,
                        getString(R.string.np_connection),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        } catch (e: Exception) {
            // Any exception here, including one from the toast or from starting the thread, leaves
            // the toggle off so the next tap can try again.
            isPlaying = false
        }
    }

    /**
     * Must run after setContentView, since every lookup is by id in the inflated layout.
     */
    private fun initThisViews() {
        clipboardManager =
            getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The first speech request releases this initial player before installing its own.
        speechMediaPlayer = MediaPlayer()
        findViewById<ImageView>(R.id.ivBack).setOnClickListener { view -> onBackClick(this, view) }
        findViewById<ImageView>(R.id.ivOriginLanguage).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivOriginShare).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivOriginCopy).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivDestinationLanguage).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivDestinationShare).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivDestinationCopy).setOnClickListener(this)
        // A missing extra leaves the default field values and the layout's own texts in place.
        bookMarkModel = intent.getParcelableExtra("FavouriteModel")
        if (bookMarkModel != null) {
            modelId = bookMarkModel!!.id.toLong()
            originString = bookMarkModel!!.originText
            destinationString = bookMarkModel!!.destinationText
            originTtsCode = bookMarkModel!!.originTtsCode
            destinationTtsCode = bookMarkModel!!.destinationTtsCode
            // The flag names serve both as the on-screen language labels and as the language names
            // in shared text.
            originTextLanguage = bookMarkModel!!.originFlagName
            destinationTextLanguage = bookMarkModel!!.destinationFlagName
            findViewById<TextView>(R.id.tvOriginLanguage).text = bookMarkModel!!.originFlagName
            findViewById<TextView>(R.id.tvOriginText).text = originString
            findViewById<TextView>(R.id.tvDestinationLanguage).text = bookMarkModel!!.destinationFlagName
            findViewById<TextView>(R.id.tvDestinationText).text = destinationString
        }
    }

    /**
     * bannerContainer must be a LinearLayout in this layout, or the cast throws.
     */
    private fun loadBannerAds() {
        AppAdLoader.loadAppAdMobBanner(
            this,
            findViewById<View>(R.id.bannerContainer) as LinearLayout
        )
    }

    /**
     * Locks on the activity, the same monitor startSpeechRequest takes. A release on the UI thread
     * and a swap on the worker thread therefore cannot interleave.
     */
    @Synchronized
    private fun releaseSpeechPlayer() {
        try {
            if (speechMediaPlayer != null) {
                // stop() is called only while playing. reset and release then free the player, and
                // nulling the field turns later calls into no-ops.
                if (speechMediaPlayer!!.isPlaying) {
                    speechMediaPlayer!!.stop()
                }
                speechMediaPlayer!!.reset()
                speechMediaPlayer!!.release()
                speechMediaPlayer = null
            }
        } catch (e: Exception) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.setAppLang(this)
        setContentView(R.layout.activity_magnifier_favourite_translation_viewer)
        // All fields and texts are filled before the banner load starts.
        initThisViews()
        loadBannerAds()
    }

    /**
     * Each side has a speak, share and copy button. A share sends plain text as "<language>
     * Text:\n<text>", for example "English  Text:\nhello", with two spaces before Text.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ivOriginLanguage -> executeTextToSpeech(originString, originTtsCode)
            // Any failure to start the share, such as no app accepting ACTION_SEND, is swallowed
            // and nothing is shown.
            R.id.ivOriginShare -> try {
                val shareIntent = Intent()
                shareIntent.action = Intent.ACTION_SEND
                shareIntent.putExtra(Intent.EXTRA_TITLE, "Original Text")
                shareIntent.putExtra(Intent.EXTRA_TEXT, "$originTextLanguage  Text:\n$originString")
                shareIntent.type = "text/plain"
                startActivity(shareIntent)
            } catch (e: Exception) {
            }
            R.id.ivOriginCopy -> {
                // The legacy android.text.ClipboardManager text setter replaces the clipboard
                // content with this plain text.
                clipboardManager.text = originString
                Toast.makeText(
                    this@MagnifierFavouriteTranslationViewerActivity,
                    getString(R.string.copied_to_clipboard),
                    Toast.LENGTH_SHORT
                ).show()
            }
            R.id.ivDestinationLanguage -> executeTextToSpeech(
                destinationString,
                destinationTtsCode
            )
            R.id.ivDestinationShare -> try {
                val shareIntent = Intent()
                shareIntent.action = Intent.ACTION_SEND
                shareIntent.putExtra(Intent.EXTRA_TITLE, "Translated Text")
                shareIntent.putExtra(
                    Intent.EXTRA_TEXT, "$destinationTextLanguage" +
                            "  Text:\n$destinationString"
                )
                shareIntent.type = "text/plain"
                startActivity(shareIntent)
            } catch (e: Exception) {
            }
            R.id.ivDestinationCopy -> {
                clipboardManager.text = destinationString
                Toast.makeText(
                    this@MagnifierFavouriteTranslationViewerActivity,
                    getString(R.string.copied_to_clipboard),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    override fun onDestroy() {
        // Releasing here stops any audio still streaming when the screen closes.
        releaseSpeechPlayer()
        super.onDestroy()
    }

    private fun onBackClick(activity: MagnifierFavouriteTranslationViewerActivity, view: View) {
        activity.onBackPressed()
    }

    companion object {
        // Streams the spoken text from Google Translate's text-to-speech endpoint
        @JvmStatic
        fun startSpeechRequest(
            textToSpeech: String,
            activity: MagnifierFavouriteTranslationViewerActivity,
            languageCode: String
        ) {
            // Uri.encode escapes spaces and the characters that would break the query string.
            // Example: "good day" becomes "&q=good%20day".
            val speakTTS = "&q=" + Uri.encode(textToSpeech)
            // Runs on the worker thread and replaces activity.speechMediaPlayer, which the UI thread
            // also releases in releaseSpeechPlayer, so the swap holds the activity's lock, and a
            // screen destroyed meanwhile gets no new player.
            val player = MediaPlayer()
            synchronized(activity) {
                activity.releaseSpeechPlayer()
                if (activity.isDestroyed) {
                    player.release()
                    return
                }
                activity.speechMediaPlayer = player
            }
            // The data source, listeners and prepare() act on the local player outside the lock,
            // so the UI thread is not held while prepare() blocks.
            try {
                player.setDataSource(
                    activity, Uri.parse(
                        "https://translate.google.com/translate_tts?ie=UTF-8$speakTTS&tl=$languageCode&client=tw-ob"
                    )
                )
                // Playback begins only when the prepared event arrives, after prepare() has loaded
                // the stream.
                player
                    .setOnPreparedListener(MediaPlayer.OnPreparedListener { mp -> mp.start() })
                player
                    .setOnCompletionListener(MediaPlayer.OnCompletionListener { activity.isPlaying = false })
                // Returning false means the error is unhandled, so MediaPlayer also calls the
                // completion listener.
                player
                    .setOnErrorListener { _: MediaPlayer?, _: Int, _: Int ->
                        activity.isPlaying = false
                        false
                    }
                player.prepare()
            } catch (e: Exception) {
                // Covers a bad source or a failed prepare(). Clearing the flag lets the next tap
                // start fresh.
                activity.isPlaying = false
                e.printStackTrace()
            }
        }
    }
}
