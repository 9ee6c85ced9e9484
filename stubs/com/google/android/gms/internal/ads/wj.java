// Stand-in for an obfuscated Mobile Ads SDK internal (play-services-ads is not served): only the members the internal pieces use.
package com.google.android.gms.internal.ads;

import java.util.LinkedHashMap;

public abstract class wj {
    public final Object c = new Object();
    public LinkedHashMap b;

    public abstract vj a();
}
