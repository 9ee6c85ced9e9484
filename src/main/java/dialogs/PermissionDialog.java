package dialogs;

import android.content.Context;

import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.R;
import listeners.PermissionAllowListener;

// Home: explains the permissions before the system asks for them.
public final class PermissionDialog extends ConfirmActionHelper {
    public PermissionDialog(Context context, PermissionAllowListener listener) {
        // Cancel runs nothing; only the allow button reaches onPermissionsAllowClicked.
        super(context, R.string.dialog_permission_message, R.string.dialog_allow, R.string.dialog_cancel, listener::onPermissionsAllowClicked, null);
    }
}
