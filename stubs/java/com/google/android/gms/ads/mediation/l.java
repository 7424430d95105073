/*
 * Stand-in for Google Mobile Ads under the short name that the ad/ adapters call (see MobileAds).
 */
package com.google.android.gms.ads.mediation;

import android.os.Bundle;

import com.google.android.gms.ads.b_2;

public class l {

    private final b_2 format;
    private final Bundle serverParameters;

    public l(b_2 format, Bundle serverParameters) {
        this.format = format;
        this.serverParameters = serverParameters;
    }

    public b_2 a() {
        return format;
    }

    public Bundle b() {
        return serverParameters;
    }
}
