// Part of the stand-in for the Google Play Billing client library (the Play Store's billing
// service can't be had on this machine): told when BillingClient.startConnection has set up.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
