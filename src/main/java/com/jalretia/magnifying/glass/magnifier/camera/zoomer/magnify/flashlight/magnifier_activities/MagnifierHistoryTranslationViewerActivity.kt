/*
 * Shows one saved translation, the source text and the translated text with their language names,
 * and lets the user hear, share or copy either side. onCreate sets the language, inflates the
 * layout, wires the buttons, fills the fields from the "SavedTranslation" extra and then loads a
 * banner. Every button except back goes through one onClick that switches on the view id. Speech
 * streams through a MediaPlayer that a worker thread sets up; isPlaying makes a second tap stop
 * the sound. releaseSpeechPlayer locks the activity, so the UI thread and the worker never free or
 * swap the player at the same moment.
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
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_models.SavedTranslation


class MagnifierHistoryTranslationViewerActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * These defaults stay in use when no extra arrives, because only the let block below
     * overwrites them.
     */
    private var originTextString : String = "Text"
    private var destinationTextString : String = "Text"
    private var originTextLanguage : String = "English"
    private var destinationTextLanguage : String = "Africa"
    private var modelId : Long = 1L
    private var originTtsCode : String = "en"
    private var destinationTtsCode : String = "af-ZA"
    private var historyModel : SavedTranslation? = null
    /**
     * Holds the one live player. The worker thread replaces it, and releaseSpeechPlayer clears it
     * to null.
     */
    private var speechMediaPlayer: MediaPlayer? = null
    /**
     * Goes true as soon as a request starts, even while the stream is still loading. It goes false
     * on completion, on error, on failure, or when the next tap stops playback.
     */
    private var isPlaying = false
    private lateinit var clipboardManager : ClipboardManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.setAppLang(this)
        setContentView(R.layout.activity_magnifier_history_translation_viewer)
        initHistoryTranslationViews()
        loadBannerAds()
    }

    private fun initHistoryTranslationViews() {
        clipboardManager = this.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // This first player does nothing until the first speech request or onDestroy releases it.
        speechMediaPlayer = MediaPlayer()
        // Positions 1 to 6 are the speak, share and copy buttons for each side, and positions 7 to
        // 10 are the four text views filled below.
        val constraintSet = arrayOf(R.id.ivBack, R.id.ivOriginLanguage, R.id.ivOriginShare, R.id.ivOriginCopy, R.id.ivDestinationLanguage, R.id.ivDestinationShare, R.id.ivDestinationCopy, R.id.tvOriginLanguage, R.id.tvOriginText, R.id.tvDestinationLanguage, R.id.tvDestinationText)
        findViewById<ImageView>(constraintSet[0]).setOnClickListener { onBackClicked(this, it) }
        findViewById<ImageView>(constraintSet[1]).setOnClickListener(this)
        findViewById<ImageView>(constraintSet[2]).setOnClickListener(this)
        findViewById<ImageView>(constraintSet[3]).setOnClickListener(this)
        findViewById<ImageView>(constraintSet[4]).setOnClickListener(this)
        findViewById<ImageView>(constraintSet[5]).setOnClickListener(this)
        findViewById<ImageView>(constraintSet[6]).setOnClickListener(this)

        // The value is null when the activity is started without this extra. The text views then
        // keep their layout text and the fields keep their defaults.
        historyModel = intent.getParcelableExtra("SavedTranslation")
        if (historyModel != null) {
            val dataModel = historyModel
            dataModel?.let {
                modelId = it.id
                originTextString = it.originText
                destinationTextString = it.destinationText
                originTtsCode = it.originTtsCode
                destinationTtsCode = it.destinationTtsCode
                originTextLanguage = it.originFlagName
                destinationTextLanguage = it.destinationFlagName

                // The language labels show the flag names stored with the translation.
                findViewById<TextView>(constraintSet[7]).text = historyModel!!.originFlagName
                findViewById<TextView>(constraintSet[8]).text = originTextString
                findViewById<TextView>(constraintSet[9]).text = historyModel!!.destinationFlagName
                findViewById<TextView>(constraintSet[10]).text = destinationTextString
            }
        }
    }

    private fun loadBannerAds() {
        AppAdLoader.loadAppAdMobBanner(this, findViewById<LinearLayout>(R.id.bannerContainer))
    }

    override fun onDestroy() {
        // releaseSpeechPlayer takes the same activity lock as the worker's swap, so this release
        // and a swap never interleave.
        releaseSpeechPlayer()
        super.onDestroy()
    }

    @Synchronized
    private fun releaseSpeechPlayer() {
        try {
            val mediaPlayer = speechMediaPlayer
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying) {
                    speechMediaPlayer!!.stop()
                }
                speechMediaPlayer!!.reset()
                speechMediaPlayer!!.release()
                speechMediaPlayer = null
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * A null view has a null id and matches no branch.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ivOriginLanguage -> {
                executeTextToSpeech(originTextString, originTtsCode)
            }
            // Errors while sharing are swallowed, for example when no app handles ACTION_SEND.
            R.id.ivOriginShare -> try {
                val intent = Intent(Intent.ACTION_SEND)
                intent.putExtra(Intent.EXTRA_TITLE, "Original Text")
                intent.putExtra(
                    Intent.EXTRA_TEXT,
                    "$originTextLanguage Text:\n$originTextString"
                )
                intent.type = "text/plain"
                startActivity(intent)
            } catch (ignored: Exception) {
            }
            R.id.ivOriginCopy -> {
                // Copies the plain text currently held for this side, not what the TextView shows.
                clipboardManager.text = originTextString
                Toast.makeText(this, getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT)
                    .show()
            }
            R.id.ivDestinationLanguage -> {
                executeTextToSpeech(destinationTextString, destinationTtsCode)
            }
            R.id.ivDestinationShare -> try {
                val intent = Intent(Intent.ACTION_SEND)
                intent.putExtra(Intent.EXTRA_TITLE, "Translated Text")
                intent.putExtra(
                    Intent.EXTRA_TEXT,
                    "$destinationTextLanguage Text: \n$destinationTextString"
                )
                intent.type = "text/plain"
                startActivity(intent)
            } catch (ignored: Exception) {
            }
            R.id.ivDestinationCopy -> {
                clipboardManager.text = destinationTextString
                Toast.makeText(this, getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    /**
     * There are three paths. If speech is already playing or loading, it is stopped. If the device
     * is online, a stream starts on a worker thread. If offline, only a toast appears. For
     * example, a first tap starts speech and a second tap releases the player and clears the flag.
     */
    private fun executeTextToSpeech(text: String, ttsCode: String) {
        try {
            if (isPlaying) {
                Toast.makeText(this, getString(R.string.please_wait), Toast.LENGTH_SHORT).show()
                releaseSpeechPlayer()
                isPlaying = false
            } else if (AppUtils.isConnectivityAvail(this)) {
                isPlaying = true
                // Streams the spoken text from the online TTS endpoint on a background thread
                Thread {
                    // Uri.encode escapes spaces and symbols so the text survives in the query,
                    // e.g. "good day" becomes "good%20day".
                    val encodedText = Uri.encode(text)
                    val query = "&q=$encodedText"
                    // Any earlier player is freed before the new one is kept, so only one holds
                    // resources. The UI thread also releases the field, so the swap holds the
                    // activity's lock, and a screen destroyed meanwhile gets no new player.
                    val player = MediaPlayer()
                    synchronized(this@MagnifierHistoryTranslationViewerActivity) {
                        releaseSpeechPlayer()
                        if (isDestroyed) {
                            player.release()
                            return@Thread
                        }
                        speechMediaPlayer = player
                    }
                    // prepare() blocks only this worker thread until the stream is ready, and the
                    // prepared listener then starts playback.
                    try {
                        player.setDataSource(
                            this@MagnifierHistoryTranslationViewerActivity,
                            Uri.parse("https://translate.google.com/translate_tts?ie=UTF-8$query&tl=$ttsCode&client=tw-ob")
                        )
                        player.setOnPreparedListener {
                            it.start()
                        }

                        // Clearing the flag lets the next tap start a new request. Because the
                        // error listener returns false, MediaPlayer also calls the completion
                        // listener.
                        player.setOnCompletionListener { isPlaying = false }
                        player.setOnErrorListener { _, _, _ ->
                            isPlaying = false
                            false
                        }
                        player.prepare()
                    } catch (e: Exception) {
                        // On failure the player stays in the field until the next release or
                        // onDestroy frees it.
                        isPlaying = false
                        e.printStackTrace()
                    }
                }.start()
            } else {
                // Offline, no thread is started and the flag stays false.
                isPlaying = false
                Toast.makeText(this, getString(R.string.np_connection), Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            isPlaying = false
        }
    }

    companion object {
        @JvmStatic
        fun onBackClicked(activity: MagnifierHistoryTranslationViewerActivity, view: View) {
            activity.onBackPressed()
        }
    }
}
