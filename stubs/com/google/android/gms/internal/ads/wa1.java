// Stand-in for an obfuscated Mobile Ads SDK internal (play-services-ads is not served): only the members the internal pieces use.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.client.zze;

public final class wa1 {
    public Sink d;

    public interface Sink {
        void f(zze error);
    }
}
