/*
 * Stand-in for Play Billing (the billing service is not rebuilt here): see d_2.
 */
package com.android.billingclient.api;

/** A record of the purchase history. */
public class K {

    final String sku;
    final String purchaseToken;

    K(String sku, String purchaseToken) {
        this.sku = sku;
        this.purchaseToken = purchaseToken;
    }
}
