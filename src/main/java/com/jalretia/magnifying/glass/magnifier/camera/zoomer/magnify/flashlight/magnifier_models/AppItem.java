/*
 * Mutable holder pairing a display name with an int icon value, read and changed through plain
 * getters and setters.
 */
package com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_models;

public final class AppItem {

    String appItemName;
    int appItemIcon;

    public AppItem(String appItemName, int appItemIcon) {
        this.appItemName = appItemName;
        this.appItemIcon = appItemIcon;
    }

    public int getAppItemIcon() {
        return appItemIcon;
    }

    public String getAppItemName() {
        return appItemName;
    }

    public void setAppItemIcon(int appItemIcon) {
        this.appItemIcon = appItemIcon;
    }

    public void setAppItemName(String appItemName) {
        this.appItemName = appItemName;
    }
}
