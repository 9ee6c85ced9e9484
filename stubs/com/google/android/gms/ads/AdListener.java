// Stand-in for the Mobile Ads SDK's AdListener (not the real SDK).
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
