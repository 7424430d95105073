/*
 * Stand-in for Google Mobile Ads under the short name that the ad/ adapters call (see MobileAds).
 */
package com.google.android.gms.ads.mediation;

public interface b_2 {
    void a();                // initialization succeeded
    void e(String error);    // initialization failed
}
