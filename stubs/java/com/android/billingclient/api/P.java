/*
 * Stand-in for Play Billing (the billing service is not rebuilt here): see d_2.
 */
package com.android.billingclient.api;

import java.util.List;

/** The skus whose details are asked for. */
public class P {

    public static class a_2 {

        private final P params = new P();

        public a_2 a(List<String> skus) {
            params.skus = skus;
            return this;
        }

        /** Sets the sku type: every sku here is "inapp". */
        public a_2 a(String skuType) {
            return this;
        }

        public P a() {
            return params;
        }
    }

    List<String> skus;

    public static a_2 c() {
        return new a_2();
    }
}
