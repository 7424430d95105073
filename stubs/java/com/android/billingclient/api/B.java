/*
 * Stand-in for Play Billing (the billing service is not rebuilt here): see d_2.
 */
package com.android.billingclient.api;

/** What a billing flow buys. */
public class B {

    public static class a_2 {

        private final B params = new B();

        public a_2 a(N skuDetails) {
            params.skuDetails = skuDetails;
            return this;
        }

        public B a() {
            return params;
        }
    }

    N skuDetails;

    public static a_2 k() {
        return new a_2();
    }
}
