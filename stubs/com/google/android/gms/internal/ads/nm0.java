// Stand-in for an obfuscated Mobile Ads SDK internal (play-services-ads is not served): only the members the internal pieces use.
package com.google.android.gms.internal.ads;

import android.view.View;

public abstract class nm0 {
    public sm0 j;
    public Tracker k;

    public abstract void t(View view, Object state);

    public interface Tracker {
        void zzi();

        void h(String name);
    }
}
