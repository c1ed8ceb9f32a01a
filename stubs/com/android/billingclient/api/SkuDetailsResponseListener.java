// Part of the stand-in for the Google Play Billing client library (the Play Store's billing
// service can't be had on this machine): told the answer of BillingClient.querySkuDetailsAsync.
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList);
}
