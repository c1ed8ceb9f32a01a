// Part of the stand-in for the Google Mobile Ads SDK (no served version has the API the app calls,
// RewardedAd.load etc.): told when a full-screen ad shows, fails to show and is dismissed. Does
// nothing unless overridden.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdShowedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
