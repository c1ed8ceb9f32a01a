// Part of the stand-in for the Google Play Billing client library (the Play Store's billing
// service can't be had on this machine): a purchase the store holds. Only the store (and test
// code in this package) can make one.
package com.android.billingclient.api;

import java.util.List;

public final class Purchase {

    public static final class PurchaseState {
        public static final int PURCHASED = 1;

        private PurchaseState() {
        }
    }

    /** The answer of BillingClient.queryPurchases. */
    public static final class PurchasesResult {
        private final List<Purchase> purchasesList;

        PurchasesResult(List<Purchase> purchasesList) {
            this.purchasesList = purchasesList;
        }

        public List<Purchase> getPurchasesList() {
            return purchasesList;
        }
    }

    /** The sku bought; read by tests only. */
    final String sku;
    private final String purchaseToken;
    private final int purchaseState;

    Purchase(String sku, String purchaseToken, int purchaseState) {
        this.sku = sku;
        this.purchaseToken = purchaseToken;
        this.purchaseState = purchaseState;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }
}
