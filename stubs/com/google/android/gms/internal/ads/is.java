// Stand-in for an obfuscated Mobile Ads SDK internal (play-services-ads is not served): only the members the internal pieces use.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class is {
    public Context b;
    public n30 d;
    public String c;
}
