// Stand-in for Firebase ML Natural Language's FirebaseLanguageIdentification (not the real SDK): hands the text to optimaize language-detector; "und" when it is unsure.
package com.google.firebase.ml.naturallanguage.languageid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.common.base.Optional;
import com.optimaize.langdetect.LanguageDetector;
import com.optimaize.langdetect.LanguageDetectorBuilder;
import com.optimaize.langdetect.i18n.LdLocale;
import com.optimaize.langdetect.ngram.NgramExtractors;
import com.optimaize.langdetect.profiles.LanguageProfileReader;
import com.optimaize.langdetect.text.CommonTextObjectFactories;

import java.io.IOException;

public class FirebaseLanguageIdentification {
    // Loading the built-in profiles is slow, so the detector is built once, on first use.
    private static LanguageDetector detector;

    private static synchronized LanguageDetector detector() throws IOException {
        if (detector == null) {
            detector = LanguageDetectorBuilder.create(NgramExtractors.standard())
                    .withProfiles(new LanguageProfileReader().readAllBuiltIn()).build();
        }
        return detector;
    }

    public Task<String> identifyLanguage(String text) {
        try {
            Optional<LdLocale> locale = detector().detect(CommonTextObjectFactories.forDetectingShortCleanText().forText(text));
            return Tasks.forResult(locale.isPresent() ? locale.get().getLanguage() : "und");
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }
}
