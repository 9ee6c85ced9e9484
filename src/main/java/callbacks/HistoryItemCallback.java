package callbacks;

import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_models.SavedTranslation;

// History row tap: the adapter hands over the tapped history entry.
public interface HistoryItemCallback {
    /**
     * Receives the SavedTranslation itself rather than its adapter position.
     */
    void onHistoryItemClicked(SavedTranslation historyModel);
}
