/*
 * Stand-in for Google Mobile Ads under the short name that the ad/ adapters call (see MobileAds).
 */
package com.google.android.gms.ads.mediation;

import android.content.Context;

import java.util.List;

public abstract class a_2 {

    public abstract void initialize(Context context, b_2 initializationCallback, List<l> configurations);

    public abstract F getSDKVersionInfo();

    public abstract F getVersionInfo();

    public abstract void loadRewardedAd(w adConfiguration, e<u, v> callback);
}
