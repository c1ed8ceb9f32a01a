// Part of the stand-in for the Google Play Billing client library (the Play Store's billing
// service can't be had on this machine): told the outcome of BillingClient.launchBillingFlow.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
