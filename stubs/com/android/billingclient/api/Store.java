// Part of the stand-in for the Google Play Billing client library (the Play Store's billing
// service can't be had on this machine): the store behind BillingClient. It holds no purchase and
// sells nothing. Its state is package-private, so only test code placed in this package can make
// it sell or hold a purchase.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

final class Store {

    /** When true, launchBillingFlow buys: the store records a PURCHASED purchase, reported OK. */
    static boolean selling;

    /** The purchases the store holds; queryPurchases answers with these. */
    static final List<Purchase> purchases = new ArrayList<>();

    private static int lastToken;

    private Store() {
    }

    /** Back to the unpaid state: sells nothing and holds nothing. */
    static synchronized void reset() {
        selling = false;
        purchases.clear();
    }

    static synchronized Purchase sell(String sku) {
        lastToken++;
        Purchase purchase =
                new Purchase(sku, "token-" + lastToken, Purchase.PurchaseState.PURCHASED);
        purchases.add(purchase);
        return purchase;
    }

    static synchronized List<Purchase> heldPurchases() {
        return new ArrayList<>(purchases);
    }

    static synchronized boolean holds(String purchaseToken) {
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseToken().equals(purchaseToken)) {
                return true;
            }
        }
        return false;
    }
}
