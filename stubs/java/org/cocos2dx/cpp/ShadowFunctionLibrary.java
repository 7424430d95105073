/*
 * Stand-in for the game's C++ side (not in this repository): a Robolectric shadow, listed in
 * robolectric.properties, that receives FunctionLibrary's native callbacks, records each call with its
 * arguments in order, and prints it.
 */
package org.cocos2dx.cpp;

import cn.fenvotor.toolkit.FunctionLibrary;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(FunctionLibrary.class)
public class ShadowFunctionLibrary {

    /** The native calls received so far, each as "name(arguments)". */
    public static final List<String> calls = new CopyOnWriteArrayList<>();

    private static void record(String call) {
        calls.add(call);
        System.out.println("native " + call);
    }

    @Implementation
    public static void submitScoreAfterLogin() {
        record("submitScoreAfterLogin()");
    }

    @Implementation
    public static void onGetRankDataFinish(String text) {
        record("onGetRankDataFinish(" + text + ")");
    }

    @Implementation
    public static void onGetMyRankDataFinish(String text) {
        record("onGetMyRankDataFinish(" + text + ")");
    }

    @Implementation
    public static void onConsumeSuc(String productId) {
        record("onConsumeSuc(" + productId + ")");
    }

    @Implementation
    public static void setRemoteBool(boolean key, boolean value) {
        record("setRemoteBool(" + key + ", " + value + ")");
    }

    @Implementation
    public static void onInterstitialAdClosed() {
        record("onInterstitialAdClosed()");
    }

    @Implementation
    public static void onGetVideoReward() {
        record("onGetVideoReward()");
    }

    @Implementation
    public static void onGiveUpVideoReward() {
        record("onGiveUpVideoReward()");
    }

    @Implementation
    public static void onUpdateBannerHeight(int height) {
        record("onUpdateBannerHeight(" + height + ")");
    }

    @Implementation
    public static void onRewardedAdLoaded() {
        record("onRewardedAdLoaded()");
    }
}
