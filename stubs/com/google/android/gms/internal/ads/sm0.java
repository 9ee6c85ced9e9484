// Stand-in for an obfuscated Mobile Ads SDK internal (play-services-ads is not served): only the members the internal pieces use.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;

public abstract class sm0 {
    public f70 i, j, k;
    public Object l, b, c, d, e, h, m, o, p, r, s, t;
    public final ArrayList<Object> u = new ArrayList<>();
    public final ArrayList<Object> v = new ArrayList<>();

    public abstract Object N();
}
