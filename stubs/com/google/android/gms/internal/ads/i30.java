// Stand-in for an obfuscated Mobile Ads SDK internal (play-services-ads is not served): only the members the internal pieces use.
package com.google.android.gms.internal.ads;

public final class i30 {
    public static void zzh(String message, Throwable error) {
    }

    public static void zzk(String message, Throwable error) {
    }

    public static void zzj(String message) {
    }
}
