/*
 * Stand-in for Google Mobile Ads under the short name that the ad/ adapters call (see MobileAds).
 */
package com.google.android.gms.ads.mediation.customevent;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.f_2;
import com.google.android.gms.ads.mediation.f;

public interface CustomEventBanner {
    void requestBannerAd(Context context, b_2 listener, String serverParameter, f_2 size,
            f mediationAdRequest, Bundle customEventExtras);

    void onDestroy();

    void onPause();

    void onResume();
}
