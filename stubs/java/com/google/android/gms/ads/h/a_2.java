/*
 * Stand-in for Google Mobile Ads under the short name that the ad/ adapters call (see MobileAds).
 */
package com.google.android.gms.ads.h;

import com.google.android.gms.ads.rewarded.RewardItem;

public class a_2 extends RewardItem {
}
