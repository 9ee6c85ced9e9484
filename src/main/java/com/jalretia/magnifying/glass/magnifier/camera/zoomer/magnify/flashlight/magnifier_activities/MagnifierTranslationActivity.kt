/*
 * Runs a translation screen whose source text comes from an image, speech, the clipboard or
 * typing, and which translates it through a cloud service. On start it restores both language
 * choices from shared preferences and offers to crop the image whose path arrived in the intent.
 * The cropped or original image then goes through text recognition into the source field. Every
 * change to that field runs language identification, which can switch the origin language. A
 * successful translation stamps a timestamp id and writes a history row; bookmark toggles add or
 * delete a bookmark row and update that same history row.
 */
package com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.StrictMode
import android.provider.MediaStore
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.text.ClipboardManager
import android.text.Editable
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.util.SparseArray
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.google.android.gms.tasks.Task
import com.google.android.gms.vision.Frame
import com.google.android.gms.vision.text.TextBlock
import com.google.android.gms.vision.text.TextRecognizer
import com.google.auth.oauth2.GoogleCredentials
import com.google.cloud.translate.Translate
import com.google.cloud.translate.TranslateOptions
import com.google.cloud.translate.Translation
import com.google.firebase.ml.naturallanguage.FirebaseNaturalLanguage
import com.google.firebase.ml.naturallanguage.languageid.FirebaseLanguageIdentification
import com.google.firebase.ml.vision.FirebaseVision
import com.google.firebase.ml.vision.common.FirebaseVisionImage
import com.google.firebase.ml.vision.text.FirebaseVisionText
import com.google.firebase.ml.vision.text.FirebaseVisionTextRecognizer
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.R
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_db_helper.BookmarkDao
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_db_helper.MagnifierHistoryDao
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_db_helper.MagnifierRoomDatabase
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_helpers.AppUtils
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_helpers.ImageSaver
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_helpers.LanguageFlags
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_models.LanguageInfo
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_models.SavedTranslation
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_models.TranslationEntry
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_models.TranslationResponse
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageActivity
import com.theartofdev.edmodo.cropper.CropImageOptions
import com.tuyenmonkey.mkloader.MKLoader
import dialogs.CropChoiceDialog
import kotlinx.android.synthetic.main.activity_magnifier_translater.*
import listeners.CropDialogListener
import app.translate.RetrofitProvider
import app.translate.TranslateApi
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import results.TranslationResultHolder
import java.io.File
import java.security.KeyManagementException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.util.ArrayList

