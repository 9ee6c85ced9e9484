// Stand-in for an obfuscated Mobile Ads SDK internal (play-services-ads is not served): only the members the internal pieces use.
package com.google.android.gms.internal.ads;

public final class be1 {
    public Holder f;

    public static final class Holder {
        public Sink c;
    }

    public interface Sink {
        void Z(xd1 event);
    }
}
