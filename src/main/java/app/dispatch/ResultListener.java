package app.dispatch;

import com.android.billingclient.api.BillingResult;

// Listener for a billing call's result (R8-merged billing internal).
public interface ResultListener {
    /**
     * Single abstract method, so a lambda can serve as the listener.
     */
    void b(BillingResult result);
}