class MagnifierTranslationActivity : AppCompatActivity(), TextWatcher, View.OnClickListener {
    private val TAG = "MagLogger"
    /**
     * File path of the image to read text from, taken from the "Path" extra. The crop step, the
     * uncropped recognition and the saved crop all use it, and when it is null the user is sent
     * back.
     */
    private var pathReceived: String? = null
    /**
     * Language of the source text. It is set from preferences at start, by the language picker, or
     * by automatic language identification, and after initialization it is read with !!
     * throughout.
     */
    private var originLangModel: LanguageInfo? = null
    private var destFlagModel: LanguageInfo? = null
    private lateinit var cm: ClipboardManager
    /**
     * Text that was last sent for translation. It is copied from the source field only when a
     * translation starts, so the history and bookmark records keep that text even if the field is
     * edited afterwards.
     */
    private var originTextString = "Some Text App"
    /**
     * Last translated text. Copy, share, speech playback and both saved records read this value
     * rather than the view.
     */
    private var destinationTextString = "Some Text App"
    private lateinit var voiceRecognizer: SpeechRecognizer
    /**
     * True while a speech recognition session is wanted. A tap on the voice button starts a
     * session when this is false and stops it when true; errors and results reset it to false.
     */
    private var isTtsStarted: Boolean = false
    private lateinit var progressBar: MKLoader
    private lateinit var appPrefs: SharedPreferences
    private var listLangs: ArrayList<LanguageInfo> = ArrayList()
    /**
     * Codes restored from preferences in initTranslationActivityViews, where "en" and "af" are
     * used if nothing is stored.
     */
    private var firstTextLang = "en"
    private var secondTextLng = "af"
    private var speechMediaPlayer: MediaPlayer? = null
    /**
     * Set only after a successful translation and cleared by clear-all or a language change.
     * Speak, share, copy and bookmark all refuse to act while it is false.
     */
    private var isTranslated = false
    /**
     * History row written for the current translation. Bookmark toggles rewrite it to flip its
     * isSaved flag; null means there is no row to update.
     */
    private var userHistoryModel: SavedTranslation? = null
    /**
     * Bookmark row inserted for the current translation, kept so the next tap on the bookmark
     * button can delete that exact row.
     */
    private var userBookmarkModel: TranslationEntry? = null
    private var isBookmarked: Boolean = false
    /**
     * Makes the speak button a toggle between starting and stopping playback; the player's
     * completion and error listeners set it back to false.
     */
    private var isPlaying: Boolean = false// for speech
    /**
     * Shared as the id of the history row and of any bookmark row for the current translation, so
     * both records of one translation carry the same timestamp.
     */
    private var transModelId = 2L// timeStamp Id of Every Translation
    // returns BitMap From Uri
    private fun toBitmap(uri: Uri): Bitmap {
        // Decodes the full image behind the content uri; it is used for the image the cropper
        // returns.
        return MediaStore.Images.Media.getBitmap(contentResolver, uri)
    }
    /**
     * Must run after setContentView, because the view references below come from the inflated
     * layout. It wires every click, restores both languages, prepares the clipboard, player and
     * loader, and then shows the crop choice dialog for the image path from the intent.
     */
    private fun initTranslationActivityViews() {
        ivBack.setOnClickListener(this)
        ivSourcePaste.setOnClickListener(this)
        cvTranslate.setOnClickListener(this)
        ivSourceVoice.setOnClickListener(this)
        ivOriginLanguage.setOnClickListener(this)
        tvOriginLanguage.setOnClickListener(this)
        ivOriginLanguageDropdown.setOnClickListener(this)
        ivDestinationLanguage.setOnClickListener(this)
        tvDestinationLanguage.setOnClickListener(this)
        ivDestinationLanguageDropdown.setOnClickListener(this)
        ivDestinationSpeak.setOnClickListener(this)
        ivDestinationShare.setOnClickListener(this)
        ivDestinationCopy.setOnClickListener(this)
        ivDestinationBookmark.setOnClickListener(this)
        historyBtn.setOnClickListener(this)
        favouriteBtn.setOnClickListener(this)
        appPrefs = getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE)
        listLangs = LanguageFlags.fillAllFlags()
        firstTextLang = appPrefs.getString("FIRST_LANG_CODE", "en")!!
        secondTextLng = appPrefs.getString("SECOND_LANG_CODE", "af")!!
        // Each lookup falls back to a built-in model when the stored code is missing from the
        // language list, so the !! reads that follow always find a value.
        originLangModel = codeToModelConversionOrigin(firstTextLang)
        destFlagModel = codeToModelConversionDestination(secondTextLng)
        Glide.with(this)
            .load(originLangModel!!.flagImage)
            .into(ivOriginLanguage)
        tvOriginLanguage.text = originLangModel!!.flagName
        Glide.with(this)
            .load(destFlagModel!!.flagImage)
            .into(ivDestinationLanguage)
        tvDestinationLanguage.text = destFlagModel!!.flagName
        // Gets the ClipboardManager for paste and copy functionality
        cm = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // From here on, every edit of the source text runs language identification in
        // onTextChanged. This includes text set by recognition, speech or paste.
        tvOriginText.addTextChangedListener(this)
        speechMediaPlayer = MediaPlayer()
        progressBar = findViewById(R.id.progressBar)
        pathReceived = intent.getStringExtra("Path")
        tvOriginText.setMovementMethod(ScrollingMovementMethod())
        tvDestinationText.setMovementMethod(ScrollingMovementMethod())
        ivClearAll.setOnClickListener(this)
        tvOriginText.setNestedScrollingEnabled(false)
        tvDestinationText.setNestedScrollingEnabled(false)
        // Both choices end in text recognition. Crop opens the cropper and finishes in
        // onActivityResult under request code 203, while no runs recognition on the uncropped
        // file. A missing path shows an error and closes the screen in either case.
        val dialog = CropChoiceDialog(this, object : CropDialogListener {
            override fun onCropClicked() {
                if (pathReceived != null) {
                    val uri = Uri.fromFile(File(pathReceived!!))
                    val activity: Activity = this@MagnifierTranslationActivity
                    // The options keep their defaults and are validated before being placed in the
                    // bundle that the cropper reads.
                    val options: CropImageOptions = CropImageOptions()
                    options.validate()
                    options.validate()
                    val result = Intent()
                    result.setClass(activity, CropImageActivity::class.java)
                    val bundle = Bundle()
                    bundle.putParcelable(
                        CropImage.CROP_IMAGE_EXTRA_SOURCE,
                        uri
                    )
                    bundle.putParcelable(
                        CropImage.CROP_IMAGE_EXTRA_OPTIONS,
                        options
                    )
                    result.putExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE, bundle)
                    // This request code must match the branch in onActivityResult that reads the
                    // crop result.
                    activity.startActivityForResult(result, 203)
                } else {
                    Toast.makeText(
                        this@MagnifierTranslationActivity,
                        getString(R.string.cannot_crop),
                        Toast.LENGTH_SHORT
                    ).show()
                    onBackPressed()
                }
            }

            override fun onNoClicked() {
                if (pathReceived != null) {
                    getTxtUsingVisionApi(pathReceived!!)
                } else {
                    Toast.makeText(
                        this@MagnifierTranslationActivity,
                        getString(R.string.cannot_crop),
                        Toast.LENGTH_SHORT
                    ).show()
                    onBackPressed()
                }
            }

        })
        dialog.show()
    }
    private fun originLangSelection() {
        // Request code 1 tells onActivityResult that the picked language replaces the origin;
        // secondLanguageSelection uses 2 for the destination.
        val intent = Intent(this, MagnifierTranslatorLangActivity::class.java)
        startActivityForResult(intent, 1)
    }
    private fun secondLanguageSelection() {
        val intent = Intent(this, MagnifierTranslatorLangActivity::class.java)
        startActivityForResult(intent, 2)
    }
    /**
     * Runs the on-device text detector synchronously on the whole image at full size (sample size
     * 1). Blocks are joined in key order with no separator, so blocks "Hello" and "World" give
     * "HelloWorld". Any decode or detection exception is caught and reported with a toast.
     */
    private fun getTxtUsingVisionApi(path: String) {
        try {
            val options: BitmapFactory.Options = BitmapFactory.Options()
            options.inSampleSize = 1
            options.inJustDecodeBounds = false
            val selectedImage = BitmapFactory.decodeFile(path, options)
            var imgText = ""
            val textDetector: TextRecognizer = TextRecognizer.Builder(this).build()
            val imageFromBitmap: Frame = Frame.Builder().setBitmap(selectedImage).build()
            val textBlocks: SparseArray<TextBlock> = textDetector.detect(imageFromBitmap)
            // The detector is released as soon as detection returns, because the detected blocks
            // are already held in the array.
            textDetector.release()
            for (i in 0 until textBlocks.size()) {
                //get textBlock at i position
                val textBlock: TextBlock = textBlocks.get(textBlocks.keyAt(i))
                imgText += textBlock.value
            }
            Log.d("MAgniLogger:", "Txt: $imgText")
            if (imgText.isNotEmpty()) {
                // Setting the field fires onTextChanged, so text found in the image also goes
                // through language identification and may change the origin language.
                tvOriginText.setText(imgText)
            } else {
                Toast.makeText(this, "No Text Found", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(this, getString(R.string.cannot_crop), Toast.LENGTH_SHORT).show()
        }
    }
    @Throws(
        KeyManagementException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        NoSuchProviderException::class
    )
    /**
     * Translates through the Retrofit translation API, using the key from resources and a pair
     * such as "en-af" built from the two language codes. The reply arrives on the callback: the
     * loader is hidden for any reply, but only a 2xx code changes state.
     */
    private fun callToYandexApi() {
        originTextString = tvOriginText!!.text.toString()
        val langCodeOrigin = originLangModel!!.flagCode
        val langCodeDestination = destFlagModel!!.flagCode
        val langCodesPair = "$langCodeOrigin-$langCodeDestination"
        val retrofit: Retrofit = RetrofitProvider.getRetrofitInstance(this@MagnifierTranslationActivity)
        val yandexApi: TranslateApi? = retrofit.create(TranslateApi::class.java)
        val call: Call<TranslationResponse> =
            yandexApi!!.getTranslationResults(getString(R.string.translator_api_key),originTextString, langCodesPair)
        call.enqueue(object : Callback<TranslationResponse> {
            override fun onResponse(
                call: Call<TranslationResponse>,
                response: Response<TranslationResponse>
            ) {
                progressBar.visibility = View.GONE
                if (response.code() in 200..299) {
                    // A new translation starts a new record, so the bookmark state and the saved
                    // history reference are cleared before the new history row is written.
                    userHistoryModel = null
                    userBookmarkModel = null
                    isBookmarked = false
                    ivDestinationBookmark.setImageResource(R.drawable.ic_bookmark_icon)
                    isTranslated = true
                    val results: TranslationResponse? = response.body()
                    if (results != null) {
                        // Only the first entry of the response's text list is shown and stored.
                        destinationTextString = results.text[0]
                        tvDestinationText.text = destinationTextString
                        Log.d("TranslatorActivity", "Txt-d: $destinationTextString")
                    }

                    // The id must be stamped before makeHistoryTrans, which stores it as the
                    // history row id.
                    transModelId = System.currentTimeMillis()
                    makeHistoryTrans()
                }
            }

            // A network or conversion failure shows a toast and replaces the destination text with
            // a placeholder string; the translated flag is left as it was.
            override fun onFailure(call: Call<TranslationResponse>, t: Throwable) {
                Log.d("MyRetrofit", t.localizedMessage)
                Toast.makeText(
                    this@MagnifierTranslationActivity,
                    getString(R.string.cannot_get_language_code),
                    Toast.LENGTH_SHORT
                ).show()
                tvDestinationText.text = getString(R.string.no_txt)
                progressBar.visibility = View.GONE
            }
        })
    }
    /**
     * Translates the current source text with the cloud Translate client. Identical codes, for
     * example "en" and "en", stop here with a toast. Otherwise credentials are read from a raw
     * resource on a worker thread, the blocking call runs there, and the result is applied on the
     * UI thread. The caller shows the loader; the same-language check, the success branch and the
     * exception handler hide it.
     */
    private fun fetchTxtFromCloudApi() {
        // The field is copied here, and the history and bookmark records use this copy.
        originTextString = tvOriginText!!.text.toString()

        val langCodeOrigin = originLangModel!!.flagCode
        val langCodeDestination = destFlagModel!!.flagCode
        val langCodesPair = "$langCodeOrigin-$langCodeDestination"
        Log.d("MAgniLogger:", "Lang pair: $langCodesPair")
        // These are the same codes as above; they are passed to the client as the source and
        // target languages.
        val langCode1 = originLangModel!!.flagCode
        val langCode2 = destFlagModel!!.flagCode
        if (langCode1 == langCode2) {
            progressBar.visibility = View.GONE
            Toast.makeText(this, "Translation languages can not be same.", Toast.LENGTH_SHORT)
                .show()
        } else {
            try {
                // The policy permits all thread operations on the UI thread.
                val policy = StrictMode.ThreadPolicy.Builder().permitAll().build()
                StrictMode.setThreadPolicy(policy)
            } catch (e: Exception) {
            }
            // The Cloud Translate call below is synchronous, so it runs on a worker thread and only
            // its result or failure is handed to the UI thread.
            Thread {
                try {
                    // use closes the credentials stream once the client has been built and the
                    // translate call has returned.
                    resources.openRawResource(R.raw.translation_credentials).use { istream ->
                        val credentials: GoogleCredentials = GoogleCredentials.fromStream(istream)
                        val translate: Translate? = TranslateOptions.newBuilder()
                            .setCredentials(credentials)
                            .setHost(getString(R.string.translation_host))
                            .build().service
                        var translation: Translation? = null
                        if (translate != null) {
                            translation = translate.translate(
                                originTextString, Translate.TranslateOption.sourceLanguage(langCode1),
                                Translate.TranslateOption.targetLanguage(langCode2),
                                // Plain text, so quotes and ampersands come back as typed, not as HTML
                                // entities.
                                Translate.TranslateOption.format("text")
                            )
                        }
                        // Field writes and view updates happen on the UI thread, in the same order
                        // as the Retrofit path: reset bookmark state, show the text, stamp a new
                        // id, then write history.
                        runOnUiThread {
                            if (translation != null) {
                                userHistoryModel = null
                                userBookmarkModel = null
                                isBookmarked = false
                                ivDestinationBookmark.setImageResource(R.drawable.ic_bookmark_icon)
                                isTranslated = true
                                destinationTextString = translation.translatedText
                                tvDestinationText.text = destinationTextString
                                Log.d("MAgniLogger", "Txt-d: $destinationTextString")
                                transModelId = System.currentTimeMillis()
                                makeHistoryTrans()
                                progressBar.visibility = View.GONE
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any failure, from reading credentials to the translate call, reaches here,
                    // and the UI thread hides the loader and shows a toast.
                    e.printStackTrace()
                    runOnUiThread {
                        progressBar.visibility = View.GONE
                        Toast.makeText(this, getString(R.string.cannot_get_language_code), Toast.LENGTH_SHORT).show()
                    }
                }
            }.start()
        }
    }
    /**
     * Creates one recognizer for the life of the screen. Its listener shows and hides the level
     * bar, resets isTtsStarted when a session ends, and puts the final result into the source
     * field.
     */
    private fun initializerForSpeech() {
        voiceRecognizer = SpeechRecognizer.createSpeechRecognizer(this)
        voiceRecognizer.setRecognitionListener(object : RecognitionListener {
            override fun onReadyForSpeech(params: Bundle?) {
                Log.d(TAG, "onReadyForSpeech")
                // The level bar is visible only between readiness and the end of speech or an
                // error.
                barSourceVoice.visibility = View.VISIBLE

            }

            override fun onRmsChanged(rmsdB: Float) {
                Log.d(TAG, "onRmsChanged")
            }

            override fun onBufferReceived(buffer: ByteArray?) {
                Log.d(TAG, "onBufferReceived")
            }

            override fun onPartialResults(partialResults: Bundle?) {
                Log.d(TAG, "onPartialResults")
            }

            override fun onEvent(eventType: Int, params: Bundle?) {
                Log.d(TAG, "onEvent")
            }

            override fun onBeginningOfSpeech() {
                Log.d(TAG, "onBeginningOfSpeech")
            }

            override fun onEndOfSpeech() {
                Log.d(TAG, "onEndOfSpeech")
                barSourceVoice.visibility = View.GONE
            }

            override fun onError(error: Int) {
                // An error ends the session, so the flag is reset and the next tap on the voice
                // button starts listening again.
                Log.d(TAG, "onError")
                barSourceVoice.visibility = View.GONE
                isTtsStarted = false
            }

            override fun onResults(results: Bundle?) {
                Log.d(TAG, "onResults")
                // The session is over, so the next tap starts listening again.
                isTtsStarted = false
                // Only the top hypothesis is used. Writing it into the field fires language
                // identification, as with any other edit.
                val spokenCmd = results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
                tvOriginText.setText(spokenCmd!![0])
            }
        })
    }
    /**
     * Asks for free-form recognition in the origin language's speech_recognition code, for example
     * "en" for the built-in English default. Any exception from building the intent or starting
     * the recognizer is swallowed, and isTtsStarted stays set.
     */
    private fun processUserSpeech() {
        try {
            val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            intent.putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
            )
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, originLangModel!!.speech_recognition)
            intent.putExtra(
                RecognizerIntent.EXTRA_PROMPT,
                getString(R.string.speak_sentance)
            )
            voiceRecognizer.startListening(intent)

        } catch (e: Exception) {
        }

    }
    /**
     * Stops and cancels only while a session is flagged as active, then always destroys the
     * recognizer. Exceptions are swallowed, so onDestroy still goes on to release the player.
     */
    private fun finishRecognizer() {
        try {

            if (isTtsStarted) {
                voiceRecognizer.stopListening()
                voiceRecognizer.cancel()
            }
            voiceRecognizer.destroy()
        } catch (e: Exception) {
        }

    }
    /**
     * Builds a history record from the copied source text, the translated text and both language
     * models, with isSaved false, and inserts it under transModelId. Keeping the record in
     * userHistoryModel lets later bookmark toggles update the same row.
     */
    private fun makeHistoryTrans() {
        val rec = SavedTranslation()
        rec.id = transModelId
        rec.originText = originTextString
        rec.originFlagImage = originLangModel!!.flagImage
        rec.originFlagCode = originLangModel!!.flagCode
        rec.originFlagName = originLangModel!!.flagName
        rec.originTtsCode = originLangModel!!.speech_recognition
        rec.destinationText = destinationTextString
        rec.destinationFlagImage = destFlagModel!!.flagImage
        rec.destinationFlagCode = destFlagModel!!.flagCode
        rec.destinationFlagName = destFlagModel!!.flagName
        rec.destinationTtsCode = destFlagModel!!.speech_recognition
        rec.isSaved = false
        Log.d(TAG, "History " + rec.id)

        this.userHistoryModel = rec
        val db: MagnifierHistoryDao = MagnifierRoomDatabase.getInstance(this).myHistoryDao()
        db.insertSingle(rec)
        Log.d(TAG, "Size History: ${db.all}")
    }
    /**
     * Inserts a bookmark with the same id and content as the current history row, marks the
     * translation as bookmarked, and then rewrites that history row with isSaved true. The caller
     * sets the filled bookmark icon after this returns, so the icon set inside this method is
     * replaced on the same tap.
     */
    private fun bookmarkTranslationCurrent() {
        val bookmarkModel = TranslationEntry()
        bookmarkModel.id = transModelId
        bookmarkModel.originText = originTextString
        bookmarkModel.originFlagImage = originLangModel!!.flagImage
        bookmarkModel.originFlagCode = originLangModel!!.flagCode
        bookmarkModel.originFlagName = originLangModel!!.flagName
        bookmarkModel.originTtsCode = originLangModel!!.speech_recognition
        bookmarkModel.destinationText = destinationTextString
        bookmarkModel.destinationFlagImage = destFlagModel!!.flagImage
        bookmarkModel.destinationFlagCode = destFlagModel!!.flagCode
        bookmarkModel.destinationFlagName = destFlagModel!!.flagName
        bookmarkModel.destinationTtsCode = destFlagModel!!.speech_recognition
        // Stored before the insert so the delete branch in onClick has the row to remove.
        userBookmarkModel = bookmarkModel
        Log.d(TAG, "BM Saving" + userBookmarkModel!!.id)

        val bmDao: BookmarkDao? = MagnifierRoomDatabase.getInstance(this).myBookmarkDao()
        bmDao!!.insertSingle(bookmarkModel)
        isBookmarked = true
        var all = bmDao.all
        Log.d(TAG, "Size Bookmarks new: $all")
        Toast.makeText(this, getString(R.string.tans_is_bookmarked), Toast.LENGTH_SHORT).show()
        // Without a history reference only the bookmark row exists; otherwise the matching history
        // row is refreshed from the current models and flagged as saved.
        if (userHistoryModel != null) {
            ivDestinationBookmark.setImageResource(R.drawable.ic_bookmark_icon)
            Log.d(TAG,"Check "+userHistoryModel!!.id)
            userHistoryModel!!.originText = originTextString
            userHistoryModel!!.originFlagImage = originLangModel!!.flagImage
            userHistoryModel!!.originFlagCode = originLangModel!!.flagCode
            userHistoryModel!!.originFlagName = originLangModel!!.flagName
            userHistoryModel!!.originTtsCode = originLangModel!!.speech_recognition
            userHistoryModel!!.destinationText = destinationTextString
            userHistoryModel!!.destinationFlagImage = destFlagModel!!.flagImage
            userHistoryModel!!.destinationFlagCode = destFlagModel!!.flagCode
            userHistoryModel!!.destinationFlagName = destFlagModel!!.flagName
            userHistoryModel!!.destinationTtsCode = destFlagModel!!.speech_recognition
            userHistoryModel!!.isSaved = true
            MagnifierRoomDatabase.getInstance(this).myHistoryDao().updateSingle(userHistoryModel)
            Log.d(TAG,"UPDATED "+userHistoryModel!!.id)
        }
    }
    /**
     * Toggles spoken playback of a text. While playing, a tap stops and releases the player;
     * otherwise, with a connection, playback is streamed on a worker thread. With no connection or
     * an exception the flag ends as false, so the next tap tries again.
     */
    private fun callForTtsConversion(text: String, lang: String) {
        try {
            if (isPlaying) {
                Toast.makeText(this, getString(R.string.wait_new), Toast.LENGTH_SHORT).show()
                destroyPlayer()
                isPlaying = false
            } else {
                if (AppUtils.isConnectivityAvail(this)) {
                    isPlaying = true
                    // Streams the spoken text on a background thread
                    Thread { forwardTtsPlayback(text, this, lang) }.start()
                } else {
                    isPlaying = false
                    Toast.makeText(this, getString(R.string.np_connection), Toast.LENGTH_SHORT)
                        .show()
                }
            }
        } catch (e: Exception) {
            isPlaying = false
        }

    }
    /**
     * Locks the activity, the same lock forwardTtsPlayback takes, so the UI thread and the
     * playback thread never swap or release the player at the same moment. It stops only a player
     * that is playing, then resets, releases and clears the field. A null field makes it do
     * nothing, so repeated calls have no further effect.
     */
    @Synchronized
    private fun destroyPlayer() {
        try {
            if (speechMediaPlayer != null) {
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
    /**
     * Returns the last entry whose flagCode equals the code exactly, or a built-in English model
     * when none does; for example, a code absent from the list yields the English model. Although
     * the type is nullable, it returns a non-null value on every path.
     */
    private fun codeToModelConversionOrigin(code: String): LanguageInfo? {
        var rec: LanguageInfo? =
            LanguageInfo("en", R.drawable.us_flag, "English", true, "en", true)
        for (rec3 in listLangs) {
            if (rec3.flagCode == code) {
                rec = rec3
            }
        }
        return rec
    }
    /**
     * Same lookup as the origin version, but the fallback is an Afrikaans model whose
     * speech_recognition code is "af-ZA".
     */
    private fun codeToModelConversionDestination(code: String): LanguageInfo? {
        var rec: LanguageInfo? =
            LanguageInfo("af", R.drawable.af_flag, "Afrikaans", true, "af-ZA", true)
        for (rec3 in listLangs) {
            if (rec3.flagCode == code) {
                rec = rec3
            }
        }
        return rec
    }
    /**
     * Runs Firebase on-device text recognition asynchronously on the decoded full-size image. On
     * success the whole recognized text is passed through a result holder to forwardTxtCallback; a
     * failure is only logged.
     */
    private fun toTxtConversion(rr: String) {
        val optionsb: BitmapFactory.Options = BitmapFactory.Options()
        optionsb.inSampleSize = 1
        optionsb.inJustDecodeBounds = false
        val bitmap = BitmapFactory.decodeFile(rr, optionsb)
        val textRecognizer: FirebaseVisionTextRecognizer =
            FirebaseVision.getInstance().onDeviceTextRecognizer
        // Creating a firebase image object from the decoded bitmap.
        val image: FirebaseVisionImage = FirebaseVisionImage.fromBitmap(bitmap)
        val result: Task<FirebaseVisionText> = textRecognizer.processImage(image)
            .addOnSuccessListener { firebaseVisionText ->
                forwardTxtCallback(TranslationResultHolder(this), firebaseVisionText)
            }
        result.addOnFailureListener {
            Log.d("LOGGER: ", "Failed to get ")
        }
    }
    /**
     * Matches codes ignoring case, so "EN" selects the "en" entry, and switches the origin flag,
     * name and model to it; if several entries match, the last one wins. Unlike a manual pick,
     * this choice is not written to preferences, and with no match nothing changes.
     */
    private fun getLangFlagFromStandardCode(languageCode: String) {
        listLangs.forEach {
            if (it.flagCode.equals(languageCode, true)) {
                Glide.with(this)
                    .load(it.flagImage)
                    .into(ivOriginLanguage)
                tvOriginLanguage.text = it.flagName
                originLangModel = it
                Log.d(
                    "MAGNIFIER_LOGGER",
                    ("Lang " + it.flagName)
                )
            }

        }

    }
    /**
     * Only onTextChanged reacts to edits; the other two TextWatcher methods are required by the
     * interface.
     */
    override fun afterTextChanged(s: Editable?) {}
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cvTranslate -> {
                // Translation needs both language models and non-empty source text. The loader is
                // shown before the call, and the call hides it.
                if (originLangModel == null || destFlagModel == null || tvOriginText.text.isEmpty()) {
                    Toast.makeText(
                        this, getString(
                            R.string.please_enter_text
                        ), Toast.LENGTH_SHORT
                    ).show()
                } else {
                    if (AppUtils.isConnectivityAvail(this)) {
                        progressBar.visibility = View.VISIBLE
                        fetchTxtFromCloudApi()

                    } else {
                        Toast.makeText(
                            this, getString(R.string.np_connection),
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                }
            }
            R.id.ivSourceVoice -> {
                // The start is posted through a Handler while the flag is set at once, so a second
                // tap before listening begins already counts as a stop.
                if (!isTtsStarted) {
                    val handler = Handler()
                    handler.postDelayed(
                        {
                            processUserSpeech()
                        }, 4
                    )
                    isTtsStarted = true
                } else {
                    voiceRecognizer.stopListening()
                    isTtsStarted = false
                }
            }
            R.id.ivBack -> onBackPressed()
            R.id.ivSourcePaste -> {
                // This ClipboardManager is the android.text version, which exposes hasText and
                // text directly; pasted text fires language identification like any other edit.
                if (cm.hasText()) {
                    val copiedTxt = cm.text.toString()
                    Log.d(TAG, "Got: $copiedTxt")
                    tvOriginText.setText(copiedTxt)
                } else {
                    Toast.makeText(this,getString(R.string.clipboard_empty), Toast.LENGTH_SHORT).show()
                }

            }
            // Clear-all also drops the saved-row references and stamps a fresh id, so a later
            // bookmark cannot touch the previous translation's rows. It destroys the player, which
            // also stops any playback in progress.
            R.id.ivClearAll -> {
                tvOriginText.setText("")
                tvDestinationText.setText("")
                destroyPlayer()
                isTranslated = false
                userHistoryModel = null
                userBookmarkModel = null
                isBookmarked = false
                transModelId = System.currentTimeMillis()
                ivDestinationBookmark.setImageResource(R.drawable.ic_bookmark_icon)
            }
            R.id.ivOriginLanguage -> originLangSelection()
            R.id.tvOriginLanguage -> originLangSelection()
            R.id.ivOriginLanguageDropdown -> originLangSelection()
            R.id.ivDestinationLanguage -> secondLanguageSelection()
            R.id.tvDestinationLanguage -> secondLanguageSelection()
            R.id.ivDestinationLanguageDropdown -> secondLanguageSelection()
            R.id.ivDestinationSpeak -> {
                // Speaking checks the source field as well as the translated flag, but the spoken
                // text is the stored destination string in the destination's speech_recognition
                // code.
                if (isTranslated && tvOriginText.text.isNotEmpty()) {
                    Log.d(TAG, " Txt: $destinationTextString")
                    callForTtsConversion(destinationTextString, destFlagModel!!.speech_recognition)
                    Toast.makeText(
                        this,
                        "Text to Speech  for " + destFlagModel!!.flagName,
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    Toast.makeText(this, getString(R.string.please_some_txt), Toast.LENGTH_SHORT)
                        .show()
                }
            }
            // Shares plain text made of the destination language name on one line and the stored
            // translation below it.
            R.id.ivDestinationShare -> if (isTranslated) {
                val sendIntent = Intent()
                sendIntent.action = Intent.ACTION_SEND
                sendIntent.putExtra(Intent.EXTRA_TITLE, "Translated Text")
                sendIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    "Language: " + destFlagModel!!.flagName + "\n" + destinationTextString
                )
                sendIntent.type = "text/plain"
                startActivity(sendIntent)
            } else {
                Toast.makeText(this, getString(R.string.please_some_txt), Toast.LENGTH_SHORT).show()
            }
            R.id.ivDestinationCopy -> if (isTranslated) {
                // Copies the stored translation rather than the view text, so an edited or cleared
                // view does not change what is copied.
                cm.text = destinationTextString
                Toast.makeText(this, getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT)
                    .show()
            } else {
                Toast.makeText(this, getString(R.string.please_some_txt), Toast.LENGTH_SHORT).show()
            }
            R.id.ivDestinationBookmark -> {
                // The button toggles. When not bookmarked, it inserts a bookmark for a translated
                // result; otherwise it deletes the row kept in userBookmarkModel and sets the
                // history row's isSaved back to false.
                if (!isBookmarked) {
                    if (isTranslated) {
                        bookmarkTranslationCurrent()
                        ivDestinationBookmark.setImageResource(R.drawable.ic_unbookmark_icon)
                    } else {
                        Toast.makeText(this, getString(R.string.please_some_txt), Toast.LENGTH_SHORT)
                            .show()
                    }
                } else {
                    // isBookmarked becomes true only after bookmarkTranslationCurrent has stored
                    // userBookmarkModel, and every reset clears both together, so the !! here
                    // finds the row.
                    Log.d(TAG, "BM Deleting" + userBookmarkModel!!.id)

                    MagnifierRoomDatabase.getInstance(this).myBookmarkDao()
                        .deleteSingle(userBookmarkModel)

                    ivDestinationBookmark.setImageResource(R.drawable.ic_bookmark_icon)
                    Toast.makeText(this, "Deleted.", Toast.LENGTH_SHORT).show()
                    isBookmarked = false
                    if (userHistoryModel != null) {
                        Log.d(TAG,"Check "+userHistoryModel!!.id)
                        userHistoryModel!!.originText = originTextString
                        userHistoryModel!!.originFlagImage = originLangModel!!.flagImage
                        userHistoryModel!!.originFlagCode = originLangModel!!.flagCode
                        userHistoryModel!!.originFlagName = originLangModel!!.flagName
                        userHistoryModel!!.originTtsCode = originLangModel!!.speech_recognition
                        userHistoryModel!!.destinationText = destinationTextString
                        userHistoryModel!!.destinationFlagImage = destFlagModel!!.flagImage
                        userHistoryModel!!.destinationFlagCode = destFlagModel!!.flagCode
                        userHistoryModel!!.destinationFlagName = destFlagModel!!.flagName
                        userHistoryModel!!.destinationTtsCode = destFlagModel!!.speech_recognition
                        userHistoryModel!!.isSaved = false
                        MagnifierRoomDatabase.getInstance(this)
                            .myHistoryDao()
                            .updateSingle(userHistoryModel)
                        Log.d(TAG,"UPDATED "+userHistoryModel!!.id)
                    }
                }
            }
            R.id.historyBtn -> {
                startActivity(
                    Intent(
                        this,
                        MagnifierHistoryTranslationActivity::class.java
                    )
                )
            }
            R.id.favouriteBtn ->
                startActivity(
                    Intent(
                        this,
                        MagnifierFavouriteTranslationActivity::class.java
                    )
                )
        }
    }
    /**
     * Handles three request codes: 1 and 2 carry a LanguageInfo under "Model" from the language
     * picker, and 203 carries the cropper's result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, result: Intent?) {
        super.onActivityResult(requestCode, resultCode, result)
        when (requestCode) {
            // A new origin is saved to preferences and clears both texts and all per-translation
            // state, because the old result no longer matches the languages.
            1 -> {
                Log.d(TAG, " origin Entered")
                if (resultCode == Activity.RESULT_OK && result != null) {
                    val useInfo: LanguageInfo? = result.getParcelableExtra("Model")
                    if (useInfo != null) {
                        appPrefs.edit().putString("FIRST_LANG_CODE", useInfo.flagCode)
                            .apply()
                        Log.d(TAG, " origin language: " + useInfo.flagName)
                        originLangModel = useInfo
                        Glide.with(this)
                            .load(originLangModel!!.flagImage)
                            .into(ivOriginLanguage)
                        tvOriginLanguage.text = originLangModel!!.flagName
                        // Clearing the source field also fires onTextChanged with empty text.
                        tvOriginText.setText("")
                        tvDestinationText.setText("")
                        isTranslated = false
                        userHistoryModel = null
                        userBookmarkModel = null
                        isBookmarked = false
                        ivDestinationBookmark.setImageResource(R.drawable.ic_bookmark_icon)
                    }
                }
            }
            2 -> {
                Log.d(TAG, " destination Entered")
                // Only a non-null model is applied here, without a resultCode check. The source
                // text is kept, and only the translated text and its state are cleared.
                val flagInfo: LanguageInfo? = result?.getParcelableExtra("Model")
                if (flagInfo != null) {
                    appPrefs.edit().putString("SECOND_LANG_CODE", flagInfo.flagCode)
                        .apply()
                    Log.d(TAG, " destination language: " + flagInfo.flagName)
                    destFlagModel = flagInfo
                    Glide.with(this)
                        .load(destFlagModel!!.flagImage)
                        .into(ivDestinationLanguage)
                    tvDestinationLanguage.text = destFlagModel!!.flagName
                    tvDestinationText.setText("")
                    isTranslated = false
                    userHistoryModel = null
                    userBookmarkModel = null
                    isBookmarked = false
                    ivDestinationBookmark.setImageResource(R.drawable.ic_bookmark_icon)
                }
            }
            // On success the cropped image is decoded and written back over the original path by
            // ImageSaver, and text is recognized from the path it returns. A cancelled or failed
            // crop shows an error and closes the screen, as the crop dialog does when there is no
            // path.
            203 -> {
                val cropResult = CropImage.getActivityResult(result)
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        val imageUriResultCrop = cropResult!!.uri
                        var bitmap: Bitmap? = null
                        if (imageUriResultCrop != null) {
                            bitmap = toBitmap(imageUriResultCrop)
                        }
                        if (bitmap != null) {
                            // pathReceived always Same;

                            val path =
                                ImageSaver.saveCroppedImageWithOldPath(bitmap, File(pathReceived!!))
                            getTxtUsingVisionApi(path)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Toast.makeText(this, getString(R.string.cannot_crop), Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(
                        this,
                        getString(R.string.cannot_crop),
                        Toast.LENGTH_SHORT
                    ).show()
                    onBackPressed()
                }
            }
        }
    }
    /**
     * The layout must be set before initTranslationActivityViews reads views, and the recognizer
     * is created after them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.setAppLang(this)
        setContentView(R.layout.activity_magnifier_translater)
        initTranslationActivityViews()
        initializerForSpeech()
    }
    override fun onDestroy() {
        // The recognizer and the player are released before the activity finishes tearing down.
        finishRecognizer()
        destroyPlayer()
        super.onDestroy()
    }

    /**
     * Runs for every keystroke and every programmatic set. The text is sent to Firebase language
     * identification, and a result goes through the holder to forwardTextChangedCallback. The
     * local val shadows the field of the same name, so the field is not changed here.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val originTextString: String = s.toString()
        Log.d("MAGNIFIER_LOGGER", originTextString)
        val languageIdentifier: FirebaseLanguageIdentification =
            FirebaseNaturalLanguage.getInstance().languageIdentification
        languageIdentifier.identifyLanguage(originTextString)
            .addOnSuccessListener {
                forwardTextChangedCallback(TranslationResultHolder(this), it)
            }
            .addOnFailureListener { }
    }

    /**
     * Static entry points that take the activity explicitly: one plays speech on a worker thread,
     * and two unwrap recognition callbacks delivered through TranslationResultHolder.
     */
    companion object {
        @JvmStatic
        fun forwardTtsPlayback(text: String, activity: MagnifierTranslationActivity, lang: String) {
            with(activity) {
                val query = "&q=" + Uri.encode(text)
                val player = MediaPlayer()
                // The UI thread also releases the field, so the swap holds the activity's lock, and
                // a screen destroyed meanwhile gets no new player.
                synchronized(activity) {
                    // Any previous player is stopped and released first, so only one player at a
                    // time is held in speechMediaPlayer.
                    destroyPlayer()
                    if (isDestroyed) {
                        player.release()
                        return
                    }
                    speechMediaPlayer = player
                }
                try {
                    player.setDataSource(
                        this,
                        Uri.parse("https://translate.google.com/translate_tts?ie=UTF-8" + query + "&tl=" + lang + "&client=tw-ob")
                    )
                    player.setOnPreparedListener { mediaPlayer -> mediaPlayer.start() }
                    player.setOnCompletionListener { isPlaying = false }
                    player.setOnErrorListener { _, _, _ ->
                        isPlaying = false
                        false
                    }
                    player.prepare()
                } catch (e: Exception) {
                    isPlaying = false
                    e.printStackTrace()
                }
            }
        }

        @JvmStatic
        fun forwardTxtCallback(holder: TranslationResultHolder, result: Any?) {
            // The success listener in toTxtConversion passes a FirebaseVisionText. An empty
            // recognized text gives a toast and leaves the source field as it was.
            val firebaseVisionText = result as FirebaseVisionText?
            with(holder.activity as MagnifierTranslationActivity) {
                val result = firebaseVisionText!!.text
                Log.d("LOGGER: ", "Got Text$result")
                if (result.isNotEmpty()) {
                    tvOriginText.setText(result)
                } else {
                    Toast.makeText(
                        this,
                        getString(R.string.no_txt_image),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }

        @JvmStatic
        fun forwardTextChangedCallback(holder: TranslationResultHolder, result: Any?) {
            // Language identification reports the identified code, or "und" when it cannot tell.
            // Only a real code reaches getLangFlagFromStandardCode and can change the origin
            // language.
            val it = result as String?
            with(holder.activity as MagnifierTranslationActivity) {
                if (it != null && !it.equals("und", true)) {
                    Log.d("MAGNIFIER_LOGGER", "Success Detect")
                    getLangFlagFromStandardCode(it)
                }
            }
        }
    }
}
