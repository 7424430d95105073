/*
 * Stand-in for Google Mobile Ads under the short name that the ad/ adapters call (see MobileAds).
 */
package com.google.android.gms.ads.mediation.customevent;

import android.view.View;

import com.google.android.gms.ads.LoadAdError;

public interface b_2 {
    void a(View view);    // loaded, with the banner view

    void a(LoadAdError error);    // failed to load

    void c();    // opened

    void d();    // closed

    void e();    // left the application

    void onAdClicked();
}
