package results;

import android.app.Activity;

// Carries the screen that a task's result is handed back to: Home for the app-update info, the
// translation screen for the recognised text and the identified language.
public final class TranslationResultHolder {
    /**
     * A strong reference: the screen stays reachable as long as this holder.
     */
    public final Activity activity;

    public TranslationResultHolder(Activity activity) {
        this.activity = activity;
    }
}
