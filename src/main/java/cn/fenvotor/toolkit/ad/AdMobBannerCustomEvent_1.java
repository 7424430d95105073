package cn.fenvotor.toolkit.ad;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.e_2;
import com.google.android.gms.ads.f_2;
import com.google.android.gms.ads.h_2;
import com.google.android.gms.ads.m;
import com.google.android.gms.ads.mediation.customevent.CustomEventBanner;
import com.google.android.gms.ads.mediation.customevent.b_2;
import com.google.android.gms.ads.mediation.f;

/**
 * Holds at most one banner view. Each requestBannerAd call replaces it, so the lifecycle methods
 * reach only the most recent view.
 */
public class AdMobBannerCustomEvent_1 implements CustomEventBanner {

    private h_2 bannerView;

    @Override
    public void onDestroy() {
        // bannerView stays null until requestBannerAd runs, so lifecycle calls made before a
        // request do nothing.
        if (bannerView != null) {
            bannerView.a();
        }
    }

    @Override
    public void onPause() {
        if (bannerView != null) {
            bannerView.b();
        }
    }

    @Override
    public void onResume() {
        if (bannerView != null) {
            bannerView.c();
        }
    }

    /**
     * customEventBannerListener is final so the anonymous listener below can capture it.
     */
    @Override
    public void requestBannerAd(
            Context context,
            final b_2 customEventBannerListener,
            String serverParameter,
            f_2 adSize,
            f mediationAdRequest,
            Bundle bundle) {

        bannerView = new h_2(context);
        bannerView.setAdUnitId(serverParameter);
        bannerView.setAdSize(new f_2(adSize.b(), adSize.a()));

        e_2 adRequest = new  e_2.a_2().a();
        bannerView.a(adRequest);

        c_2 adListener = new c_2() {
            @Override
            public void onAdClicked() {
                customEventBannerListener.onAdClicked();
            }

            @Override
            public void onAdClosed() {
                customEventBannerListener.d();
            }

            @Override
            public void onAdFailedToLoad(m error) {
                customEventBannerListener.a(error);
            }

            @Override
            public void onAdLeftApplication() {
                customEventBannerListener.e();
            }

            @Override
            public void onAdLoaded() {
                // This reads the field when the callback fires. If a newer request replaced
                // bannerView in between, the newer view is handed over.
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
