/*
 * Same method shape as LanguageSelectCallback, so a class implementing both would answer both
 * kinds of tap with one method.
 */
package callbacks;

import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_models.LanguageInfo;

// Translator-language row tap (FlagAdapter).
public interface LanguageSelectListener {
    void onLanguageSelected(LanguageInfo model);
}
