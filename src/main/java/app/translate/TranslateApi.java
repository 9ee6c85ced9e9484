package app.translate;

import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_models.TranslationResponse;

import kc.f_2;
import kc.t_2;

public interface TranslateApi {

    /**
     * This relative path resolves against the provider's base URL. The key, text and language pair
     * are sent under those parameter names.
     */
    @f_2("tr.json/translate")
    ic.b_2<TranslationResponse> getTranslationResults(
        @t_2("key") String key,
        @t_2("text") String text,
        @t_2("lang") String languagePair
    );
}
