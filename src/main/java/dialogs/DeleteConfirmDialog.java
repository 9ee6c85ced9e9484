package dialogs;

import android.content.Context;

import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.R;
import callbacks.DeleteItemCallback;

// History and bookmark rows: the row is deleted only on confirm.
public final class DeleteConfirmDialog extends ConfirmActionHelper {
    public DeleteConfirmDialog(Context context, DeleteItemCallback callback) {
        // Null cancel action: cancelling only closes the dialog and keeps the row.
        super(context, R.string.dialog_delete_message, R.string.dialog_delete, R.string.dialog_cancel, callback::deleteThisItem, null);
    }
}
