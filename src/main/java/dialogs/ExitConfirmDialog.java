/*
 * Fills ConfirmActionHelper with the exit message and the exit and no labels; confirming calls
 * quitTheApp, while No passes a null cancel action and only closes.
 */
package dialogs;

import android.content.Context;

import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.R;
import listeners.ExitConfirmListener;

// Home's Back: asks before leaving the app.
public final class ExitConfirmDialog extends ConfirmActionHelper {
    public ExitConfirmDialog(Context context, ExitConfirmListener listener) {
        super(context, R.string.dialog_exit_message, R.string.dialog_exit, R.string.dialog_no, listener::quitTheApp, null);
    }
}
