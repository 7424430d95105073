/*
 * Loads each of the eight banner, interstitial and rewarded adapters by class name and checks the
 * callback sequences they report, recorded as short words in heard, along with the lines they log
 * under "Ads". JUnit makes a new instance per test, so each test gets a fresh activity and an
 * empty heard, and the loops clear heard after each adapter. Failures come from
 * MobileAds.noFillLoads, which resetAds sets back to 0.
 */
package cn.fenvotor.toolkit.ad;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.f_2;
import com.google.android.gms.ads.mediation.a_2;
import com.google.android.gms.ads.mediation.customevent.CustomEventBanner;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitial;
import com.google.android.gms.ads.mediation.e;
import com.google.android.gms.ads.mediation.l;
import com.google.android.gms.ads.mediation.u;
import com.google.android.gms.ads.mediation.v;
import com.google.android.gms.ads.mediation.w;
import com.google.android.gms.ads.rewarded.RewardItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Drives each adapter, loaded by name, as the ad SDK's mediation would. */
@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    /**
     * A plain Activity is enough here; no AppActivity or FunctionLibrary setup runs in these
     * tests.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> heard = new ArrayList<>();

    @After
    public void resetAds() {
        MobileAds.noFillLoads = 0;
    }

    @SuppressWarnings("unchecked")
    private static <T> T adapter(String kind, int number) throws Exception {
        // Example: adapter("Banner", 3) creates cn.fenvotor.toolkit.ad.AdMobBannerCustomEvent_3
        // through its no-argument constructor; the cast to T is unchecked, so a wrong kind fails
        // only where the result is used.
        return (T) Class.forName("cn.fenvotor.toolkit.ad.AdMob" + kind + "CustomEvent_" + number)
                .getDeclaredConstructor().newInstance();
    }

    private static void idle() {
        // Runs the work posted to the main looper, so adapter callbacks arrive before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Bundle parameters() {
        Bundle parameters = new Bundle();
        parameters.putString("parameter", "unit");
        return parameters;
    }

    private com.google.android.gms.ads.mediation.customevent.b_2 bannerListener() {
        return new com.google.android.gms.ads.mediation.customevent.b_2() {
            // Records "loaded true" only when the loaded view is an AdView.
            public void a(View view) { heard.add("loaded " + (view instanceof AdView)); }
            public void a(LoadAdError error) { heard.add("failed"); }
            public void c() { heard.add("opened"); }
            public void d() { heard.add("closed"); }
            public void e() { heard.add("left"); }
            public void onAdClicked() { heard.add("clicked"); }
        };
    }

    private com.google.android.gms.ads.mediation.customevent.d_2 interstitialListener() {
        return new com.google.android.gms.ads.mediation.customevent.d_2() {
            public void h() { heard.add("loaded"); }
            public void a(LoadAdError error) { heard.add("failed"); }
            public void c() { heard.add("opened"); }
            public void d() { heard.add("closed"); }
            public void e() { heard.add("left"); }
            public void onAdClicked() { heard.add("clicked"); }
        };
    }

    private com.google.android.gms.ads.mediation.b_2 initCallback() {
        return new com.google.android.gms.ads.mediation.b_2() {
            public void a() { heard.add("initialized"); }
            public void e(String error) { heard.add("init failed"); }
        };
    }

    /**
     * The returned object's overrides record the show events, so one list holds the load result
     * and everything that follows it.
     */
    private e<u, v> loadCallback() {
        return new e<u, v>() {
            public v onSuccess(u ad) {
                heard.add("success");
                return new v() {
                    public void a() { heard.add("completed"); }
                    public void a(RewardItem reward) { heard.add("reward"); }
                    public void c() { heard.add("opened"); }
                    public void C() { heard.add("started"); }
                    public void d() { heard.add("closed"); }
                };
            }
            public void a(LoadAdError error) { heard.add("failed"); }
        };
    }

    @Test
    public void bannersLoadAndFollowTheLifecycle() throws Exception {
        // Each of the eight numbered banners loads once and then goes through pause, resume and
        // destroy.
        for (int number = 1; number <= 8; number++) {
            CustomEventBanner banner = adapter("Banner", number);
            banner.requestBannerAd(activity, bannerListener(), "unit", new f_2(320, 50), null, new Bundle());
            idle();
            banner.onPause();
            banner.onResume();
            banner.onDestroy();
        }
        // Only eight "loaded true" entries: no banner reports a click, open or close by itself.
        // Each banner logs pause, resume and destroy once, giving 8 lines of each.
        assertEquals(Collections.nCopies(8, "loaded true"), heard);
        for (String step : new String[] {"banner paused", "banner resumed", "banner destroyed"}) {
            assertEquals(8, ShadowLog.getLogsForTag("Ads").stream().filter(log -> log.msg.equals(step)).count());
        }
    }

    @Test
    public void interstitialsLoadShowAndClose() throws Exception {
        for (int number = 1; number <= 8; number++) {
            CustomEventInterstitial interstitial = adapter("Interstitial", number);
            // The first show comes before any load and the last comes after onDestroy; neither may
            // report anything, so only loaded, opened and closed remain from the show between
            // them.
            interstitial.showInterstitial();
            interstitial.requestInterstitialAd(activity, interstitialListener(), "unit", null, new Bundle());
            idle();
            interstitial.showInterstitial();
            idle();
            interstitial.onDestroy();
            interstitial.showInterstitial();
            idle();
            assertEquals("adapter " + number, List.of("loaded", "opened", "closed"), heard);
            heard.clear();
        }
    }

    @Test
    public void rewardedAdsLoadAndShowWithTheReward() throws Exception {
        for (int number = 1; number <= 8; number++) {
            a_2 rewarded = adapter("RewardedVideo", number);
            // One REWARDED configuration is given to initialize before loading, so "initialized"
            // leads the expected sequence.
            rewarded.initialize(activity, initCallback(),
                    List.of(new l(com.google.android.gms.ads.b_2.REWARDED, parameters())));
            rewarded.loadRewardedAd(new w(activity, parameters()), loadCallback());
            idle();
            ((u) rewarded).showAd(activity);
            idle();
            assertEquals("adapter " + number,
                    List.of("initialized", "success", "opened", "started", "completed", "reward", "closed"), heard);
            heard.clear();
        }
    }

    @Test
    public void errorsReachTheCallbacks() throws Exception {
        for (int number = 1; number <= 8; number++) {
            a_2 rewarded = adapter("RewardedVideo", number);
            // Four checks per adapter: initializing with the application context instead of an
            // activity fails, initializing with no configurations fails, showing before any load
            // reports nothing, and a load with one no-fill queued fails.
            rewarded.initialize(RuntimeEnvironment.getApplication(), initCallback(),
                    List.of(new l(com.google.android.gms.ads.b_2.REWARDED, parameters())));
            rewarded.initialize(activity, initCallback(), Collections.emptyList());
            ((u) rewarded).showAd(activity);
            MobileAds.noFillLoads = 1;
            rewarded.loadRewardedAd(new w(activity, parameters()), loadCallback());
            idle();
            assertEquals("adapter " + number, List.of("init failed", "init failed", "failed"), heard);
            heard.clear();

            // Two queued no-fills cover one banner and one interstitial request, and each is
            // reported as "failed".
            MobileAds.noFillLoads = 2;
            ((CustomEventBanner) adapter("Banner", number))
                    .requestBannerAd(activity, bannerListener(), "unit", new f_2(320, 50), null, new Bundle());
            ((CustomEventInterstitial) adapter("Interstitial", number))
                    .requestInterstitialAd(activity, interstitialListener(), "unit", null, new Bundle());
            idle();
            assertEquals("adapter " + number, List.of("failed", "failed"), heard);
            heard.clear();
        }
    }
}
