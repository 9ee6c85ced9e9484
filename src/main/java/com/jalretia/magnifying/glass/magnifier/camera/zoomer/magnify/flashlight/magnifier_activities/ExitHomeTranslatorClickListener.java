/*
 * Routes a view click to a static handler chosen by the kind fixed at construction: 0 calls the
 * exit screen's exit handler, 1 the home screen's restart handler, and any other value the
 * translator language screen's clear handler.
 */
package com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_activities;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

// Shared click listener; the kind selects which activity handles the click.
public final class ExitHomeTranslatorClickListener implements View.OnClickListener {
    public final AppCompatActivity activity;
    public final int kind;

    public ExitHomeTranslatorClickListener(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MagnifierExitActivity.onExitButtonClicked((MagnifierExitActivity) activity, view);
                return;
            case 1:
                MagnifierHomeActivity.onRestartClicked((MagnifierHomeActivity) activity, view);
                return;
            default:
                // Every kind from 2 upward lands here, so the activity given with it must be the
                // translator language screen, or the cast fails on click.
                MagnifierTranslatorLangActivity.onClearClicked((MagnifierTranslatorLangActivity) activity, view);
                return;
        }
    }
}
