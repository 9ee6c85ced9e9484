// Stand-in for the Mobile Ads SDK's mediation API (play-services-ads is not served): only the members app/sqlite/BoundStatement uses.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

public interface MediationAdLoadCallback {
    Object onSuccess(Object ad);

    void onFailure(AdError error);

    void onFailure(String error);
}
