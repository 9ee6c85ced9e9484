// Stand-in for an obfuscated Mobile Ads SDK internal (play-services-ads is not served): only the members the internal pieces use.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class xr {
    public f70 l;

    public xr(Context context, n30 info) {
    }

    public static void f(Runnable task) {
    }

    public final void b(String path, Object handler) {
    }
}
