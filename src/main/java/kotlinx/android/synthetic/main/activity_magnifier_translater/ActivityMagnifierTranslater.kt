/*
 * Each property looks its view up by id on every read, with nothing cached, so every access runs
 * findViewById again on the activity's current content. A read before setContentView, or on an
 * activity whose layout lacks the id, gives null where the declared type is non-null, and the read
 * fails. The declared type is a cast applied at each read.
 */
package kotlinx.android.synthetic.main.activity_magnifier_translater

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.R

// The views of activity_magnifier_translater.xml that the translation screen names directly, the
// way the retired Kotlin Android Extensions plugin exposed them.
val Activity.tvOriginText: EditText get() = findViewById(R.id.tvOriginText)
val Activity.tvDestinationText: TextView get() = findViewById(R.id.tvDestinationText)
val Activity.tvOriginLanguage: TextView get() = findViewById(R.id.tvOriginLanguage)
val Activity.tvDestinationLanguage: TextView get() = findViewById(R.id.tvDestinationLanguage)
/**
 * These four are typed only as View, so callers get click listeners and visibility but nothing
 * specific to the view's real class.
 */
val Activity.barSourceVoice: View get() = findViewById(R.id.barSourceVoice)
val Activity.historyBtn: View get() = findViewById(R.id.historyBtn)
val Activity.favouriteBtn: View get() = findViewById(R.id.favouriteBtn)
val Activity.cvTranslate: View get() = findViewById(R.id.cvTranslate)
/**
 * If the layout changes any of these ids to a view that is not an ImageView, the first read of
 * that property fails with a ClassCastException.
 */
val Activity.ivOriginLanguage: ImageView get() = findViewById(R.id.ivOriginLanguage)
val Activity.ivDestinationLanguage: ImageView get() = findViewById(R.id.ivDestinationLanguage)
val Activity.ivDestinationBookmark: ImageView get() = findViewById(R.id.ivDestinationBookmark)
val Activity.ivSourceVoice: ImageView get() = findViewById(R.id.ivSourceVoice)
val Activity.ivSourcePaste: ImageView get() = findViewById(R.id.ivSourcePaste)
val Activity.ivOriginLanguageDropdown: ImageView get() = findViewById(R.id.ivOriginLanguageDropdown)
val Activity.ivDestinationLanguageDropdown: ImageView get() = findViewById(R.id.ivDestinationLanguageDropdown)
val Activity.ivDestinationSpeak: ImageView get() = findViewById(R.id.ivDestinationSpeak)
val Activity.ivDestinationShare: ImageView get() = findViewById(R.id.ivDestinationShare)
val Activity.ivDestinationCopy: ImageView get() = findViewById(R.id.ivDestinationCopy)
val Activity.ivClearAll: ImageView get() = findViewById(R.id.ivClearAll)
val Activity.ivBack: ImageView get() = findViewById(R.id.ivBack)
