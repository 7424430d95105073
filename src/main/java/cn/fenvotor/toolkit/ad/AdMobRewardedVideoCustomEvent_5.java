/*
 * Adapts the Google Mobile Ads RewardedAd to a mediation interface for rewarded video.
 * loadRewardedAd reads the "parameter" server value as the ad unit id, builds a RewardedAd and
 * loads it through adLoadCallback. A successful load passes this adapter to onSuccess and keeps
 * the returned object, which rewardedAdCallback then notifies while showAd displays the ad. Calls
 * must run in the order load, load success, then show, because each step reads fields set by the
 * one before.
 */
package cn.fenvotor.toolkit.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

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

public class AdMobRewardedVideoCustomEvent_5 extends a_2 implements u {

	/**
	 * Bundle key read both by initialize, to count rewarded placements, and by loadRewardedAd, as
	 * the ad unit id passed to RewardedAd.
	 */
	private static final String SAMPLE_AD_UNIT_KEY = "parameter";
	private RewardedAd rewardedAd;
	/**
	 * Null until onRewardedAdLoaded sees a loaded ad, so the rewardedAdCallback handlers depend on
	 * a successful load having happened first.
	 */
	private v mediationRewardedAdCallback;
	private e mediationAdLoadCallback;
	private b_2 initializationCallback;

	public RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
		@Override
		public void onRewardedAdFailedToLoad(LoadAdError adError) {
			mediationAdLoadCallback.a(adError);
		}

		@Override
		public void onRewardedAdLoaded() {
			// onSuccess is called only when rewardedAd.isLoaded() is true; the handlers below use
			// the stored result.
			if(rewardedAd.isLoaded()) {
				mediationRewardedAdCallback = (v)mediationAdLoadCallback.onSuccess(AdMobRewardedVideoCustomEvent_5.this);
			}
		}
	};

	public RewardedAdCallback rewardedAdCallback = new RewardedAdCallback() {
		@Override
		public void onRewardedAdOpened() {
			// Forwards the open event as two calls, c() then C(), in that order.
			mediationRewardedAdCallback.c();
			mediationRewardedAdCallback.C();
		}

		@Override
		public void onRewardedAdClosed() {
			mediationRewardedAdCallback.d();
		}

		@Override
		public void onUserEarnedReward(RewardItem rewardItem) {
			mediationRewardedAdCallback.a();
			mediationRewardedAdCallback.a(rewardItem);
		}

		@Override
		public void onRewardedAdFailedToShow(AdError adError) {

		}
	};

	@Override
	public void initialize(Context context, b_2 initializationCompleteCallback, List<l> list) {
		if (!(context instanceof Activity)) {
			initializationCompleteCallback.e("Sample SDK requires an Activity context to initialize");
			return;
		}

		List<String> placements = new ArrayList<>();
		for (l configuration : list) {
			Bundle serverParameters = configuration.b();
			// Keeps only REWARDED entries; for example, three configurations with one REWARDED
			// give one placement. Bundle.getString returns null for a missing key, and such an
			// entry still counts.
			if (configuration.a() == com.google.android.gms.ads.b_2.REWARDED) {
				placements.add(serverParameters.getString(SAMPLE_AD_UNIT_KEY));
			}
		}
		// An empty list, or one with no REWARDED entry, reports e(...) here instead of a().
		if (placements.isEmpty()) {
			initializationCompleteCallback.e("Sample SDK requires an Activity context to initialize");
		} else {
			initializationCompleteCallback.a();
		}
		initializationCallback = initializationCompleteCallback;
	}

	@Override
	public void loadRewardedAd(w adConfiguration, e<u, v> callback) {
		mediationAdLoadCallback = callback;
		Bundle serverParameters = adConfiguration.d();
		String adUnitId = serverParameters.getString(SAMPLE_AD_UNIT_KEY);
		Context context = adConfiguration.b();
		rewardedAd = new RewardedAd(context, adUnitId);
		rewardedAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);
	}

	@Override
	public void showAd(Context context) {
		if (rewardedAd != null && rewardedAd.isLoaded()) {
			// The cast needs an Activity; any other Context throws ClassCastException here.
			rewardedAd.show((Activity) context, rewardedAdCallback);
		}
	}

	@Override
	public F getSDKVersionInfo() {
		return null;
	}

	@Override
	public F getVersionInfo() {
		return null;
	}

}
