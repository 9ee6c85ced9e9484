package callbacks;

import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_models.TranslationEntry;

// Bookmark row tap: the adapter hands over the tapped bookmark.
public interface BookmarkItemCallback {
    /**
     * One abstract method, so a lambda or method reference can implement it.
     */
    void onBookmarkItemClicked(TranslationEntry item);
}
