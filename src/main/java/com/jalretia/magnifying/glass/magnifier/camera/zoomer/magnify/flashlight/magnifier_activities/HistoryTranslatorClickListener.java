package com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_activities;

import android.view.View;

// Shared click listener; the kind selects which activity handles the click.
public final class HistoryTranslatorClickListener implements View.OnClickListener {
    public final androidx.appcompat.app.AppCompatActivity activity;
    public final int kind;

    public HistoryTranslatorClickListener(androidx.appcompat.app.AppCompatActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        androidx.appcompat.app.AppCompatActivity activity = this.activity;
        // Only kind 0 routes to the history viewer. Every other value, not just 1, is cast to
        // MagnifierTranslatorLangActivity.
        switch (i) {
            case 0:
                MagnifierHistoryTranslationViewerActivity.onBackClicked((MagnifierHistoryTranslationViewerActivity) activity, view);
                return;
            default:
                MagnifierTranslatorLangActivity.onBackClicked((MagnifierTranslatorLangActivity) activity, view);
                return;
        }
    }
}
