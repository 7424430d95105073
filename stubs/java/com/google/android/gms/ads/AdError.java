/*
 * Stand-in for Google Mobile Ads (the ad service is not rebuilt here): see MobileAds.
 */
package com.google.android.gms.ads;

public class AdError {
}
