/*
 * Drives FunctionLibrary's ads on a running AppActivity and checks the banner view, the loaded
 * states, the native callbacks recorded in ShadowFunctionLibrary.calls and the "Ads" log lines.
 * Every test starts with initializeAD; passing true loads the rewarded ad alone, with no banner or
 * interstitial. Timings are checked by polling through AppTestBase.
 */
package cn.fenvotor.toolkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.rewarded.RewardedAd;

import org.junit.Test;
import org.robolectric.shadows.ShadowBuild;

public class AdsTest extends AppTestBase {

    /**
     * The banner is the first AdView among the content frame's direct children; null means none
     * was added, as the removed-ads and blocked-device tests expect.
     */
    private AdView banner() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int index = 0; index < content.getChildCount(); index++) {
            if (content.getChildAt(index) instanceof AdView) {
                return (AdView) content.getChildAt(index);
            }
        }
        return null;
    }

    @Test
    public void initializeAdLoadsBannerInterstitialAndRewarded() throws Exception {
        long start = System.currentTimeMillis();
        FunctionLibrary.initializeAD(false);
        // Zero at first: the banner height changes only when onUpdateBannerHeight reports the
        // device height to the game.
        assertEquals(0, FunctionLibrary.getBannerHeight());

        int height = FunctionLibrary.getBannerDeviceHeight();
        assertTrue(height > 0);
        untilCalled("onUpdateBannerHeight(" + height + ")");
        assertEquals(height, FunctionLibrary.getBannerHeight());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner().getLayoutParams();
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, params.gravity);

        untilCalled("onRewardedAdLoaded()");
        assertTrue(FunctionLibrary.isRewardedAdLoaded());
        until(FunctionLibrary::isInterstitialAdLoaded);
        // The first interstitial is held back and is loaded no sooner than 3000 ms after
        // initializeAD.
        assertTrue(System.currentTimeMillis() - start >= 3000);
    }

    @Test
    public void bannerShowsHidesPausesAndResumes() throws Exception {
        FunctionLibrary.initializeAD(false);
        until(() -> banner() != null);

        FunctionLibrary.setBannerVisible(false);
        assertEquals(View.GONE, banner().getVisibility());
        FunctionLibrary.setBannerVisible(true);
        assertEquals(View.VISIBLE, banner().getVisibility());

        controller.pause();
        // pause and resume reach the banner through AppActivity and FunctionLibrary, once each.
        assertEquals(1, logged("Ads", "banner paused"));
        controller.resume();
        assertEquals(1, logged("Ads", "banner resumed"));
        until(FunctionLibrary::isInterstitialAdLoaded);     // leaves no interstitial timer behind
    }

    @Test
    public void interstitialShowsClosesAndReloads() throws Exception {
        FunctionLibrary.initializeAD(false);
        until(FunctionLibrary::isInterstitialAdLoaded);

        FunctionLibrary.showInterstitialAd();
        assertFalse(FunctionLibrary.isInterstitialAdLoaded());
        untilCalled("onInterstitialAdClosed()");
        long closed = System.currentTimeMillis();
        until(FunctionLibrary::isInterstitialAdLoaded);
        // The reload after a close waits, so at least 1900 ms pass before the next interstitial is
        // ready.
        assertTrue(System.currentTimeMillis() - closed >= 1900);
    }

    @Test
    public void rewardedShowGivesTheRewardAndLoadsANewAd() throws Exception {
        FunctionLibrary.initializeAD(true);
        untilCalled("onRewardedAdLoaded()");

        FunctionLibrary.showRewardedAd();
        untilCalled("onGetVideoReward()");
        // A shown rewarded ad is replaced by a second load.
        until(() -> count("onRewardedAdLoaded()") == 2);
        assertTrue(FunctionLibrary.isRewardedAdLoaded());
    }

    @Test
    public void removedAdsStillGiveTheRewardedAdOnly() throws Exception {
        FunctionLibrary.initializeAD(true);
        untilCalled("onRewardedAdLoaded()");
        // 3500 ms outlasts the 3000 ms hold on the first interstitial, so its absence is not an
        // early check.
        settle(3500);
        assertNull(banner());
        assertFalse(FunctionLibrary.isInterstitialAdLoaded());
        assertEquals(0, logged("Ads", "load interstitial"));
        assertEquals(0, logged("Ads", "load banner"));
    }

    @Test
    public void blockedDevicesGetNoAdsAndInterstitialClosesAtOnce() throws Exception {
        // The model is padded with spaces yet still blocks ads; the second call blocks through the
        // device name with an ordinary model. logged matches the "load" prefix, so no load of any
        // kind may appear.
        ShadowBuild.setModel(" dra-lx5 ");
        FunctionLibrary.initializeAD(false);
        ShadowBuild.setModel("Pixel");
        ShadowBuild.setDevice("hwane");
        FunctionLibrary.initializeAD(false);
        settle(300);
        assertEquals(0, logged("Ads", "load"));

        FunctionLibrary.showInterstitialAd();
        // Even when blocked, showInterstitialAd reports a close, so the game still gets its
        // callback.
        untilCalled("onInterstitialAdClosed()");
        assertNull(banner());
        assertFalse(FunctionLibrary.isRewardedAdLoaded());
    }

    @Test
    public void rewardedClosedEarlyGivesUpAndFailedShowStillRewards() throws Exception {
        FunctionLibrary.initializeAD(true);
        untilCalled("onRewardedAdLoaded()");
        // Closing before the reward must report onGiveUpVideoReward and no reward.
        MobileAds.closeBeforeReward = true;
        FunctionLibrary.showRewardedAd();
        untilCalled("onGiveUpVideoReward()");
        assertEquals(0, count("onGetVideoReward()"));

        until(FunctionLibrary::isRewardedAdLoaded);
        // A show that fails still grants the reward, and the give-up count stays at one.
        MobileAds.showFails = true;
        FunctionLibrary.showRewardedAd();
        untilCalled("onGetVideoReward()");
        assertEquals(1, count("onGiveUpVideoReward()"));
    }

    @Test
    public void failedLoadsAreRetriedThreeTimesThenStop() throws Exception {
        // Loads keep failing here: each kind is tried once and retried three times, 4 loads in
        // all. Nothing more is tried in the next 2500 ms, even after showInterstitialAd closes at
        // once with no ad.
        MobileAds.noFillLoads = 100;
        FunctionLibrary.initializeAD(false);
        until(() -> logged("Ads", "load interstitial") == 4);
        FunctionLibrary.showInterstitialAd();
        untilCalled("onInterstitialAdClosed()");
        settle(2500);
        assertEquals(4, logged("Ads", "load interstitial"));
        assertEquals(4, logged("Ads", "load rewarded"));
        assertFalse(FunctionLibrary.isInterstitialAdLoaded());
        assertFalse(FunctionLibrary.isRewardedAdLoaded());
        assertEquals(0, count("onRewardedAdLoaded()"));
    }

    @Test
    public void noSecondRewardedLoadWhileOneIsInFlight() throws Exception {
        // Handing in a new RewardedAd and then asking for a reload with no delay logs exactly one
        // "load rewarded", still one after that load completes: a load in flight is not doubled.
        FunctionLibrary.m_admobHelper.onNewRewardedAdComplete(new RewardedAd(activity, "unit"));
        FunctionLibrary.reloadRewardedAd(0L);
        assertEquals(1, logged("Ads", "load rewarded"));
        untilCalled("onRewardedAdLoaded()");
        assertEquals(1, logged("Ads", "load rewarded"));
    }
}
