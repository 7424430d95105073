/*
 * Connects a custom-event interstitial to mediation. requestInterstitialAd creates the object held
 * in interstitialAd and hands it the server parameter string. It then registers an AdListener that
 * relays each ad event to the listener passed in, and starts a load with an empty AdRequest.
 * showInterstitial acts only after a request has set the field, and onDestroy clears it.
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

public class AdMobInterstitialCustomEvent_6 implements CustomEventInterstitial {

    private l interstitialAd;
    /**
     * Read by the AdListener when each event fires, not captured at registration, so a later
     * request also sends an earlier ad's events to the newer listener.
     */
    private d_2 mEventInterstitialListener;

    public AdMobInterstitialCustomEvent_6() {
    }

    @Override
    public void requestInterstitialAd(final Context context,
                         final d_2 eventInterstitialListener,
                         String serverParametersJSONString,
                         f mediationAdRequest,
                         Bundle customEventExtras) {

        interstitialAd = new l(context);
        interstitialAd.a(serverParametersJSONString);

        // Set before the AdListener is registered and before the load starts, so events raised by
        // the load find it assigned.
        mEventInterstitialListener = eventInterstitialListener;

        interstitialAd.a(new AdListener() {

            public void onAdClicked() {
                mEventInterstitialListener.onAdClicked();
            }

            /** Called when an ad is closed and the user is about to return to the application. */
            public void onAdClosed() {
                mEventInterstitialListener.d();
            }

            /** Called when an ad request failed. */
            public void onAdFailedToLoad(LoadAdError error) {
                mEventInterstitialListener.a(error);
            }

            /** Called when an ad leaves the application. */
            public void onAdLeftApplication() {
                mEventInterstitialListener.e();
            }

            /** Called when an ad is loaded. */
            public void onAdLoaded() {
                mEventInterstitialListener.h();
            }

            /** Called when an ad is displayed. */
            public void onAdOpened() {
                mEventInterstitialListener.c();
            }
        });

        // mediationAdRequest and customEventExtras are not read, and the request carries no
        // targeting.
        AdRequest adRequest = new AdRequest.Builder().build();

        interstitialAd.a(adRequest);
    }

    @Override
    public void showInterstitial() {
        // The field is null before any request and after onDestroy. d() runs only when b() also
        // returns true; otherwise nothing happens.
        if(interstitialAd != null && interstitialAd.b()){
            interstitialAd.d();
        }
    }

    @Override
    public void onDestroy() {
        if(interstitialAd != null){
            interstitialAd = null;
        }
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

}
