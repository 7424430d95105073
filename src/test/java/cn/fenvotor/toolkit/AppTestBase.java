/*
 * Base for the Robolectric tests. Each test begins with an empty native-call record and a freshly
 * set-up AppActivity, and ends by exiting the app and clearing the static switches on MobileAds
 * and d_2. Tests advance by polling, running the main looper between checks, because ads, timers
 * and the GL thread finish asynchronously.
 */
package cn.fenvotor.toolkit;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.billingclient.api.d_2;
import com.google.android.gms.ads.MobileAds;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.cpp.ShadowFunctionLibrary;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Starts AppActivity as Android would, and ends it after each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected ActivityController<AppActivity> controller;
    protected AppActivity activity;
    /**
     * Set on the first exit, so endApp skips a second exit when a test has already called exitApp.
     */
    private boolean destroyed;

    @Before
    public void startApp() {
        // ShadowFunctionLibrary.calls is static and outlives each test, so it is emptied before
        // the activity starts.
        ShadowFunctionLibrary.calls.clear();
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void endApp() throws InterruptedException {
        exitApp();
        // These static switches persist between tests, so they are set back to 0 and false here.
        MobileAds.noFillLoads = 0;
        MobileAds.closeBeforeReward = false;
        MobileAds.showFails = false;
        d_2.userPays = false;
    }

    /** Destroys the activity, as the system does when the game exits, and lets the GL thread finish. */
    protected void exitApp() throws InterruptedException {
        if (destroyed) {
            return;
        }
        destroyed = true;
        CountDownLatch glDone = new CountDownLatch(1);
        // Waiting up to 5 s for a no-op posted to the GL thread lets earlier GL work run before
        // the activity is paused, stopped and destroyed.
        activity.runOnGLThread(glDone::countDown);
        assertTrue(glDone.await(5, TimeUnit.SECONDS));
        controller.pause().stop().destroy();
    }

    /** Runs the main looper until the condition holds, while background, timer and GL threads work. */
    protected static void until(BooleanSupplier condition) throws InterruptedException {
        // Each wait lasts at most 20 s, polling every 10 ms and idling the main looper each round
        // so posted callbacks run on this thread.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    protected static void untilCalled(String call) throws InterruptedException {
        until(() -> ShadowFunctionLibrary.calls.contains(call));
    }

    /** Runs the main looper for a while, for what must not happen. */
    protected static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        // Reusing until with a clock condition keeps the looper running for the whole wait.
        until(() -> System.currentTimeMillis() >= end);
    }

    protected static long count(String call) {
        // Exact match, so "onRewardedAdLoaded()" counts only that call; logged matches by prefix
        // instead, so "load" covers every load message.
        return ShadowFunctionLibrary.calls.stream().filter(call::equals).count();
    }

    protected static long logged(String tag, String message) {
        return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.startsWith(message)).count();
    }
}
