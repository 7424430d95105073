/*
 * Stand-in for Google Mobile Ads under the short name that the ad/ adapters call (see MobileAds).
 */
package com.google.android.gms.ads;

import android.content.Context;

public class l extends InterstitialAd {

    public l(Context context) {
        super(context);
    }

    public void a(String adUnitId) {
        setAdUnitId(adUnitId);
    }

    public void a(AdListener adListener) {
        setAdListener(adListener);
    }

    public void a(AdRequest adRequest) {
        loadAd(adRequest);
    }

    public boolean b() {
        return isLoaded();
    }

    public void d() {
        show();
    }
}
