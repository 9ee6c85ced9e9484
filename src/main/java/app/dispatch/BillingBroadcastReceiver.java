package app.dispatch;

import com.android.billingclient.api.PurchasesUpdatedListener;

// The billing broadcast receiver's state (R8-merged billing internal): the registered purchases listener.
public final class BillingBroadcastReceiver {
    /**
     * Starts null; whoever registers a listener assigns this field directly.
     */
    public PurchasesUpdatedListener purchasesUpdatedListener;
}
