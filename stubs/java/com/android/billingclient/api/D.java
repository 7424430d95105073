/*
 * Stand-in for Play Billing (the billing service is not rebuilt here): see d_2.
 */
package com.android.billingclient.api;

/** The result of a billing call. */
public class D {

    private final int responseCode;

    D(int responseCode) {
        this.responseCode = responseCode;
    }

    public int a() {
        return responseCode;
    }
}
