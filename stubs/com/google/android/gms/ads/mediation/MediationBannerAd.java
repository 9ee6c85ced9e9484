// Stand-in for the Mobile Ads SDK's mediation API (play-services-ads is not served): only the members app/sqlite/BoundStatement uses.
package com.google.android.gms.ads.mediation;

import android.view.View;

public interface MediationBannerAd {
    View getView();
}
