/*
 * Stand-in for Google Mobile Ads under the short name that the ad/ adapters call (see MobileAds).
 */
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.LoadAdError;

public interface e<A, C> {
    C onSuccess(A ad);

    void a(LoadAdError error);    // failed to load
}
