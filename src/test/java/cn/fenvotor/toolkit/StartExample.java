/*
 * Runs as a JUnit test but is meant to be watched: it asserts little and prints each adapter
 * callback to standard output. The static done flag is cleared before each request and set by
 * whichever callback ends it, and until polls for it, so the three adapter flows run one after
 * another.
 */
package cn.fenvotor.toolkit;

import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.f_2;
import com.google.android.gms.ads.mediation.customevent.CustomEventBanner;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitial;
import com.google.android.gms.ads.mediation.e;
import com.google.android.gms.ads.mediation.l;
import com.google.android.gms.ads.mediation.u;
import com.google.android.gms.ads.mediation.v;
import com.google.android.gms.ads.mediation.w;
import com.google.android.gms.ads.rewarded.RewardItem;

import java.util.Collections;

import org.junit.Test;

/**
 * The start: AppActivity is launched, the game's C++ side makes its opening calls and shows a rewarded
 * ad, and each native callback is printed as it arrives. Then one ad of each kind is requested through
 * the ad/ adapters, as the ad SDK's mediation would, and the adapters' callbacks are printed.
 */
public class StartExample extends AppTestBase {

    /**
     * Set by the callback that ends a flow, either a load failure or a close, and cleared before
     * each request so a wait cannot end on the previous flow's value.
     */
    private static boolean done;

    @Test
    public void run() throws Exception {
        FunctionLibrary.initializeAD(false);
        FunctionLibrary.initIAP();
        FunctionLibrary.fetchRemoteConfig();
        // The rewarded ad is awaited before it is shown; onGetVideoReward confirms that the reward
        // reached the game.
        until(FunctionLibrary::isRewardedAdLoaded);
        FunctionLibrary.showRewardedAd();
        untilCalled("onGetVideoReward()");

        Bundle parameters = new Bundle();
        parameters.putString("parameter", "YOUR_MEDIATED_AD_UNIT_ID");

        CustomEventBanner banner = new cn.fenvotor.toolkit.ad.AdMobBannerCustomEvent_1();
        done = false;
        // In this listener, a loaded view or a load failure ends the wait; the other overrides
        // only print.
        banner.requestBannerAd(activity, new com.google.android.gms.ads.mediation.customevent.b_2() {
            public void a(View view) { print("banner loaded: " + view.getClass().getSimpleName()); done = true; }
            public void a(LoadAdError error) { print("banner failed to load"); done = true; }
            public void c() { print("banner opened"); }
            public void d() { print("banner closed"); }
            public void e() { print("banner left the application"); }
            public void onAdClicked() { print("banner clicked"); }
        }, "YOUR_MEDIATED_AD_UNIT_ID", new f_2(320, 50), null, parameters);
        until(() -> done);

        CustomEventInterstitial interstitial = new cn.fenvotor.toolkit.ad.AdMobInterstitialCustomEvent_1();
        done = false;
        interstitial.requestInterstitialAd(activity, new com.google.android.gms.ads.mediation.customevent.d_2() {
            // Showing from the loaded callback means this flow ends only when the interstitial
            // closes or fails to load.
            public void h() { print("interstitial loaded"); interstitial.showInterstitial(); }
            public void a(LoadAdError error) { print("interstitial failed to load"); done = true; }
            public void c() { print("interstitial opened"); }
            public void d() { print("interstitial closed"); done = true; }
            public void e() { print("interstitial left the application"); }
            public void onAdClicked() { print("interstitial clicked"); }
        }, "YOUR_MEDIATED_AD_UNIT_ID", null, parameters);
        until(() -> done);

        cn.fenvotor.toolkit.ad.AdMobRewardedVideoCustomEvent_1 rewarded = new cn.fenvotor.toolkit.ad.AdMobRewardedVideoCustomEvent_1();
        // initialize is given one REWARDED entry with the same parameters before any load.
        rewarded.initialize(activity, new com.google.android.gms.ads.mediation.b_2() {
            public void a() { print("rewarded initialized"); }
            public void e(String error) { print("rewarded initialization failed: " + error); }
        }, Collections.singletonList(new l(com.google.android.gms.ads.b_2.REWARDED, parameters)));
        done = false;
        rewarded.loadRewardedAd(new w(activity, parameters), new e<u, v>() {
            public v onSuccess(u ad) {
                print("rewarded loaded");
                // The ad is shown inside onSuccess, the returned callbacks print the show, and its
                // close ends the wait.
                ad.showAd(activity);
                return new v() {
                    public void a() { print("rewarded video completed"); }
                    public void a(RewardItem reward) { print("rewarded reward"); }
                    public void c() { print("rewarded opened"); }
                    public void C() { print("rewarded video started"); }
                    public void d() { print("rewarded closed"); done = true; }
                };
            }
            public void a(LoadAdError error) { print("rewarded failed to load"); done = true; }
        });
        until(() -> done);
    }

    private static void print(String callback) {
        // The "adapter" prefix sets these lines apart from the game's own output.
        System.out.println("adapter " + callback);
    }
}
