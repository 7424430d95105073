package cn.fenvotor.toolkit.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.e_2;
import com.google.android.gms.ads.h.c_2;
import com.google.android.gms.ads.h.d_2;
import com.google.android.gms.ads.m;
import com.google.android.gms.ads.mediation.F;
import com.google.android.gms.ads.mediation.a_2;
import com.google.android.gms.ads.mediation.b_2;
import com.google.android.gms.ads.mediation.e;
import com.google.android.gms.ads.mediation.l;
import com.google.android.gms.ads.mediation.u;
import com.google.android.gms.ads.mediation.v;
import com.google.android.gms.ads.mediation.w;

import java.util.ArrayList;
import java.util.List;

/**
 * Flow: loadRewardedAd builds rewardedAd, adLoadCallback reports the load result, and showAd shows
 * the ad with rewardedAdCallback receiving its events.
 */
public class AdMobRewardedVideoCustomEvent_5 extends a_2 implements u {

	/**
	 * Server-parameter key that holds the ad unit id; initialize and loadRewardedAd both read it.
	 */
	private static final String SAMPLE_AD_UNIT_KEY = "parameter";
	private com.google.android.gms.ads.h.b_2 rewardedAd;
	private v mediationRewardedAdCallback;
	private e mediationAdLoadCallback;
	private b_2 initializationCallback;

	public d_2 adLoadCallback = new d_2() {
		@Override
		public void onRewardedAdFailedToLoad(m adError) {
			mediationAdLoadCallback.a(adError);
		}

		@Override
		public void onRewardedAdLoaded() {
			// onSuccess is called only when rewardedAd.a() is true; the handlers below dereference
			// the stored result.
			if(rewardedAd.a()) {
				mediationRewardedAdCallback = (v)mediationAdLoadCallback.onSuccess(AdMobRewardedVideoCustomEvent_5.this);
			}
		}
	};

	public c_2 rewardedAdCallback = new c_2() {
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
		public void onUserEarnedReward(com.google.android.gms.ads.h.a_2 rewardItem) {
			mediationRewardedAdCallback.a();
			mediationRewardedAdCallback.a(rewardItem);
		}

		@Override
		public void onRewardedAdFailedToShow(com.google.android.gms.ads.a_2 adError) {

		}
	};

	@Override
	public void initialize(Context context, b_2 initializationCompleteCallback, List<l> list) {
		// A non-Activity context ends setup here, before the configuration list is read.
		if (!(context instanceof Activity)) {
			initializationCompleteCallback.e("Sample SDK requires an Activity context to initialize");
			return;
		}

		List<String> placements = new ArrayList<>();
		for (l configuration : list) {
			Bundle serverParameters = configuration.b();
			if (configuration.a() == com.google.android.gms.ads.b_2.REWARDED) {
				// A configuration without the key still adds an entry, since getString returns
				// null for it.
				placements.add(serverParameters.getString(SAMPLE_AD_UNIT_KEY));
			}
		}
		if (placements.isEmpty()) {
			initializationCompleteCallback.e("Sample SDK requires an Activity context to initialize");
		} else {
			initializationCompleteCallback.a();
		}
		initializationCallback = initializationCompleteCallback;
	}

	@Override
	public void loadRewardedAd(w adConfiguration, e<u, v> callback) {
		// Stored before the load starts, because adLoadCallback reads it when the load finishes.
		mediationAdLoadCallback = callback;
		Bundle serverParameters = adConfiguration.d();
		String adUnitId = serverParameters.getString(SAMPLE_AD_UNIT_KEY);
		Context context = adConfiguration.b();
		rewardedAd = new com.google.android.gms.ads.h.b_2(context, adUnitId);
		rewardedAd.a(new e_2.a_2().a(), adLoadCallback);
	}

	@Override
	public void showAd(Context context) {
		// Does nothing until a load has created rewardedAd; the context is cast to Activity, so
		// any other Context throws ClassCastException.
		if (rewardedAd != null && rewardedAd.a()) {
			rewardedAd.a((Activity) context, rewardedAdCallback);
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
