/*
 * Retrofit interface with one GET call to tr.json/translate under the base URL, sending key, text
 * and language pair as query parameters and decoding a TranslationResponse.
 */
package app.translate;

import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_models.TranslationResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TranslateApi {

    @GET("tr.json/translate")
    Call<TranslationResponse> getTranslationResults(
        @Query("key") String key,
        @Query("text") String text,
        @Query("lang") String languagePair
    );
}
