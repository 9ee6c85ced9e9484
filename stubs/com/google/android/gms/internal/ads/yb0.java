// Stand-in for an obfuscated Mobile Ads SDK internal (play-services-ads is not served): only the members the internal pieces use.
package com.google.android.gms.internal.ads;

public final class yb0 {
    public jq1 s;
    public Reporter r;
    public Object p;
    public Info q;

    public interface Reporter {
        Object b(Object first, Info info, boolean flag, String name, String value, Object extra);
    }

    public static final class Info {
        public Object d;
    }
}
