/*
 * Lets the user pick a language from a three-column grid of flags and returns it to the caller.
 * listLangs holds the full list, and each text change rebuilds listLangsSearch and swaps in a new
 * FlagAdapter over it. Selecting any item, from the full or the filtered grid, sets RESULT_OK with
 * the chosen LanguageInfo under the "Model" extra and finishes the activity. The back and clear
 * buttons go through the static helpers in the companion object.
 */
package com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_activities

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.R
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_adapters.FlagAdapter
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_helpers.AppUtils
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_helpers.LanguageFlags
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_models.LanguageInfo
import callbacks.LanguageSelectListener
import java.util.Locale

class MagnifierTranslatorLangActivity : AppCompatActivity() {

    /**
     * Full list from LanguageFlags; it is replaced once in initLangViews and only read after that.
     */
    private var listLangs = ArrayList<LanguageInfo>()
    /**
     * Reused buffer for filter results; it is cleared and refilled on every text change, so the
     * adapter showing it sees each new result.
     */
    private var listLangsSearch = ArrayList<LanguageInfo>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.setAppLang(this)
        setContentView(R.layout.activity_magnifier_trans_lang_selection)
        initLangViews()

    }

    private fun initLangViews() {
        // Both clicks pass this activity to the companion functions, which act on it directly.
        findViewById<ImageView>(R.id.ivBack).setOnClickListener { onBackClicked(this, it) }
        findViewById<ImageView>(R.id.clearBtn).setOnClickListener { onClearClicked(this, it) }
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            GridLayoutManager(this, 3)
        listLangs = LanguageFlags.fillAllFlags()
        // The caller reads the chosen language from the "Model" extra; finish() ends the screen
        // right after the result is set.
        val adapter = FlagAdapter(this, listLangs, object : LanguageSelectListener {
            override fun onLanguageSelected(model: LanguageInfo?) {
                setResult(RESULT_OK, Intent().putExtra("Model", model))
                finish()
            }
        })
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter

        val magnifierTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any exception in filtering is swallowed, leaving the grid as it was before this
                // keystroke.
                try {
                    listLangsSearch.clear()

                    // Filter languages by name; an empty query shows them all
                    val query = s.toString().lowercase(Locale.getDefault()).trim()
                    if (query.isNotEmpty()) {
                        listLangs.forEach {
                            // Substring match anywhere in the name, so "ish" also matches names
                            // that only contain it in the middle.
                            if (it.flagName.lowercase(Locale.getDefault()).contains(query)
                            ) {
                                listLangsSearch.add(it)
                            }
                        }
                    } else {
                        listLangsSearch.addAll(listLangs)
                    }

                    // A fresh adapter is made on every keystroke with the same selection behaviour
                    // as the initial one.
                    val searchAdapter =
                        FlagAdapter(
                            this@MagnifierTranslatorLangActivity,
                            listLangsSearch,
                            object : LanguageSelectListener {
                                override fun onLanguageSelected(model: LanguageInfo?) {
                                    setResult(RESULT_OK, Intent().putExtra("Model", model))
                                    finish()
                                }
                            }
                        )

                    findViewById<RecyclerView>(R.id.recyclerView).adapter = searchAdapter

                } catch (_: Exception) {
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        }
        findViewById<EditText>(R.id.etLanguage).addTextChangedListener(magnifierTextWatcher)
    }


    companion object {
        /**
         * The static functions take the activity as a parameter instead of capturing it.
         */
        @JvmStatic
        fun onBackClicked(activity: MagnifierTranslatorLangActivity, view: View) {
            activity.onBackPressed()
        }

        @JvmStatic
        fun onClearClicked(activity: MagnifierTranslatorLangActivity, view: View) {
            // Setting empty text fires onTextChanged with an empty query, which restores the full
            // language list.
            activity.findViewById<EditText>(R.id.etLanguage).setText("")
        }
    }
}
