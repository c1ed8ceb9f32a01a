// Part of the stand-in for the Google Play Billing client library (the Play Store's billing
// service can't be had on this machine): the response code of a billing call.
package com.android.billingclient.api;

public final class BillingResult {
    private final int responseCode;

    BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
