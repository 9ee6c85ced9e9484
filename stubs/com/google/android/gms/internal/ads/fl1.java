// Stand-in for an obfuscated Mobile Ads SDK internal (play-services-ads is not served): only the members the internal pieces use.
package com.google.android.gms.internal.ads;

import java.util.Iterator;

public class fl1 {
    public Iterator k(Object owner, CharSequence text) {
        return null;
    }
}
