// Part of the stand-in for the Google Play Billing client library (the Play Store's billing
// service can't be had on this machine): told the outcome of BillingClient.acknowledgePurchase.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
