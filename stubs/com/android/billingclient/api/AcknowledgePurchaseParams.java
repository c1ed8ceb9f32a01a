// Part of the stand-in for the Google Play Billing client library (the Play Store's billing
// service can't be had on this machine): names the purchase BillingClient.acknowledgePurchase
// acknowledges.
package com.android.billingclient.api;

public final class AcknowledgePurchaseParams {

    public static final class Builder {
        private String purchaseToken;

        private Builder() {
        }

        public Builder setPurchaseToken(String purchaseToken) {
            this.purchaseToken = purchaseToken;
            return this;
        }

        public AcknowledgePurchaseParams build() {
            return new AcknowledgePurchaseParams(purchaseToken);
        }
    }

    private final String purchaseToken;

    private AcknowledgePurchaseParams(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    String getPurchaseToken() {
        return purchaseToken;
    }
}
