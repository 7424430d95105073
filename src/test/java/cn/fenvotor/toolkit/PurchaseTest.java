/*
 * Checks in-app purchases through FunctionLibrary. Items already owned are consumed when IAP
 * starts. A paid purchase is consumed, reported as onConsumeSuc and sent to AppsFlyer as an
 * af_purchase event. Purchases that are unpaid, too early, unknown or made after exit change
 * nothing, and d_2.userPays sets each test's payment case.
 */
package cn.fenvotor.toolkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.android.billingclient.api.B;
import com.android.billingclient.api.N;
import com.android.billingclient.api.P;
import com.android.billingclient.api.d_2;
import com.appsflyer.AppsFlyerLib;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.cocos2dx.cpp.ShadowFunctionLibrary;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Config(shadows = PurchaseTest.ShadowAppsFlyerLib.class)
public class PurchaseTest extends AppTestBase {

    /** Sees the events that AppsFlyer is handed. */
    @Implements(AppsFlyerLib.class)
    public static class ShadowAppsFlyerLib {
        static final List<String> events = new ArrayList<>();

        @Implementation
        protected void trackEvent(Context context, String name, Map<String, Object> values) {
            // One string per event holds the name, revenue, content type, content id and currency,
            // so a whole event compares as a single line.
            events.add(name + " " + values.get("af_revenue") + " " + values.get("af_content_type") + " "
                    + values.get("af_content_id") + " " + values.get("af_currency"));
        }
    }

    /** The test's own billing client, as another copy of the game on the same account. */
    private d_2 client;

    @Before
    public void connectOwnClient() {
        client = d_2.a(activity).a((result, purchases) -> { }).a();
        ShadowAppsFlyerLib.events.clear();
    }

    private List<String> owned() {
        List<String> skus = new ArrayList<>();
        client.a("inapp").b().forEach(purchase -> skus.add(purchase.e()));
        return skus;
    }

    private void startIAP() throws Exception {
        FunctionLibrary.initIAP();
        // 100 ms lets initIAP's asynchronous start finish before a purchase is made;
        // purchasesThatCannotStartDoNothing buys without this wait.
        settle(100);
    }

    @Test
    public void initIAPConsumesWhatIsOwned() throws Exception {
        List<N> details = new ArrayList<>();
        // The item is bought through the test's own client before initIAP, so it is already owned
        // when the game starts IAP.
        client.a(P.c().a(List.of("sku_lives")).a("inapp").a(), (result, list) -> details.addAll(list));
        until(() -> !details.isEmpty());
        d_2.userPays = true;
        client.a(activity, B.k().a(details.get(0)).a());
        // userPays is reset straight away, so only this one purchase is paid.
        d_2.userPays = false;
        assertEquals(List.of("sku_lives"), owned());

        startIAP();
        untilCalled("onConsumeSuc(sku_lives)");
        assertTrue(owned().isEmpty());
    }

    @Test
    public void paidPurchaseIsConsumedAndTracked() throws Exception {
        startIAP();
        d_2.userPays = true;
        FunctionLibrary.purchase("sku_1_gold");
        untilCalled("onConsumeSuc(sku_1_gold)");
        assertTrue(owned().isEmpty());
        // Revenue is 0.99 in USD, with the sku as both content type and content id.
        assertEquals(List.of("af_purchase 0.99 sku_1_gold sku_1_gold USD"), ShadowAppsFlyerLib.events);
    }

    @Test
    public void unpaidPurchaseGrantsNothing() throws Exception {
        startIAP();
        FunctionLibrary.purchase("sku_1_gold");
        settle(200);
        // Without payment, no native callback arrives and nothing is left owned.
        assertTrue(ShadowFunctionLibrary.calls.isEmpty());
        assertTrue(owned().isEmpty());
    }

    @Test
    public void purchasesThatCannotStartDoNothing() throws Exception {
        d_2.userPays = true;
        FunctionLibrary.initIAP();
        // Three purchases that must not go through: one made before initIAP has had time to
        // finish, one with an unknown sku, and one after the activity is gone. userPays is on, so
        // only the timing, the sku or the missing activity stops them.
        FunctionLibrary.purchase("sku_1_gold");
        settle(100);
        FunctionLibrary.purchase("no_such_sku");
        exitApp();
        FunctionLibrary.purchase("sku_2_gold");
        settle(200);
        assertTrue(ShadowFunctionLibrary.calls.isEmpty());
        assertTrue(owned().isEmpty());
    }
}
