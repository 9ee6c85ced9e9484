// Stand-in for an obfuscated Mobile Ads SDK internal (play-services-ads is not served): only the members the internal pieces use.
package com.google.android.gms.internal.ads;

public final class bc0 {
    public Holder l;

    public static final class Holder {
        public Target d;
    }

    public interface Target {
        void d();
    }
}
