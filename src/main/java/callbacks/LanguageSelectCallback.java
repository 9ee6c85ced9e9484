/*
 * Single-method callback through which a tapped app-language row passes its LanguageInfo on.
 */
package callbacks;

import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_models.LanguageInfo;

// App-language row tap (LanguageListAdapter).
public interface LanguageSelectCallback {
    void onLanguageSelected(LanguageInfo language);
}
