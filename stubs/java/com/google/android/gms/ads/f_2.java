/*
 * Stand-in for Google Mobile Ads under the short name that the ad/ adapters call (see MobileAds).
 */
package com.google.android.gms.ads;

public class f_2 extends AdSize {

    public f_2(int width, int height) {
        super(width, height);
    }

    public int a() {
        return height;
    }

    public int b() {
        return width;
    }
}
