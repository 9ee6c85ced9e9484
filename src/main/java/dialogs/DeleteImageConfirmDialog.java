package dialogs;

import android.content.Context;

import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.R;

// Gallery viewer: the image is deleted only on confirm.
public final class DeleteImageConfirmDialog extends ConfirmActionHelper {
    public DeleteImageConfirmDialog(Context context, Runnable onDelete) {
        // Cancel passes null, so cancelling only closes and keeps the image.
        super(context, R.string.dialog_delete_image_message, R.string.dialog_delete, R.string.dialog_cancel, onDelete, null);
    }
}
