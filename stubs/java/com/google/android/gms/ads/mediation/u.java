/*
 * Stand-in for Google Mobile Ads under the short name that the ad/ adapters call (see MobileAds).
 */
package com.google.android.gms.ads.mediation;

import android.content.Context;

public interface u {
    void showAd(Context context);
}
