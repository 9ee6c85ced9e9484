// Stand-in for an obfuscated Play Billing internal (billing 4.0.0 names its internals differently): only the members androidx/room/n_2 and DispatchTask use.
package com.google.android.gms.internal.play_billing;

public final class s3_2 {
    public static m0_2 l() {
        return new m0_2();
    }

    public static void o(s3_2 message, k3_2 context) {
    }

    public static void p(s3_2 message, c3_2 event) {
    }

    public static void k(s3_2 message, f3_2 event) {
    }
}
