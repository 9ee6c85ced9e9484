// Stand-in for an obfuscated Mobile Ads SDK internal (play-services-ads is not served): only the members the internal pieces use.
package com.google.android.gms.internal.ads;

public abstract class db2 {
    public Listener q;

    public abstract na2 D();

    public abstract void F(na2 info, int event, oa0 payload);

    public interface Listener {
        void c();
    }
}
