package app.dispatch;

import com.android.billingclient.api.PurchasesUpdatedListener;

// The billing broadcast receiver's state (R8-merged billing internal): the registered purchases listener.
public final class p_2 {
    public static int e_3;
    public PurchasesUpdatedListener a;
}
