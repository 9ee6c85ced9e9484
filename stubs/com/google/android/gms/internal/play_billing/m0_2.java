// Stand-in for an obfuscated Play Billing internal (billing 4.0.0 names its internals differently): only the members androidx/room/n_2 and DispatchTask use.
package com.google.android.gms.internal.play_billing;

public class m0_2 {
    public Object m;

    public final void c() {
    }

    public final Object a() {
        return m;
    }
}
