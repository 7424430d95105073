/*
 * Stand-in for Google Mobile Ads under the short name that the ad/ adapters call (see MobileAds).
 */
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface v {
    void a();    // video completed

    void a(RewardItem reward);    // reward earned

    void c();    // opened

    void C();    // video started

    void d();    // closed
}
