package com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_activities;

import android.view.View;

// Shared click listener; the kind selects which activity handles the click.
public final class ExitGalleryLanguageClickListener implements View.OnClickListener {
    public final androidx.appcompat.app.AppCompatActivity activity;
    public final int kind;

    public ExitGalleryLanguageClickListener(androidx.appcompat.app.AppCompatActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        androidx.appcompat.app.AppCompatActivity activity = this.activity;
        // Kind 0 needs a MagnifierExitActivity and kind 1 a MagnifierGalleryViewerActivity. Any
        // other value is treated as the language-selection screen, so the activity passed must
        // match the kind.
        switch (i) {
            case 0:
                MagnifierExitActivity.onNoButtonClicked((MagnifierExitActivity) activity, view);
                return;
            case 1:
                MagnifierGalleryViewerActivity.onBackClick((MagnifierGalleryViewerActivity) activity, view);
                return;
            default:
                MagnifierLanguageSelectionActivity.backButtonClick((MagnifierLanguageSelectionActivity) activity, view);
                return;
        }
    }
}
