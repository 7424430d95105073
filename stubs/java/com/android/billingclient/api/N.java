/*
 * Stand-in for Play Billing (the billing service is not rebuilt here): see d_2.
 */
package com.android.billingclient.api;

/** The details of a sku. */
public class N {

    private final String sku;
    private final long priceMicros;
    private final String currency;
    private final String title;

    N(String sku, long priceMicros, String currency, String title) {
        this.sku = sku;
        this.priceMicros = priceMicros;
        this.currency = currency;
        this.title = title;
    }

    public long a() {
        return priceMicros;
    }

    public String b() {
        return title;
    }

    public String c() {
        return sku;
    }

    public String e() {
        return currency;
    }
}
