// Stand-in for billing's obfuscated client internals (BillingClientImpl's fields are private in billing 4.0.0): only the broadcast-manager field DispatchTask reads.
package com.android.billingclient.api;

public final class a_2 {
    public Broadcasts d;

    public static final class Broadcasts {
        public Object n;
    }
}
