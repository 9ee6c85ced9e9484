// Stand-in for an obfuscated Mobile Ads SDK internal (play-services-ads is not served): only the members the internal pieces use.
package com.google.android.gms.internal.ads;

public final class x71 implements Runnable {
    public x71(int a0, int a1, Object a2) {
    }

    @Override
    public void run() {
    }
}
