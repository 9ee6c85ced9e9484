/*
 * Shows a searchable 3-column grid of languages, and tapping one makes it the default locale,
 * updates the base context's resources and saves its code under APP_LANGUAGE_KEY in MY_PREFS_APP
 * before returning to settings. initializeViews must run after setContentView, because it looks up
 * views, and it fills listLangs and appPrefs, which the search and the selection callbacks read
 * later. Each edit of the search field builds a new adapter and layout manager over the matching
 * languages and swaps them into the same RecyclerView.
 */
package com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_activities

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.R
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_adapters.LanguageListAdapter
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_helpers.AppUtils
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_helpers.LanguageProvider
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_models.LanguageInfo
import callbacks.LanguageSelectCallback
import java.util.Locale

class MagnifierLanguageSelectionActivity : AppCompatActivity(), TextWatcher {
    /**
     * Holds the current search matches: it is cleared and refilled on every text change, and the
     * filtered adapter is given this same list object.
     */
    private var listLangsNew = ArrayList<LanguageInfo>()
    /**
     * The full list from LanguageProvider, which the search reads from but never changes.
     */
    private var listLangs = ArrayList<LanguageInfo>()
    /**
     * Set in initializeViews, and the selection callbacks depend on that having happened first.
     */
    private lateinit var appPrefs: SharedPreferences
    private fun initializeViews(){
        findViewById<ImageView>(R.id.ivBack).setOnClickListener { backButtonClick(this, it) }
        findViewById<ImageView>(R.id.clearBtn_lan).setOnClickListener { clearSearchClick(this, it) }
        // Registering the activity itself means onTextChanged runs on every edit, including the
        // empty text set by the clear button.
        findViewById<EditText>(R.id.editText).addTextChangedListener(this)
        appPrefs = getSharedPreferences("MY_PREFS_APP", Context.MODE_PRIVATE)
        val recyclerLayoutManager = GridLayoutManager(this, 3)
        listLangs = LanguageProvider.getAvailableLocales()
        val langsListAdapter = LanguageListAdapter(this, listLangs, object: LanguageSelectCallback{
            // A null language is ignored. Otherwise its flagCode, for example "fr", becomes
            // Locale("fr") and is applied both process-wide and to the base resources.
            override fun onLanguageSelected(language: LanguageInfo?) {
                language?.let {
                    val langCode = it.flagCode
                    val myLocale = Locale(langCode)
                    Locale.setDefault(myLocale)
                    val config = Configuration()
                    config.locale = myLocale
                    baseContext.resources.updateConfiguration(config, baseContext.resources.displayMetrics)
                    // Saving the code keeps the choice after this activity and process end.
                    appPrefs.edit()
                        .putString("APP_LANGUAGE_KEY", langCode)
                        .apply()
                    Toast.makeText(this@MagnifierLanguageSelectionActivity, getString(R.string.app_lan_toast), Toast.LENGTH_SHORT).show()
                    // Calls the override below, so a selection always lands on the settings
                    // screen.
                    onBackPressed()
                }
            }
        })
        recyclerLayoutManager.spanSizeLookup = LanguageSpanSizeLookup(
            langsListAdapter,
            recyclerLayoutManager
        )
        findViewById<RecyclerView>(R.id.recyclerView).let {
            it.layoutManager = recyclerLayoutManager
            it.adapter = langsListAdapter
            it.scrollToPosition(0)
        }
    }

    companion object {

        fun clearSearchClick(currentActivity: MagnifierLanguageSelectionActivity, v: View) {
            // Setting empty text fires onTextChanged, whose else branch restores the full list.
            currentActivity.findViewById<EditText>(R.id.editText).setText("")
        }

        @JvmStatic
        fun backButtonClick(currentActivity: MagnifierLanguageSelectionActivity, v: View) {
            currentActivity.onBackPressed()
        }

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.setAppLang(this)
        setContentView(R.layout.activity_magnifier_lang_selecter)
        initializeViews()
    }

    /**
     * Both system back and the back icon open MagnifierAppSettingsActivity and finish this screen
     * instead of returning to the previous one.
     */
    override fun onBackPressed() {
        startActivity(Intent(this, MagnifierAppSettingsActivity::class.java))
        finish()
    }
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        try {
            listLangsNew.clear()
            // The query is lowercased with the default locale and trimmed, so "  Fr " becomes "fr"
            // and matches a flagName such as "French".
            val text = s.toString().lowercase(Locale.getDefault()).trim()

            if (text.isNotEmpty()) {
                for (titleName in listLangs) {
                    val title: String = titleName.flagName.lowercase(Locale.getDefault())
                    // Substring match, so "an" selects every name that contains "an" anywhere.
                    if (title.contains(text)) {
                        listLangsNew.add(titleName)
                    }
                }
            } else {
                listLangsNew.addAll(listLangs)
            }
            // A new layout manager is needed here because the span lookup is tied to both this
            // manager and the new adapter.
            val glm = GridLayoutManager(this, 3)
            val filteredLangsListAdapter = LanguageListAdapter(this, listLangsNew, object: LanguageSelectCallback{
                override fun onLanguageSelected(language: LanguageInfo?) {
                    language?.let {
                        val langCode = it.flagCode
                        val myLocale = Locale(langCode)
                        Locale.setDefault(myLocale)
                        val config = Configuration()
                        config.locale = myLocale
                        baseContext.resources.updateConfiguration(config, baseContext.resources.displayMetrics)
                        appPrefs.edit()
                            .putString("APP_LANGUAGE_KEY", langCode)
                            .apply()
                        Toast.makeText(this@MagnifierLanguageSelectionActivity, getString(R.string.app_lan_toast), Toast.LENGTH_SHORT).show()
                        onBackPressed()
                    }
                }
            })
            // The lookup must read from the same adapter the RecyclerView shows, or span sizes
            // would follow the wrong positions.
            glm.spanSizeLookup = FilteredLanguageSpanSizeLookup(
                filteredLangsListAdapter,
                glm
            )
            findViewById<RecyclerView>(R.id.recyclerView).let {
                it.layoutManager = glm
                it.adapter = filteredLangsListAdapter
            }
        } catch (_: Exception) {

        }

    }

    override fun afterTextChanged(s: Editable?) {

    }
}
