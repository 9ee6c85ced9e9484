/*
 * Routes a view click to a static handler on one of three activities, chosen by the kind fixed at
 * construction: 0 calls the exit screen's no-button handler, 1 the gallery viewer's back handler,
 * and any other value the language selection screen's back handler.
 */
package com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_activities;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

// Shared click listener; the kind selects which activity handles the click.
public final class ExitGalleryLanguageClickListener implements View.OnClickListener {
    public final AppCompatActivity activity;
    public final int kind;

    public ExitGalleryLanguageClickListener(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The activity is cast only when clicked, so an activity that does not match the kind
        // throws ClassCastException then.
        switch (this.kind) {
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
