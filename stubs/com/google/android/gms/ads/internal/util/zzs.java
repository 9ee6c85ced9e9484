// Stand-in for a Mobile Ads SDK internal class (play-services-ads is not served): only the members the internal pieces use.
package com.google.android.gms.ads.internal.util;

import android.os.Handler;

public final class zzs {
    public static Handler zza;
}
