/*
 * Stand-in for Google Mobile Ads (the ad service is not rebuilt here). Initialization completes at once;
 * banners, interstitials and rewarded ads load and show as for a player who watches each ad to the end.
 * Callbacks come on the main thread, posted. Tests may set how the next loads and shows go.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {

    /** For tests only: this many of the next ad loads fail with no fill. */
    public static int noFillLoads = 0;
    /** For tests only: the player closes the next rewarded ad before its reward. */
    public static boolean closeBeforeReward = false;
    /** For tests only: the next rewarded ad fails to show. */
    public static boolean showFails = false;

    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(
                () -> listener.onInitializationComplete(new InitializationStatus()));
    }

    /** Logs an ad load that starts now, and tells whether it will fill. */
    public static boolean startLoad(String format, String adUnitId) {
        boolean fills = noFillLoads <= 0;
        if (!fills) {
            noFillLoads--;
        }
        Log.i("Ads", "load " + format + " " + adUnitId + (fills ? "" : ": no fill"));
        return fills;
    }

    /** Tells the listener, if any, how a load went. */
    static void reportLoad(AdListener listener, boolean fills) {
        if (listener == null) {
            return;
        }
        if (fills) {
            listener.onAdLoaded();
        } else {
            listener.onAdFailedToLoad(new LoadAdError());
        }
    }
}
