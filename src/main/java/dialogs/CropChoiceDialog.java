package dialogs;

import android.content.Context;

import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.R;
import listeners.CropDialogListener;

// Translation: crop the image first, or read the whole image.
public final class CropChoiceDialog extends ConfirmActionHelper {
    public CropChoiceDialog(Context context, CropDialogListener listener) {
        // onNoClicked runs only from the No button, not when the dialog is cancelled another way.
        super(context, R.string.dialog_crop_message, R.string.dialog_crop, R.string.dialog_no, listener::onCropClicked, listener::onNoClicked);
    }
}
