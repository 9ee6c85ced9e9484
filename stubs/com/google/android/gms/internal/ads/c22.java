// Stand-in for an obfuscated Mobile Ads SDK internal interface (not served): only the member CompatUtils implements.
package com.google.android.gms.internal.ads;

public interface c22 {
    Object zza();
}
