/*
 * Stand-in for Google Mobile Ads under the short name that the ad/ adapters call (see MobileAds).
 */
package com.google.android.gms.ads.mediation;

public interface v {
    void a();    // video completed

    void a(com.google.android.gms.ads.h.a_2 reward);    // reward earned

    void c();    // opened

    void C();    // video started

    void d();    // closed
}
