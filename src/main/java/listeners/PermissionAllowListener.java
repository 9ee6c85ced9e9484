package listeners;

// Runs when the permission dialog's allow button is tapped.
public interface PermissionAllowListener {
    /**
     * Runs after the dialog closes; the dialog itself requests no permission.
     */
    void onPermissionsAllowClicked();
}
