// Stand-in for an obfuscated Mobile Ads SDK internal (play-services-ads is not served): only the members the internal pieces use.
package com.google.android.gms.internal.ads;

public final class bs {
    public bs(is a0, long a1, hs a2, xr a3) {
    }
}
