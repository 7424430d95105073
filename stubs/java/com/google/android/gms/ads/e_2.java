/*
 * Stand-in for Google Mobile Ads under the short name that the ad/ adapters call (see MobileAds).
 */
package com.google.android.gms.ads;

public class e_2 extends AdRequest {

    public static class a_2 {
        public e_2 a() {
            return new e_2();
        }
    }
}
