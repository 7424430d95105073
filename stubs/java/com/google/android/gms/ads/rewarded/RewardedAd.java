/*
 * Stand-in for Google Mobile Ads (the ad service is not rebuilt here): see MobileAds.
 */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

public class RewardedAd {

    private final String adUnitId;
    private boolean loaded = false;

    public RewardedAd(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd(AdRequest adRequest, final RewardedAdLoadCallback callback) {
        final boolean fills = MobileAds.startLoad("rewarded", adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = fills;
            if (fills) {
                callback.onRewardedAdLoaded();
            } else {
                callback.onRewardedAdFailedToLoad(new LoadAdError());
            }
        });
    }

    public void show(Activity activity, final RewardedAdCallback callback) {
        final boolean fails = MobileAds.showFails;
        final boolean earned = !MobileAds.closeBeforeReward;
        MobileAds.showFails = false;
        MobileAds.closeBeforeReward = false;
        loaded = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fails) {
                callback.onRewardedAdFailedToShow(new AdError());
                return;
            }
            callback.onRewardedAdOpened();
            if (earned) {
                callback.onUserEarnedReward(new RewardItem());
            }
            callback.onRewardedAdClosed();
        });
    }
}
