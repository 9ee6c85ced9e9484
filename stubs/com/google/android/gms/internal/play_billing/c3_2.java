// Stand-in for an obfuscated Play Billing internal (billing 4.0.0 names its internals differently): only the members androidx/room/n_2 and DispatchTask use.
package com.google.android.gms.internal.play_billing;

public class c3_2 {
}
