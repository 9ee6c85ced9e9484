// Stand-in for an obfuscated Mobile Ads SDK internal interface (not served): only the member CompatUtils implements.
package com.google.android.gms.internal.ads;

import java.util.Map;

public interface ic2 {
    Map<Object, Object> createMap();
}
