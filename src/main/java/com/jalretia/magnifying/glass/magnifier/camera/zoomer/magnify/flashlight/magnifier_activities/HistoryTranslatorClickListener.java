/*
 * Routes a back-button click by the kind given at construction: 0 calls the history translation
 * viewer's back handler, and any other value calls the translator language screen's back handler,
 * passing the stored activity cast to that type with the clicked view.
 */
package com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_activities;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

// Shared click listener; the kind selects which activity handles the click.
public final class HistoryTranslatorClickListener implements View.OnClickListener {
    public final AppCompatActivity activity;
    public final int kind;

    public HistoryTranslatorClickListener(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MagnifierHistoryTranslationViewerActivity.onBackClicked((MagnifierHistoryTranslationViewerActivity) activity, view);
                return;
            default:
                MagnifierTranslatorLangActivity.onBackClicked((MagnifierTranslatorLangActivity) activity, view);
                return;
        }
    }
}
