// Stand-in for an obfuscated Mobile Ads SDK internal (play-services-ads is not served): only the members the internal pieces use.
package com.google.android.gms.internal.ads;

public final class vr implements Runnable {
    public vr(xr a0, int a1, String a2) {
    }

    @Override
    public void run() {
    }
}
