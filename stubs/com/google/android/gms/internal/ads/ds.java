// Stand-in for an obfuscated Mobile Ads SDK internal (play-services-ads is not served): only the members the internal pieces use.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;

public final class ds implements Runnable {
    public ds(long a0, xr a1, hs a2, is a3, ArrayList a4) {
    }

    @Override
    public void run() {
    }
}
