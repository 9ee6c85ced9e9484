// Stand-in for an obfuscated Mobile Ads SDK internal (play-services-ads is not served): only the members the internal pieces use.
package com.google.android.gms.internal.ads;

import java.util.HashSet;
import java.util.Set;

public final class kk1 {
    public final Object f = new Object();
    public final Set<Object> e = new HashSet<>();
}
