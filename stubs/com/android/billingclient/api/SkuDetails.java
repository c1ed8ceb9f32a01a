// Part of the stand-in for the Google Play Billing client library (the Play Store's billing
// service can't be had on this machine): a product as BillingClient.querySkuDetailsAsync
// describes it; here it carries only its sku id.
package com.android.billingclient.api;

public final class SkuDetails {
    private final String sku;

    SkuDetails(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
