// Part of the stand-in for the Google Mobile Ads SDK (no served version has the API the app calls,
// RewardedAd.load etc.): an ad request; it carries nothing.
package com.google.android.gms.ads;

public final class AdRequest {

    public static final class Builder {
        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }

    private AdRequest() {
    }
}
