/*
 * Stand-in for Play Billing (the billing service is not rebuilt here): see d_2.
 */
package com.android.billingclient.api;

import java.util.List;

/** A purchase: always in the purchased state (1) here. */
public class I {

    /** The purchases owned. */
    public static class a_2 {

        private final int responseCode;
        private final List<I> purchases;

        a_2(int responseCode, List<I> purchases) {
            this.responseCode = responseCode;
            this.purchases = purchases;
        }

        public List<I> b() {
            return purchases;
        }

        public int c() {
            return responseCode;
        }
    }

    private final String sku;
    private final String purchaseToken;

    I(String sku, String purchaseToken) {
        this.sku = sku;
        this.purchaseToken = purchaseToken;
    }

    public int b() {
        return 1;
    }

    public String c() {
        return purchaseToken;
    }

    public String e() {
        return sku;
    }
}
