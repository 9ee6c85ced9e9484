/*
 * Supplies the fixed set of languages the app offers. Each LanguageInfo holds a short language
 * code, a flag drawable, an English display name, a boolean, a second code that is mostly language
 * plus region, and a second boolean. getAvailableLocales builds a fresh list on each call, so
 * callers may change it without affecting later calls. After English, the entries run
 * alphabetically by English name, except Serbian, which sits between Spanish and Swedish.
 */
package com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_helpers

import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.R
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_models.LanguageInfo

class LanguageProvider {

    companion object {
        /**
         * Returns 24 entries. List position is their only order, so inserting a language shifts
         * the index of every later one.
         */
        fun getAvailableLocales(): ArrayList<LanguageInfo> {
            val arrayList = ArrayList<LanguageInfo>()
            // English leads the list, and both of its codes are "en".
            arrayList.add(LanguageInfo("en", R.drawable.us_flag, "English", true, "en", true))
            arrayList.add(LanguageInfo("ar", R.drawable.ar_flag, "Arabic", false, "ar-SA", true))
            arrayList.add(
                LanguageInfo("bg", R.drawable.bg_flag, "Bulgarian", false, "bg-BG", true)
            )
            // Chinese
            arrayList.add(LanguageInfo("zh", R.drawable.zh_flag, "Chinese", false, "zh", true))
            arrayList.add(LanguageInfo("da", R.drawable.da_flag, "Danish", true, "da-DK", true))
            arrayList.add(LanguageInfo("nl", R.drawable.nl_flag, "Dutch", true, "nl-NL", true))
            arrayList.add(LanguageInfo("fr", R.drawable.fr_flag, "French", true, "fr-FR", true))
            arrayList.add(LanguageInfo("de", R.drawable.de_flag, "German", true, "de-DE", true))
            arrayList.add(LanguageInfo("el", R.drawable.el_flag, "Greek", true, "el-GR", true))
            arrayList.add(LanguageInfo("he", R.drawable.he_flag, "Hebrew", false, "he-IL", true))
            arrayList.add(LanguageInfo("hi", R.drawable.hi_flag, "Hindi", false, "hi-IN", true))
            arrayList.add(
                LanguageInfo(
                    "hu",
                    R.drawable.hu_flag,
                    "Hungarian",
                    true,
                    "hu-HU",
                    true
                )
            )
            arrayList.add(
                LanguageInfo("it", R.drawable.it_flag, "Italian", true, "it-IT", true)
            )
            arrayList.add(
                LanguageInfo("ja", R.drawable.ja_flag, "Japanese", false, "ja-JP", true)
            )
            arrayList.add(
                LanguageInfo("ko", R.drawable.ko_flag, "Korean", false, "ko-KR", true)
            )
            // Norwegian pairs the short code "no" with "nb-NO" in the second code field, so the
            // language parts of its two codes differ.
            arrayList.add(
                LanguageInfo("no", R.drawable.no_flag, "Norwegian", true, "nb-NO", true)
            )
            arrayList.add(LanguageInfo("pl", R.drawable.pl_flag, "Polish", true, "pl-PL", true))
            arrayList.add(
                LanguageInfo(
                    "pt",
                    R.drawable.pt_flag,
                    "Portuguese",
                    true,
                    "pt-PT",
                    true
                )
            )
            arrayList.add(
                LanguageInfo(
                    "ru",
                    R.drawable.ru_flag,
                    "Russian",
                    false,
                    "ru-RU",
                    true
                )
            )
            arrayList.add(
                LanguageInfo("es", R.drawable.es_flag, "Spanish", true, "es-ES", true)
            )
            // Serbian is the only entry whose last argument is false. Like Chinese, it carries a
            // bare code with no region in the second code field.
            arrayList.add(
                LanguageInfo("sr", R.drawable.sr_flag, "Serbian", false, "sr", false)
            )
            arrayList.add(
                LanguageInfo("sv", R.drawable.sv_flag, "Swedish", true, "sv-SE", true)
            )
            arrayList.add(LanguageInfo("th", R.drawable.th_flag, "Thai", false, "th-TH", true))
            arrayList.add(
                LanguageInfo("tr", R.drawable.tr_flag, "Turkish", true, "tr-TR", true)
            )
            return arrayList
        }
    }
}
