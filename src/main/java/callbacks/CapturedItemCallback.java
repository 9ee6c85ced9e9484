package callbacks;

import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_models.FileItem;

// Gallery row tap: the adapter hands over the tapped image.
public interface CapturedItemCallback {
    /**
     * Receives the row's FileItem itself, not its position in the list.
     */
    void onItemClicked(FileItem item);
}
