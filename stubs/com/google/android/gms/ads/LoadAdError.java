// Part of the stand-in for the Google Mobile Ads SDK (no served version has the API the app calls,
// RewardedAd.load etc.): an error in loading an ad. The stand-in never fails, so it never makes
// one.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    LoadAdError() {
    }
}
