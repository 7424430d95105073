/*
 * Stand-in for Google Mobile Ads under the short name that the ad/ adapters call (see MobileAds).
 */
package com.google.android.gms.ads.h;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.e_2;
import com.google.android.gms.ads.rewarded.RewardedAd;

public class b_2 extends RewardedAd {

    public b_2(Context context, String adUnitId) {
        super(context, adUnitId);
    }

    public void a(e_2 adRequest, d_2 callback) {
        loadAd(adRequest, callback);
    }

    public boolean a() {
        return isLoaded();
    }

    public void a(Activity activity, c_2 callback) {
        show(activity, callback);
    }
}
