/*
 * Stand-in for Google Mobile Ads under the short name that the ad/ adapters call (see MobileAds).
 */
package com.google.android.gms.ads.h;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;

public abstract class c_2 extends RewardedAdCallback {

    public void onUserEarnedReward(a_2 reward) {
    }

    public void onRewardedAdFailedToShow(com.google.android.gms.ads.a_2 adError) {
    }

    @Override
    public void onUserEarnedReward(RewardItem reward) {
        onUserEarnedReward(new a_2());
    }

    @Override
    public void onRewardedAdFailedToShow(AdError adError) {
        onRewardedAdFailedToShow(new com.google.android.gms.ads.a_2());
    }
}
