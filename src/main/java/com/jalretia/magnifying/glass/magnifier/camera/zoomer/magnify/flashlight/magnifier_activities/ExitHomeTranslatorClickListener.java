package com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_activities;

import android.view.View;

// Shared click listener; the kind selects which activity handles the click.
public final class ExitHomeTranslatorClickListener implements View.OnClickListener {
    public final androidx.appcompat.app.AppCompatActivity activity;
    public final int kind;

    /**
     * The argument order is activity then kind, which is the reverse of
     * SettingsPolicyClickListener.
     */
    public ExitHomeTranslatorClickListener(androidx.appcompat.app.AppCompatActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        androidx.appcompat.app.AppCompatActivity activity = this.activity;
        // Kind 0 needs a MagnifierExitActivity and kind 1 a MagnifierHomeActivity. Every other
        // value goes to the translator-language activity, and a mismatched activity fails the cast
        // at click time.
        switch (i) {
            case 0:
                MagnifierExitActivity.onExitButtonClicked((MagnifierExitActivity) activity, view);
                return;
            case 1:
                MagnifierHomeActivity.onRestartClicked((MagnifierHomeActivity) activity, view);
                return;
            default:
                MagnifierTranslatorLangActivity.onClearClicked((MagnifierTranslatorLangActivity) activity, view);
                return;
        }
    }
}
