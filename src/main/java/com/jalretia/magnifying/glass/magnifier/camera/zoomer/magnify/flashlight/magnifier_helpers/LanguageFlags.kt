/*
 * Builds the app's fixed table of languages as LanguageInfo records, each pairing a short code
 * with an R.drawable image id, an English display name, a boolean, a second code string and a
 * second boolean. A single companion function creates a new ArrayList on every call, appends 114
 * entries in source order and returns it, so there is no shared state and no call order to
 * respect. The entries fall into two blocks: a longer first block whose images mostly use "_flag"
 * resource names, then a shorter block whose images use place-like names and whose two booleans
 * are always true.
 */
package com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_helpers

import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.R
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_models.LanguageInfo

/**
 * Holds no instance state; everything lives in the companion object, so callers use
 * LanguageFlags.fillAllFlags() without creating an instance.
 */
class LanguageFlags {
    companion object {
        /**
         * Returns a freshly built list on each call, so one caller sorting, filtering or removing
         * entries cannot change what another caller gets. Results follow insertion order with
         * nothing sorted, nothing removed and nothing checked for duplicates. Building the list
         * repeats all 114 allocations on every call.
         */
        fun fillAllFlags(): ArrayList<LanguageInfo> {
            // Starts with the default capacity and grows as entries are added; nothing here sizes
            // it in advance.
            val languageInfoList = ArrayList<LanguageInfo>()

            // Arguments are positional: first code, drawable id, display name, first boolean,
            // second code, second boolean. The second code can repeat the first ("sq", "sq") or
            // add a region suffix ("af" becomes "af-ZA").
            languageInfoList.add(LanguageInfo("af", R.drawable.af_flag, "Afrikaans", true, "af-ZA", true))
            languageInfoList.add(LanguageInfo("am", R.drawable.am_flag, "Amharic", false, "am-ET", true))
            languageInfoList.add(LanguageInfo("ar", R.drawable.ar_flag, "Arabic", false, "ar-SA", true))
            languageInfoList.add(LanguageInfo("az", R.drawable.az_flag, "Azerbaijan", true, "az-AZ", true))
            languageInfoList.add(LanguageInfo("hy", R.drawable.hy_flag, "Armenian", false, "hy-AM", true))
            // Entries are grouped loosely by the initial of the English name but not strictly
            // sorted; "Albanian" follows "Armenian" here, so code that needs alphabetical order
            // must sort the result itself.
            languageInfoList.add(LanguageInfo("sq", R.drawable.sq_flag, "Albanian", true, "sq", false))

            languageInfoList.add(LanguageInfo("be", R.drawable.be_flag, "Belarusian", false, "be", false))
            languageInfoList.add(LanguageInfo("bg", R.drawable.bg_flag, "Bulgarian", false, "bg-BG", true))
            // A bare second code does not always come with a false second boolean: "bn" pairs "bn"
            // with true, as do "zh", "en" and "sw", so neither field can be inferred from the
            // other.
            languageInfoList.add(LanguageInfo("bn", R.drawable.bn_flag, "Bengali", false, "bn", true))
            languageInfoList.add(LanguageInfo("bs", R.drawable.bs_flag, "Bosnian", true, "bs", false))

            languageInfoList.add(LanguageInfo("eu", R.drawable.eu_flag, "Basque", true, "eu-ES", true))

            languageInfoList.add(LanguageInfo("my", R.drawable.my_flag, "Burmese", false, "my", false))

            languageInfoList.add(LanguageInfo("ca", R.drawable.ca_flag, "Catalan", true, "ca-ES", true))
            // Drawable names need not match the code: the code "ceb" uses R.drawable.ce_flag, so
            // renaming or removing an image means checking every entry that refers to it.
            languageInfoList.add(LanguageInfo("ceb", R.drawable.ce_flag, "Cebuano", true, "ceb", false))
            languageInfoList.add(LanguageInfo("cs", R.drawable.cs_flag, "Czech", true, "cs", false))

            languageInfoList.add(LanguageInfo("hr", R.drawable.hr_flag, "Croatian", true, "hr-HR", true))

            // The first block has only the bare "zh" code; the separate "zh-TW" entry comes later
            // in the second block with a different drawable.
            languageInfoList.add(LanguageInfo("zh", R.drawable.zh_flag, "Chinese", false, "zh", true))

            languageInfoList.add(LanguageInfo("da", R.drawable.da_flag, "Danish", true, "da-DK", true))
            languageInfoList.add(LanguageInfo("nl", R.drawable.nl_flag, "Dutch", true, "nl-NL", true))


            languageInfoList.add(LanguageInfo("eo", R.drawable.eo_flag, "Esperanto", true, "eo", false))
            languageInfoList.add(LanguageInfo("et", R.drawable.et_flag, "Estonian", true, "et", false))

            // English uses R.drawable.us_flag rather than an "en"-named image, and its second code
            // is the bare "en" with no region suffix.
            languageInfoList.add(LanguageInfo("en", R.drawable.us_flag, "English", true, "en", true))


            languageInfoList.add(LanguageInfo("fi", R.drawable.fi_flag, "Finnish", true, "fi-FI", true))
            languageInfoList.add(LanguageInfo("fr", R.drawable.fr_flag, "French", true, "fr-FR", true))

            languageInfoList.add(LanguageInfo("de", R.drawable.de_flag, "German", true, "de-DE", true))

            languageInfoList.add(LanguageInfo("el", R.drawable.el_flag, "Greek", true, "el-GR", true))
            languageInfoList.add(LanguageInfo("gl", R.drawable.gl_flag, "Galician", true, "gl-ES", true))
            languageInfoList.add(LanguageInfo("gu", R.drawable.gu_flag, "Gujarati", false, "gu-IN", true))

            languageInfoList.add(LanguageInfo("ka", R.drawable.ka_flag, "Georgian", false, "ka-GE", true))

            languageInfoList.add(LanguageInfo("he", R.drawable.he_flag, "Hebrew", false, "he-IL", true))
            languageInfoList.add(LanguageInfo("hi", R.drawable.hi_flag, "Hindi", false, "hi-IN", true))
            languageInfoList.add(LanguageInfo("ht", R.drawable.ht_flag, "Haitian", true, "ht", false))

            languageInfoList.add(LanguageInfo("hu", R.drawable.hu_flag, "Hungarian", true, "hu-HU", true))

            languageInfoList.add(LanguageInfo("ga", R.drawable.ga_flag, "Irish", true, "ga", false))

            languageInfoList.add(LanguageInfo("id", R.drawable.id_flag, "Indonesian", true, "id-ID", true))
            languageInfoList.add(LanguageInfo("it", R.drawable.it_flag, "Italian", true, "it-IT", true))

            languageInfoList.add(LanguageInfo("ja", R.drawable.ja_flag, "Japanese", false, "ja-JP", true))
            languageInfoList.add(LanguageInfo("jv", R.drawable.jv_flag, "Javanese", true, "jv-ID", true))

            languageInfoList.add(LanguageInfo("kk", R.drawable.kk_flag, "Kazakh", false, "kk", false))
            languageInfoList.add(LanguageInfo("km", R.drawable.km_flag, "Khmer", false, "km-KH", true))
            languageInfoList.add(LanguageInfo("kn", R.drawable.kn_flag, "Kannada", false, "kn-IN", true))
            languageInfoList.add(LanguageInfo("ko", R.drawable.ko_flag, "Korean", false, "ko-KR", true))
            languageInfoList.add(LanguageInfo("ky", R.drawable.ky_flag, "Kyrgyz", false, "ky", false))

            languageInfoList.add(LanguageInfo("la", R.drawable.la_flag, "Latin", true, "la", false))
            languageInfoList.add(LanguageInfo("lb", R.drawable.lb_flag, "Luxembourgish", true, "lb", false))
            languageInfoList.add(LanguageInfo("lo", R.drawable.lo_flag, "Laotian", false, "lo-LA", true))
            languageInfoList.add(LanguageInfo("lt", R.drawable.lt_flag, "Lithuanian", true, "lt-LT", true))
            languageInfoList.add(LanguageInfo("lv", R.drawable.lv_flag, "Latvian", true, "lv-LV", true))

            languageInfoList.add(LanguageInfo("mg", R.drawable.mg_flag, "Malagasy", true, "mg", false))
            languageInfoList.add(LanguageInfo("mi", R.drawable.mi_flag, "Maori", true, "mi", false))
            languageInfoList.add(LanguageInfo("mk", R.drawable.mk_flag, "Macedonian", false, "mk", false))
            languageInfoList.add(LanguageInfo("ml", R.drawable.ml_flag, "Malayalam", false, "ml-IN", true))
            languageInfoList.add(LanguageInfo("mn", R.drawable.mn_flag, "Mongolian", false, "mn", false))
            languageInfoList.add(LanguageInfo("mr", R.drawable.mr_flag, "Marathi", false, "mr-IN", true))
            languageInfoList.add(LanguageInfo("ms", R.drawable.ms_flag, "Malay", true, "ms-MY", true))
            languageInfoList.add(LanguageInfo("mt", R.drawable.mt_flag, "Maltese", true, "mt", false))


            languageInfoList.add(LanguageInfo("ne", R.drawable.ne_flag, "Nepali", false, "ne-NP", true))
            // The two codes can differ completely here: the first code is "no" while the second is
            // "nb-NO", so code that matches on one field will not find this entry through the
            // other.
            languageInfoList.add(LanguageInfo("no", R.drawable.no_flag, "Norwegian", true, "nb-NO", true))


            languageInfoList.add(LanguageInfo("fa", R.drawable.fa_flag, "Persian", false, "fa-IR", true))

            languageInfoList.add(LanguageInfo("pl", R.drawable.pl_flag, "Polish", true, "pl-PL", true))
            languageInfoList.add(LanguageInfo("pt", R.drawable.pt_flag, "Portuguese", true, "pt-PT", true))
            languageInfoList.add(LanguageInfo("pa", R.drawable.pa_flag, "Punjabi", false, "pa", false))

            languageInfoList.add(LanguageInfo("ro", R.drawable.ro_flag, "Romanian", true, "ro-RO", true))
            languageInfoList.add(LanguageInfo("ru", R.drawable.ru_flag, "Russian", false, "ru-RU", true))

            languageInfoList.add(LanguageInfo("es", R.drawable.es_flag, "Spanish", true, "es-ES", true))
            languageInfoList.add(LanguageInfo("si", R.drawable.si_flag, "Sinhalese", false, "si-LK", true))
            languageInfoList.add(LanguageInfo("sk", R.drawable.sk_flag, "Slovak", true, "sk-SK", true))
            languageInfoList.add(LanguageInfo("sl", R.drawable.sl_flag, "Slovenian", true, "sl", false))
            languageInfoList.add(LanguageInfo("sr", R.drawable.sr_flag, "Serbian", false, "sr", false))
            languageInfoList.add(LanguageInfo("su", R.drawable.su_flag, "Sundanese", true, "su-ID", true))
            languageInfoList.add(LanguageInfo("sv", R.drawable.sv_flag, "Swedish", true, "sv-SE", true))
            languageInfoList.add(LanguageInfo("sw", R.drawable.sw_flag, "Swahili", true, "sw", true))

            languageInfoList.add(LanguageInfo("te", R.drawable.te_flag, "Telugu", false, "te-IN", true))
            languageInfoList.add(LanguageInfo("ta", R.drawable.ta_flag, "Tamil", false, "ta-IN", true))
            languageInfoList.add(LanguageInfo("tg", R.drawable.tg_flag, "Tajik", false, "tg", false))
            languageInfoList.add(LanguageInfo("th", R.drawable.th_flag, "Thai", false, "th-TH", true))
            languageInfoList.add(LanguageInfo("tl", R.drawable.tl_flag, "Tagalog", true, "tl", false))
            languageInfoList.add(LanguageInfo("tr", R.drawable.tr_flag, "Turkish", true, "tr-TR", true))
            languageInfoList.add(LanguageInfo("tt", R.drawable.tt_flag, "Tatar", false, "tt", false))

            // The second code "ud" equals the first, and the second boolean is false, like most
            // bare-code entries in this block.
            languageInfoList.add(LanguageInfo("ud", R.drawable.ud_flag, "Udmurt", true, "ud", false))
            languageInfoList.add(LanguageInfo("uk", R.drawable.uk_flag, "Ukrainian", false, "uk-UA", true))
            languageInfoList.add(LanguageInfo("ur", R.drawable.ur_flag, "Urdu", false, "ur-PK", true))
            languageInfoList.add(LanguageInfo("uz", R.drawable.uz_flag, "Uzbek", true, "uz", false))

            languageInfoList.add(LanguageInfo("vi", R.drawable.vi_flag, "Vietnamese", true, "vi-VN", true))

            languageInfoList.add(LanguageInfo("cy", R.drawable.cy_flag, "Welsh", true, "cy", false))

            languageInfoList.add(LanguageInfo("xh", R.drawable.xh_flag, "Xhosa", true, "xh", false))

            languageInfoList.add(LanguageInfo("yi", R.drawable.yi_flag, "Yiddish", false, "yi", false))


            // From here on every entry has both booleans true and a second code identical to the
            // first. The code "az" already appeared in the first block, with "Azerbaijan", az_flag
            // and "az-AZ"; this one has "Azerbaijani", R.drawable.az and "az", so the list holds
            // two entries for "az", and a search that stops at the first match by code returns the
            // earlier one.
            languageInfoList.add(LanguageInfo("az", R.drawable.az, "Azerbaijani", true, "az", true))
            languageInfoList.add(LanguageInfo("co", R.drawable.corsica, "Corsican", true, "co", true))
            // Frisian reuses R.drawable.de, the same kind of image name the first block uses for
            // German's de_flag, so images in this block are not unique per language.
            languageInfoList.add(LanguageInfo("fy", R.drawable.de, "Frisian", true, "fy", true))
            // R.drawable.nigeria is shared by three entries, Hausa, Igbo and Yoruba, and
            // R.drawable.zh is shared by three more, "zh-TW", "hmn" and "ug".
            languageInfoList.add(LanguageInfo("ha", R.drawable.nigeria, "Hausa", true, "ha", true))
            // The first code carries a region part here ("zh-TW"), unlike most entries, whose
            // first code is only the language part; the display name adds "(Traditional)" to tell
            // it apart from the bare "zh" entry.
            languageInfoList.add(LanguageInfo("zh-TW", R.drawable.zh, "Chinese (Traditional)", true, "zh-TW", true))
            languageInfoList.add(LanguageInfo("haw", R.drawable.hawaii, "Hawaiian", true, "haw", true))
            languageInfoList.add(LanguageInfo("hmn", R.drawable.zh, "Hmong", true, "hmn", true))
            // The display name is lowercase ("icelandic"), so sorting or comparing names in a
            // case-sensitive way puts it apart from the capitalized names.
            languageInfoList.add(LanguageInfo("is", R.drawable.iceland, "icelandic", true, "is", true))
            languageInfoList.add(LanguageInfo("ig", R.drawable.nigeria, "Igbo", true, "ig", true))
            // Second entry with the code "id": the first uses id_flag and "id-ID" with the same
            // name "Indonesian". Both stay in the list, so a screen listing names will show
            // "Indonesian" twice.
            languageInfoList.add(LanguageInfo("id", R.drawable.id, "Indonesian", true, "id", true))
            languageInfoList.add(LanguageInfo("rw", R.drawable.rwanda, "Kinyarwanda", true, "rw", true))
            languageInfoList.add(LanguageInfo("ku", R.drawable.iraq, "Kurdish", true, "ku", true))
            // Second "my" entry: the first-block one is "Burmese" with my_flag, "my" and a false
            // second boolean; this one is "Myanmar" with R.drawable.my and a true second boolean.
            // Which one a caller sees depends on how it searches.
            languageInfoList.add(LanguageInfo("my", R.drawable.my, "Myanmar", true, "my", true))
            languageInfoList.add(LanguageInfo("ny", R.drawable.malawi, "Nyanja", true, "ny", true))
            languageInfoList.add(LanguageInfo("or", R.drawable.india, "Odia", true, "or", true))
            // R.drawable.af is a different resource from af_flag, which the first block uses for
            // Afrikaans; here it backs Pashto.
            languageInfoList.add(LanguageInfo("ps", R.drawable.af, "Pashto", true, "ps", true))
            languageInfoList.add(LanguageInfo("sm", R.drawable.samoa, "Samoan", true, "sm", true))
            languageInfoList.add(LanguageInfo("gd", R.drawable.scotland, "Scots Gaelic", true, "gd", true))
            languageInfoList.add(LanguageInfo("st", R.drawable.lesotho, "Sesotho", true, "st", true))
            languageInfoList.add(LanguageInfo("sn", R.drawable.zimbabwe, "Shona", true, "sn", true))
            languageInfoList.add(LanguageInfo("sd", R.drawable.ur, "Sindhi", true, "sd", true))
            // Second "si" entry: the earlier "Sinhalese" has "si-LK" and a false first boolean,
            // while this "Sinhala" has "si" and both booleans true, so two entries with the same
            // code disagree on both booleans.
            languageInfoList.add(LanguageInfo("si", R.drawable.si, "Sinhala", true, "si", true))
            languageInfoList.add(LanguageInfo("so", R.drawable.somalia, "Somali", true, "so", true))
            languageInfoList.add(LanguageInfo("tk", R.drawable.turkmenistan, "Turkmen", true, "tk", true))
            languageInfoList.add(LanguageInfo("ug", R.drawable.zh, "Uyghur", true, "ug", true))
            languageInfoList.add(LanguageInfo("yo", R.drawable.nigeria, "Yoruba", true, "yo", true))
            languageInfoList.add(LanguageInfo("zu", R.drawable.south_africa, "Zulu", true, "zu", true))

            // Returns the list as a mutable ArrayList; since a new one is built per call, changes
            // made by the caller stay local to that copy.
            return languageInfoList
        }
    }
}
