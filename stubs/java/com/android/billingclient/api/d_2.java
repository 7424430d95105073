/*
 * Stand-in for Play Billing's client (the billing service is not rebuilt here). It connects, gives
 * details for each sku asked for (0.99 USD, titled by its sku), and answers every billing flow unpaid:
 * the listener hears "user cancelled" (1). Only a test's own call makes the player pay: then the flow
 * delivers a purchased purchase with a token, owned (kept in the app's shared preferences) until it is
 * consumed. Listeners are called on the main thread, posted.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class d_2 {

    private static final int OK = 0;
    private static final int USER_CANCELED = 1;
    private static final int ITEM_ALREADY_OWNED = 7;
    private static final int ITEM_NOT_OWNED = 8;

    /** For tests only: whether the player pays in the billing flows that follow. */
    public static boolean userPays = false;

    public static class a_2 {

        private final Context context;
        private M listener;

        a_2(Context context) {
            this.context = context;
        }

        /** Enables pending purchases. */
        public a_2 b() {
            return this;
        }

        public a_2 a(M listener) {
            this.listener = listener;
            return this;
        }

        public d_2 a() {
            return new d_2(context, listener);
        }
    }

    public static a_2 a(Context context) {
        return new a_2(context);
    }

    private final SharedPreferences owned;      // sku -> purchase token
    private final M listener;
    private final Handler main = new Handler(Looper.getMainLooper());

    private d_2(Context context, M listener) {
        this.owned = context.getSharedPreferences("billing_owned", Context.MODE_PRIVATE);
        this.listener = listener;
    }

    /** Connects. */
    public void a(final z listener) {
        main.post(() -> listener.onBillingSetupFinished(new D(OK)));
    }

    /** Ends the connection. */
    public void a() {
    }

    /** Queries the details of the skus. */
    public void a(P params, final Q listener) {
        final List<N> details = new ArrayList<>();
        for (String sku : params.skus) {
            details.add(new N(sku, 990000L, "USD", sku));
        }
        main.post(() -> listener.onSkuDetailsResponse(new D(OK), details));
    }

    /** Launches the billing flow of the sku. */
    public D a(Activity activity, B params) {
        final String sku = params.skuDetails.c();
        if (!userPays) {
            main.post(() -> listener.onPurchasesUpdated(new D(USER_CANCELED), null));
        } else if (owned.contains(sku)) {
            main.post(() -> listener.onPurchasesUpdated(new D(ITEM_ALREADY_OWNED), null));
        } else {
            String token = UUID.randomUUID().toString();
            owned.edit().putString(sku, token).apply();
            final List<I> purchases = Collections.singletonList(new I(sku, token));
            main.post(() -> listener.onPurchasesUpdated(new D(OK), purchases));
        }
        return new D(OK);
    }

    /** Consumes the purchase of the token. */
    public void a(G params, final H listener) {
        int code = ITEM_NOT_OWNED;
        for (Map.Entry<String, ?> entry : owned.getAll().entrySet()) {
            if (entry.getValue().equals(params.purchaseToken)) {
                owned.edit().remove(entry.getKey()).apply();
                code = OK;
            }
        }
        final D result = new D(code);
        main.post(() -> listener.onConsumeResponse(result, params.purchaseToken));
    }

    /** Queries the purchase history: the purchases owned. */
    public void a(String skuType, final L listener) {
        final List<K> history = new ArrayList<>();
        for (Map.Entry<String, ?> entry : owned.getAll().entrySet()) {
            history.add(new K(entry.getKey(), (String) entry.getValue()));
        }
        main.post(() -> listener.onPurchaseHistoryResponse(new D(OK), history));
    }

    /** The purchases owned. */
    public I.a_2 a(String skuType) {
        List<I> purchases = new ArrayList<>();
        for (Map.Entry<String, ?> entry : owned.getAll().entrySet()) {
            purchases.add(new I(entry.getKey(), (String) entry.getValue()));
        }
        return new I.a_2(OK, purchases);
    }
}
