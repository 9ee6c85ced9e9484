// Stand-in for a Mobile Ads SDK internal class (play-services-ads is not served): only the members the internal pieces use.
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.internal.ads.xi;

public final class zzba {
    public static zzba zzc() {
        return null;
    }

    public final Object a(xi flag) {
        return null;
    }
}
