// Stand-in for an obfuscated Play Core logger (not served): only the calls app/dispatch2/DispatchTask makes.
package com.google.android.gms.internal.clearcut;

public final class f_2 {
    public final void d(String format, Object... args) {
    }

    public final void e(String format, Object... args) {
    }

    public final void h(String format, Object... args) {
    }
}
