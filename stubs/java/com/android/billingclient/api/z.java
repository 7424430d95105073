/*
 * Stand-in for Play Billing (the billing service is not rebuilt here): see d_2.
 */
package com.android.billingclient.api;

public interface z {
    void onBillingServiceDisconnected();

    void onBillingSetupFinished(D billingResult);
}
