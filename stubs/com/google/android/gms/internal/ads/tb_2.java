// Stand-in for an obfuscated Mobile Ads SDK internal (play-services-ads is not served): only the members the internal pieces use.
package com.google.android.gms.internal.ads;

public final class tb_2 {
    public tb_2(int a0, Object a1) {
    }
}
