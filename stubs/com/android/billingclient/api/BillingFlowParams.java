// Part of the stand-in for the Google Play Billing client library (the Play Store's billing
// service can't be had on this machine): the product BillingClient.launchBillingFlow is asked
// to buy.
package com.android.billingclient.api;

public final class BillingFlowParams {

    public static final class Builder {
        private SkuDetails skuDetails;

        private Builder() {
        }

        public Builder setSkuDetails(SkuDetails skuDetails) {
            this.skuDetails = skuDetails;
            return this;
        }

        public BillingFlowParams build() {
            return new BillingFlowParams(skuDetails);
        }
    }

    private final SkuDetails skuDetails;

    private BillingFlowParams(SkuDetails skuDetails) {
        this.skuDetails = skuDetails;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    SkuDetails getSkuDetails() {
        return skuDetails;
    }
}
