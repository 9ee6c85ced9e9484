// Stand-in for a Mobile Ads SDK internal class (play-services-ads is not served): only the members the internal pieces use.
package com.google.android.gms.ads.internal.overlay;

public final class zzl {
    public final void zzy() {
    }
}
