package dialogs;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_activities.SettingsPolicyClickListener;

// The app's yes/no dialog: confirm runs the action and closes, the other button runs the cancel
// action (if any) and closes. The app's confirm dialogs are built on it.
public class ConfirmActionHelper {
    private final AlertDialog dialog;
    private final Runnable action;

    public ConfirmActionHelper(Context context, int messageId, int confirmId, int cancelId,
                               Runnable action, Runnable cancelAction) {
        this.action = action;
        dialog = new AlertDialog.Builder(context)
                .setMessage(messageId)
                .setPositiveButton(confirmId, null)
                .setNegativeButton(cancelId, (d, which) -> {
                    if (cancelAction != null) cancelAction.run();
                })
                .create();
        // Buttons exist only after show. A listener set on the button replaces the dialog's
        // automatic dismiss, so onConfirmClicked dismisses it.
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setOnClickListener(new SettingsPolicyClickListener(2, this)));
    }

    public void show() {
        dialog.show();
    }

    /**
     * Dismisses first, so the dialog is closed before the action runs.
     */
    public static void onConfirmClicked(ConfirmActionHelper helper, View view) {
        helper.dialog.dismiss();
        helper.action.run();
    }
}
