// Part of the stand-in for the Google Mobile Ads SDK (no served version has the API the app calls,
// RewardedAd.load etc.): told when the user earns the reward of a rewarded ad.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
