// Stand-in for the Mobile Ads SDK's AdError (not the real SDK): code, message and domain.
package com.google.android.gms.ads;

import com.google.android.gms.ads.internal.client.zze;

public class AdError {
    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    // The SDK's internal error parcel (the stand-in's carries nothing).
    public zze zza() {
        return new zze();
    }

    /**
     * The SDK formats this as JSON.
     */
    @Override
    public String toString() {
        return "AdError{code=" + code + ", message=" + message + ", domain=" + domain + "}";
    }
}
