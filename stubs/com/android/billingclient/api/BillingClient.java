// Stand-in for the Google Play Billing client library (the Play Store's billing service can't be
// had on this machine). It talks to the tiny in-process Store instead: setup answers OK, the store
// holds no purchase and sells nothing, so the app always sees the unpaid state. Only test code in
// this package can change that (see Store). Answers arrive on the main looper, as the real
// service's would arrive later.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BillingClient {

    /** The response codes the callers test for, and the ones this stand-in answers with. */
    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }

    /** Product types. */
    public static final class SkuType {
        public static final String SUBS = "subs";

        private SkuType() {
        }
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /** Connects (there is nothing to reach) and answers OK; the client is ready from then on. */
    public void startConnection(BillingClientStateListener listener) {
        mainHandler.post(() -> {
            ready = true;
            listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
        });
    }

    public boolean isReady() {
        return ready;
    }

    /** Answers with the purchases the store holds: none unless a test put some there. */
    public Purchase.PurchasesResult queryPurchases(String skuType) {
        return new Purchase.PurchasesResult(Store.heldPurchases());
    }

    /** Answers OK with one SkuDetails for each requested sku id. */
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.getSkusList()) {
            details.add(new SkuDetails(sku));
        }
        mainHandler.post(() ->
                listener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK), details));
    }

    /**
     * Nothing can be bought here: reports BILLING_UNAVAILABLE with a null list to this client's
     * PurchasesUpdatedListener, unless a test made the store sell, in which case the store records
     * a PURCHASED purchase with a fresh token and it is reported with OK.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!Store.selling) {
            mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(
                    new BillingResult(BillingResponseCode.BILLING_UNAVAILABLE), null));
            return new BillingResult(BillingResponseCode.BILLING_UNAVAILABLE);
        }
        Purchase purchase = Store.sell(params.getSkuDetails().getSku());
        mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(
                new BillingResult(BillingResponseCode.OK), Collections.singletonList(purchase)));
        return new BillingResult(BillingResponseCode.OK);
    }

    /** Answers OK for a purchase the store holds, else ITEM_NOT_OWNED. */
    public void acknowledgePurchase(AcknowledgePurchaseParams params,
                                    AcknowledgePurchaseResponseListener listener) {
        int code = Store.holds(params.getPurchaseToken())
                ? BillingResponseCode.OK
                : BillingResponseCode.ITEM_NOT_OWNED;
        mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(new BillingResult(code)));
    }
}
