// Part of the stand-in for the Google Mobile Ads SDK (no served version has the API the app calls,
// RewardedAd.load etc.): the reward a rewarded ad grants.
package com.google.android.gms.ads.rewarded;

public final class RewardItem {

    RewardItem() {
    }
}
