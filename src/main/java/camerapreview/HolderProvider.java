package camerapreview;

import android.view.SurfaceHolder;

// A camera preview that hands out the surface holder the camera draws into.
public interface HolderProvider {
    /**
     * Camera code depends on this, not on the concrete preview view.
     */
    SurfaceHolder getHolderCamera();
}
