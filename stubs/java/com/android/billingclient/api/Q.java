/*
 * Stand-in for Play Billing (the billing service is not rebuilt here): see d_2.
 */
package com.android.billingclient.api;

import java.util.List;

public interface Q {
    void onSkuDetailsResponse(D billingResult, List<N> skuDetailsList);
}
