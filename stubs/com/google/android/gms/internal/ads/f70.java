// Stand-in for an obfuscated Mobile Ads SDK internal (play-services-ads is not served): only the members the internal pieces use.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.overlay.zzl;

import org.json.JSONObject;

public interface f70 {
    void j(JSONObject payload, String name);

    void T(rb1 first, tb1 second);

    void i0();

    zzl i();

    void destroy();

    Client zzN();

    final class Client {
        public Object s;
    }
}
