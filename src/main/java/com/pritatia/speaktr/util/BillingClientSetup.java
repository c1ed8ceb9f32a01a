/*
 * Creates Play Billing clients and acknowledges purchases the store reports as purchased. The two
 * public methods share no state: the caller keeps the client from getInstance and passes it back
 * in, together with the purchase list.
 */
package com.pritatia.speaktr.util;

import android.content.Context;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

public class BillingClientSetup {

    public static BillingClient getInstance(Context context, PurchasesUpdatedListener listener){
        return setupBillingClient(context, listener);
    }

    private static BillingClient setupBillingClient(Context context, PurchasesUpdatedListener listener){
        // A new client is built on every call, with pending purchases enabled and the given
        // listener receiving purchase updates. Nothing is cached, so two calls yield two separate
        // clients.
        BillingClient billingClient = BillingClient.newBuilder(context)
                .enablePendingPurchases().setListener(listener).build();
        return billingClient;

    }

    /**
     * Acknowledges every purchase in the given list that is in the purchased state.
     **/
    public static void handleItemAlreadySubscribed(BillingClient billingClient, AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener, List<Purchase> purchases) {
        if (purchases == null) {
            return;
        }

        for (Purchase purchase : purchases) {
            // Purchases in any other state, such as pending, are skipped. Each matching purchase
            // triggers its own acknowledge call, and every result reaches the same listener.
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgePurchaseResponseListener);
            }
        }
    }



}
