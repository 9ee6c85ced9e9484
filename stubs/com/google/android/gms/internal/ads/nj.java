// Stand-in for an obfuscated Mobile Ads SDK internal (play-services-ads is not served): only the members the internal pieces use.
package com.google.android.gms.internal.ads;

import java.util.LinkedHashMap;
import java.util.concurrent.BlockingQueue;

public abstract class nj {
    public BlockingQueue a;
    public LinkedHashMap b;

    public abstract LinkedHashMap a(LinkedHashMap base, LinkedHashMap params);

    public abstract void b(LinkedHashMap params, vj info);
}
