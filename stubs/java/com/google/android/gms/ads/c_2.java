/*
 * Stand-in for Google Mobile Ads under the short name that the ad/ adapters call (see MobileAds).
 */
package com.google.android.gms.ads;

public abstract class c_2 extends AdListener {

    public void onAdFailedToLoad(m error) {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        onAdFailedToLoad(new m());
    }
}
