package listeners;

// Runs when the exit dialog is confirmed.
public interface ExitConfirmListener {
    /**
     * Called after the dialog is dismissed, so it need not close it.
     */
    void quitTheApp();
}
