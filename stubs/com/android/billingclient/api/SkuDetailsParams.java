// Part of the stand-in for the Google Play Billing client library (the Play Store's billing
// service can't be had on this machine): the sku ids and type BillingClient.querySkuDetailsAsync
// asks about. The type is taken but not kept: every sku id is answered whatever its type.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class SkuDetailsParams {

    public static final class Builder {
        private List<String> skusList = new ArrayList<>();

        private Builder() {
        }

        public Builder setSkusList(List<String> skusList) {
            this.skusList = new ArrayList<>(skusList);
            return this;
        }

        public Builder setType(String skuType) {
            return this;
        }

        public SkuDetailsParams build() {
            return new SkuDetailsParams(skusList);
        }
    }

    private final List<String> skusList;

    private SkuDetailsParams(List<String> skusList) {
        this.skusList = skusList;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    List<String> getSkusList() {
        return skusList;
    }
}
