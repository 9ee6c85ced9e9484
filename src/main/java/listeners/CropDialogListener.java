package listeners;

// The two answers of the crop-or-not dialog.
public interface CropDialogListener {
    /**
     * Confirm button; runs after the dialog has already been dismissed.
     */
    void onCropClicked();
    void onNoClicked();
}
