/*
 * Routes a click by the kind given at construction to a static handler: 0 calls the settings
 * screen's back handler, 1 the policies screen's agree handler, and any other value the confirm
 * helper's confirm handler.
 */
package com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_activities;

import android.view.View;

import dialogs.ConfirmActionHelper;

// Shared click listener; the kind selects which screen handles the click.
public final class SettingsPolicyClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Typed as Object because the third kind's target is a helper rather than an activity, and
     * each case casts it to the type it needs.
     */
    public final Object target;

    public SettingsPolicyClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MagnifierAppSettingsActivity.onBackClicked((MagnifierAppSettingsActivity) this.target, view);
                return;
            case 1:
                MagnifierPoliciesActivity.agreeClick((MagnifierPoliciesActivity) this.target, view);
                return;
            default:
                ConfirmActionHelper.onConfirmClicked((ConfirmActionHelper) this.target, view);
                return;
        }
    }
}
