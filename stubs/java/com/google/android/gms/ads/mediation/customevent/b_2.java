/*
 * Stand-in for Google Mobile Ads under the short name that the ad/ adapters call (see MobileAds).
 */
package com.google.android.gms.ads.mediation.customevent;

import android.view.View;

import com.google.android.gms.ads.m;

public interface b_2 {
    void a(View view);

    void a(m error);

    void c();

    void d();

    void e();

    void onAdClicked();
}
