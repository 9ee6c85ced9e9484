// Stand-in for an obfuscated Mobile Ads SDK internal (play-services-ads is not served): only the members the internal pieces use.
package com.google.android.gms.internal.ads;

public final class w_2 {
    public static boolean o(int previousStatus, int status) {
        return false;
    }
}
