/*
 * Stand-in for Google Mobile Ads under the short name that the ad/ adapters call (see MobileAds).
 */
package com.google.android.gms.ads.h;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.m;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public abstract class d_2 extends RewardedAdLoadCallback {

    public void onRewardedAdFailedToLoad(m error) {
    }

    @Override
    public void onRewardedAdFailedToLoad(LoadAdError adError) {
        onRewardedAdFailedToLoad(new m());
    }
}
