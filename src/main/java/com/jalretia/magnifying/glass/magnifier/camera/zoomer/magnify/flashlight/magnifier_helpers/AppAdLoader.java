/*
 * Loads Google Mobile Ads: an interstitial into a shared static slot, and a banner into a
 * container the caller supplies. Both paths first ask AppBillingHelper.shouldApplyMonitization and
 * send no ad request when it returns false. The banner path still builds the AdView and attaches
 * its listener either way. The interstitial loads asynchronously, so staticInterstitialAd is
 * filled only when the load callback runs. The banner reaches the screen only from its own
 * onAdLoaded listener.
 */
package com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_helpers;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.R;

public final class AppAdLoader {

    /**
     * Written only by the load callback below: set to the new ad on success and cleared to null on
     * failure. While a load is in flight it keeps its previous value.
     */
    public static InterstitialAd staticInterstitialAd;

    public static void loadAppAdFullScreenAd(final Context context) {
        AppBillingHelper appBillingHelper = new AppBillingHelper(context);
        if (appBillingHelper.shouldApplyMonitization()) {
            AdRequest.Builder appAdRequest = new AdRequest.Builder();
            InterstitialAdLoadCallback interstitialAdLoadCallback = new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    staticInterstitialAd = null;
                }

                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    super.onAdLoaded(interstitialAd);
                    staticInterstitialAd = interstitialAd;
                }
            };
            InterstitialAd.load(context, context.getString(R.string.interstitial_ads_id), appAdRequest.build(), interstitialAdLoadCallback);
        }
    }

    public static void loadAppAdMobBanner(final Context context, final LinearLayout adContainer) {
        final AdView mAdView = new AdView(context);
        // The cast requires context to be an Activity; any other Context throws ClassCastException
        // here.
        AdSize mAdSize = AdSizeProvider.Companion.getAdSizeForSmartBanner((Activity) context, adContainer);
        mAdView.setAdSize(mAdSize);
        mAdView.setAdUnitId(context.getString(R.string.banner_ads_id));
        AppBillingHelper appBillingHelper = new AppBillingHelper(context);
        if (appBillingHelper.shouldApplyMonitization()) {
            try {
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.loadAd(adRequest);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The view joins the container only after a load succeeds. Calling removeAllViews first
        // leaves mAdView as the container's only child. When no request was sent, the container is
        // never touched.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                try {
                    adContainer.removeAllViews();
                    adContainer.addView(mAdView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
