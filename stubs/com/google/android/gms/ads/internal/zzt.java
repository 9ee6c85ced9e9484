// Stand-in for a Mobile Ads SDK internal class (play-services-ads is not served): only the members the internal pieces use.
package com.google.android.gms.ads.internal;

import com.google.android.gms.common.util.Clock;

public final class zzt {
    public static Clock zzB() {
        return null;
    }

    public static Recorder zzo() {
        return null;
    }

    public static void zzA() {
    }

    public interface Recorder {
        void h(String where, Throwable error);

        void b();
    }
}
