// Stand-in for a Mobile Ads SDK internal class (play-services-ads is not served): only the members the internal pieces use.
package com.google.android.gms.ads.internal.util;

public final class zzca {
    public final void zzb(Object value) {
    }
}
