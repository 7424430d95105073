/*
 * Stand-in for Google Mobile Ads under the short name that the ad/ adapters call (see MobileAds).
 */
package com.google.android.gms.ads;

import android.content.Context;

public class h_2 extends AdView {

    public h_2(Context context) {
        super(context);
    }

    public void a(e_2 adRequest) {
        loadAd(adRequest);
    }

    public void a() {
        destroy();
    }

    public void b() {
        pause();
    }

    public void c() {
        resume();
    }
}
