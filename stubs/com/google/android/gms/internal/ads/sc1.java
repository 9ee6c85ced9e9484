// Stand-in for an obfuscated Mobile Ads SDK internal (play-services-ads is not served): only the members the internal pieces use.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.client.zze;

public final class sc1 {
    public static zze d(int code, Object message, Object details) {
        return new zze();
    }
}
