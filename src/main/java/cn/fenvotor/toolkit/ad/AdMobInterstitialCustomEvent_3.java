/*
 * Drives an object of type l through the CustomEventInterstitial interface. requestInterstitialAd
 * creates it from the context, calls a with serverParameter, stores the listener argument in a
 * field, registers an AdListener that relays each event to that stored listener, and finally calls
 * a with a default AdRequest. showInterstitial later calls d on the same object, so it has an
 * effect only after a request. onDestroy only drops the reference, and onPause and onResume do
 * nothing.
 */
package cn.fenvotor.toolkit.ad;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.l;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitial;
import com.google.android.gms.ads.mediation.customevent.d_2;
import com.google.android.gms.ads.mediation.f;

public class AdMobInterstitialCustomEvent_3 implements CustomEventInterstitial {

    /**
     * Set by requestInterstitialAd and cleared by onDestroy. While it is null, showInterstitial
     * does nothing.
     */
    private l interstitialAd;

    /**
     * The anonymous AdListener reads this through the outer instance when each event fires, so it
     * always relays to whichever listener the latest request stored.
     */
    private d_2 mEventInterstitialListener;

    @Override
    public void onDestroy() {
        if (interstitialAd != null) {
            // Only the reference is dropped. No method of l is called, so a later showInterstitial
            // silently does nothing.
            interstitialAd = null;
        }
    }

    /**
     * No pause or resume handling is done; both methods are empty.
     */
    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void requestInterstitialAd(
            Context context,
            d_2 mEventInterstitialListener,
            String serverParameter,
            f mediationAdRequest,
            Bundle bundle) {

        interstitialAd = new l(context);
        interstitialAd.a(serverParameter);
        // Stored before the AdListener is registered and before the request is sent, so events
        // from this load find the field already set.
        this.mEventInterstitialListener = mEventInterstitialListener;
        interstitialAd.a(new AdListener() {
            @Override
            public void onAdClicked() {
                AdMobInterstitialCustomEvent_3.this.mEventInterstitialListener.onAdClicked();
            }

            @Override
            public void onAdClosed() {
                AdMobInterstitialCustomEvent_3.this.mEventInterstitialListener.d();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                AdMobInterstitialCustomEvent_3.this.mEventInterstitialListener.a(error);
            }

            @Override
            public void onAdLeftApplication() {
                AdMobInterstitialCustomEvent_3.this.mEventInterstitialListener.e();
            }

            @Override
            public void onAdLoaded() {
                AdMobInterstitialCustomEvent_3.this.mEventInterstitialListener.h();
            }

            @Override
            public void onAdOpened() {
                AdMobInterstitialCustomEvent_3.this.mEventInterstitialListener.c();
            }
        });

        // The request is built with no options, and neither mediationAdRequest nor bundle is read.
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.a(adRequest);
    }

    @Override
    public void showInterstitial() {
        // Both checks must pass: the reference must be non-null and b() must return true.
        // Otherwise the call returns without doing anything.
        if (interstitialAd != null && interstitialAd.b()) {
            interstitialAd.d();
        }
    }
}
