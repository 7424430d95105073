/*
 * Adapts Google Mobile Ads rewarded ads to mediation through a_2 and u. initialize rejects a
 * non-Activity context, then reports success only if some configuration has type b_2.REWARDED.
 * loadRewardedAd reads the ad unit id from the server parameters under SAMPLE_AD_UNIT_KEY, creates
 * a RewardedAd and loads it. When it loads, the object returned by onSuccess is kept, and it
 * receives the events that rewardedAdCallback relays while the ad shows. Calls must run load, then
 * show: showAd does nothing until a RewardedAd has loaded.
 */
package cn.fenvotor.toolkit.ad;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.mediation.F;
import com.google.android.gms.ads.mediation.a_2;
import com.google.android.gms.ads.mediation.b_2;
import com.google.android.gms.ads.mediation.e;
import com.google.android.gms.ads.mediation.l;
import com.google.android.gms.ads.mediation.u;
import com.google.android.gms.ads.mediation.v;
import com.google.android.gms.ads.mediation.w;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.ArrayList;
import java.util.List;

public class AdMobRewardedVideoCustomEvent_1 extends a_2 implements u {


    private RewardedAd rewardedAd;

    /**
     * Assigned only in onRewardedAdLoaded. Each rewardedAdCallback method dereferences it, so
     * showing relies on a load that has already succeeded.
     */
    private v mediationRewardedAdCallback;
    private b_2 initializationCallback;
    private e mediationAdLoadCallback;
    private static final String SAMPLE_AD_UNIT_KEY = "parameter";

    public AdMobRewardedVideoCustomEvent_1() {
    }

    @Override
    public void initialize(Context context, b_2 initializationCallback, List<l> list) {
        // Fails early and returns before the list is read or the callback is stored.
        if (!(context instanceof Activity)) {
            initializationCallback.e(
                    "Sample SDK requires an Activity context to initialize");
            return;
        }

        // Get the list of server parameters.
        List<String> serverParametersList = new ArrayList<>();
        // For example, three configurations with one REWARDED entry give a one-element list. A
        // missing key adds null, which still counts as an entry.
        for (l configuration : list) {
            //广告类型分类
            if (configuration.a() == com.google.android.gms.ads.b_2.REWARDED) {
                serverParametersList.add(configuration.b().getString(SAMPLE_AD_UNIT_KEY));
            }
        }

        // An empty list, or one with no REWARDED entry, fails with the same message used for the
        // context check.
        if (serverParametersList.isEmpty()) {
            initializationCallback.e(
                    "Sample SDK requires an Activity context to initialize");
        } else {
            initializationCallback.a();
        }

        this.initializationCallback = initializationCallback;



    }

    @Override
    public F getSDKVersionInfo() {
        return null;
    }

    @Override
    public F getVersionInfo() {
        return null;
    }

    @Override
    public void loadRewardedAd(w adConfiguration, e<u, v> mediationAdLoadCallback) {

        this.mediationAdLoadCallback = mediationAdLoadCallback;
        //广告位ID
        String adUnitId = adConfiguration.d().getString(SAMPLE_AD_UNIT_KEY);

        Context context = adConfiguration.b();

        // Each load replaces the previous RewardedAd, and the result arrives later on
        // adLoadCallback.
        rewardedAd = new RewardedAd(context,adUnitId);

        AdRequest adRequest = new AdRequest.Builder().build();

        rewardedAd.loadAd(adRequest,adLoadCallback);

    }


    public RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
        @Override
        public void onRewardedAdLoaded() {

            // If isLoaded() returns false here, neither success nor failure is reported to the
            // load callback.
            if (rewardedAd.isLoaded()) {

                mediationRewardedAdCallback = (v) mediationAdLoadCallback.onSuccess(AdMobRewardedVideoCustomEvent_1.this);

            }

        }

        @Override
        public void onRewardedAdFailedToLoad(LoadAdError error) {
                mediationAdLoadCallback.a(error);

        }
    };

    @Override
    public void showAd(Context context) {

        // Nothing is shown before a load, or when rewardedAd.isLoaded() returns false.
        if(rewardedAd != null && rewardedAd.isLoaded()){

            rewardedAd.show((Activity)context,rewardedAdCallback);

        }

    }

    public RewardedAdCallback rewardedAdCallback = new RewardedAdCallback() {
        @Override
        public void onUserEarnedReward(RewardItem rewardItem) {

            // The item is passed on unchanged, after the a() call that takes no argument.
            mediationRewardedAdCallback.a();

            mediationRewardedAdCallback.a(rewardItem);

        }

        @Override
        public void onRewardedAdOpened() {
            mediationRewardedAdCallback.c();
            mediationRewardedAdCallback.C();
        }

        @Override
        public void onRewardedAdClosed() {
            mediationRewardedAdCallback.d();
        }

        @Override
        public void onRewardedAdFailedToShow(AdError adShowError) {

        }
    };


}
