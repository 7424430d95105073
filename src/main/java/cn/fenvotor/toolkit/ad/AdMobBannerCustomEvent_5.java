/*
 * Adapts a Google Mobile Ads AdView to the CustomEventBanner interface. requestBannerAd builds a
 * new view from the given context, uses serverParameter as the ad unit id and sets a size rebuilt
 * from adSize, starts a load with a default AdRequest, and then attaches an AdListener that relays
 * each event to the listener argument. The bannerView field is shared with onDestroy, onPause and
 * onResume. Those methods forward to the view and do nothing before the first request.
 */
package cn.fenvotor.toolkit.ad;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.f_2;
import com.google.android.gms.ads.mediation.customevent.CustomEventBanner;
import com.google.android.gms.ads.mediation.customevent.b_2;
import com.google.android.gms.ads.mediation.f;

public class AdMobBannerCustomEvent_5 implements CustomEventBanner {

    /**
     * Null until requestBannerAd runs, which is why each lifecycle method checks it first. Every
     * request replaces it, so the lifecycle calls reach only the newest view.
     */
    private AdView bannerView;

    @Override
    public void onDestroy() {
        if (bannerView != null) {
            bannerView.destroy();
        }
    }

    @Override
    public void onPause() {
        if (bannerView != null) {
            bannerView.pause();
        }
    }

    @Override
    public void onResume() {
        if (bannerView != null) {
            bannerView.resume();
        }
    }

    @Override
    public void requestBannerAd(
            Context context,
            final b_2 customEventBannerListener,
            String serverParameter,
            f_2 adSize,
            f mediationAdRequest,
            Bundle bundle) {

        bannerView = new AdView(context);
        bannerView.setAdUnitId(serverParameter);
        bannerView.setAdSize(new f_2(adSize.b(), adSize.a()));

        // The request is built with no options, and neither mediationAdRequest nor bundle is read
        // anywhere in this method.
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerView.loadAd(adRequest);

        AdListener adListener = new AdListener() {
            @Override
            public void onAdClicked() {
                customEventBannerListener.onAdClicked();
            }

            @Override
            public void onAdClosed() {
                customEventBannerListener.d();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                customEventBannerListener.a(error);
            }

            @Override
            public void onAdLeftApplication() {
                customEventBannerListener.e();
            }

            @Override
            public void onAdLoaded() {
                // The anonymous class reads the field when the event fires. If requestBannerAd is
                // called again before that, this passes the newer view, not the one that loaded.
                customEventBannerListener.a(bannerView);
            }

            @Override
            public void onAdOpened() {
                customEventBannerListener.c();
            }
        };

        bannerView.setAdListener(adListener);
    }
}
