// Stand-in for an obfuscated Mobile Ads SDK internal (play-services-ads is not served): only the members the internal pieces use.
package com.google.android.gms.internal.ads;

public abstract class p40 implements k40 {
    public boolean s;

    public abstract void c(String event, String... params);

    public abstract void b();
}
