/*
 * Checks that starting AppActivity hands FunctionLibrary the activity and its ad and Game Services
 * helpers, and that exiting clears them all. After that, the entry points do nothing, IAP is not
 * started and the banner height reads 0.
 */
package cn.fenvotor.toolkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.cocos2dx.cpp.ShadowFunctionLibrary;
import org.junit.Test;

public class StartAndExitTest extends AppTestBase {

    @Test
    public void startHoldsTheActivityAndExitReleasesEverything() throws Exception {
        assertSame(activity, FunctionLibrary.getAppActivity());
        assertNotNull(FunctionLibrary.m_admobHelper);
        assertNotNull(FunctionLibrary.m_gameservicesHelper);
        assertTrue(FunctionLibrary.getBannerDeviceHeight() > 0);
        // Analytics becomes ready later than the other helpers, so it is awaited.
        until(() -> FunctionLibrary.m_firebaseAnalytics != null);

        exitApp();

        assertNull(FunctionLibrary.getAppActivity());
        assertNull(FunctionLibrary.m_admobHelper);
        assertNull(FunctionLibrary.m_gameservicesHelper);
        assertNull(FunctionLibrary.m_firebaseAnalytics);
        // These calls after exit must neither reach native code nor create a helper again.
        FunctionLibrary.initializeAD(false);
        FunctionLibrary.showInterstitialAd();
        FunctionLibrary.initIAP();
        FunctionLibrary.fetchRemoteConfig();
        FunctionLibrary.showLeaderboard();
        settle(300);
        assertTrue(ShadowFunctionLibrary.calls.isEmpty());
        assertNull(FunctionLibrary.m_iapHelper);
        assertEquals(0, FunctionLibrary.getBannerDeviceHeight());
        assertFalse(FunctionLibrary.isRewardedAdLoaded());
    }
}
