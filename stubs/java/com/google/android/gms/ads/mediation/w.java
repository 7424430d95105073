/*
 * Stand-in for Google Mobile Ads under the short name that the ad/ adapters call (see MobileAds).
 */
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;

public class w {

    private final Context context;
    private final Bundle serverParameters;

    public w(Context context, Bundle serverParameters) {
        this.context = context;
        this.serverParameters = serverParameters;
    }

    public Context b() {
        return context;
    }

    public Bundle d() {
        return serverParameters;
    }
}
