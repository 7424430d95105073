/*
 * Stand-in for Play Billing (the billing service is not rebuilt here): see d_2.
 */
package com.android.billingclient.api;

/** What a consume call consumes. */
public class G {

    public static class a_2 {

        private final G params = new G();

        public a_2 a(String purchaseToken) {
            params.purchaseToken = purchaseToken;
            return this;
        }

        public G a() {
            return params;
        }
    }

    String purchaseToken;

    public static a_2 c() {
        return new a_2();
    }
}
