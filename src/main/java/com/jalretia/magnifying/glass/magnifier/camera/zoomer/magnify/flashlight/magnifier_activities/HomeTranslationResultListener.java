/*
 * Receives a task's success value and passes it, together with the result holder given at
 * construction, to a static method picked by kind: 0 goes to the home screen's update callback,
 * and any other value to the translation screen's text-changed callback.
 */
package com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_activities;

import results.TranslationResultHolder;

import com.google.android.gms.tasks.OnSuccessListener;

// Shared success listener; the kind selects which activity receives the result.
public final class HomeTranslationResultListener implements h8.c_2, OnSuccessListener<Object> {
    public final int kind;
    public final TranslationResultHolder result;

    public HomeTranslationResultListener(TranslationResultHolder result, int kind) {
        this.kind = kind;
        this.result = result;
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            case 0:
                MagnifierHomeActivity.invokeImmediateUpdateCallback(this.result, obj);
                return;
            default:
                MagnifierTranslationActivity.forwardTextChangedCallback(this.result, obj);
                return;
        }
    }
}
