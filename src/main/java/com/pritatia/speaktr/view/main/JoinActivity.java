/*
 * Offers a monthly subscription, a yearly subscription and a free option. On create it connects
 * the billing client with this activity as its purchases-updated listener; when setup succeeds,
 * existing subscriptions go to BillingClientSetup.handleItemAlreadySubscribed. A purchase button
 * queries the matching SKU details and starts the Play billing flow. The finished purchase arrives
 * in onPurchasesUpdated and goes to the same handler, and a successful acknowledgement opens
 * MainActivity as paid. The free button opens MainActivity as free, and both routes clear the
 * first-run flag.
 */
package com.pritatia.speaktr.view.main;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.pritatia.speaktr.R;
import com.pritatia.speaktr.databinding.ActivityJoinBinding;
import com.pritatia.speaktr.util.BillingClientSetup;
import com.pritatia.speaktr.util.FirebaseUtils;
import com.pritatia.speaktr.util.Utilities;
import com.pritatia.speaktr.view.BaseActivity;

import java.util.Collections;
import java.util.List;

public class JoinActivity extends BaseActivity implements  PurchasesUpdatedListener {
    /**
     * Generated binding for the join layout; its root becomes the content view.
     */
    ActivityJoinBinding bindingView;
    BillingClient billingClient;
    final String TAG = JoinActivity.class.getSimpleName();
    /**
     * A lambda set in setUpBillingClient and shared by the setup callback and onPurchasesUpdated,
     * so existing and new subscriptions end in the same path.
     */
    AcknowledgePurchaseResponseListener acknowledgeListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindingView = ActivityJoinBinding.inflate(getLayoutInflater());
        View view = bindingView.getRoot();
        setContentView(view);
        FirebaseUtils.logEventToFireBase(FirebaseUtils.PAYMENT_OPTION_SCREEN_OPENED,"Payment Screen");
        setUpBillingClient();
    }

    private void setUpBillingClient() {
        // This activity is the PurchasesUpdatedListener, so results of launchBillingFlow return to
        // onPurchasesUpdated.
        billingClient = BillingClientSetup.getInstance(this, this);
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() ==
                        BillingClient.BillingResponseCode.OK) {
                    Log.i(TAG, "onBillingSetupFinished Successfully");
                    Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases(BillingClient.SkuType.SUBS);
                    final List<Purchase> purchases = purchasesResult.getPurchasesList();
                    // If the user already holds a subscription, its acknowledgement reaches
                    // acknowledgeListener and can open MainActivity with no new purchase.
                    BillingClientSetup.handleItemAlreadySubscribed(billingClient,acknowledgeListener, purchases);
                } else {
                    // In this case only a log line is written, and the purchase buttons find the
                    // client not ready.
                    Log.i(TAG, "onBillingSetupFinished Failed" + billingResult.getResponseCode());
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                Log.i(TAG, "onBillingServiceDisconnected");
            }
        });

         acknowledgeListener = billingResult -> {
            Log.i(TAG, "acknowledgeListener " + billingResult.getResponseCode());
            // Only an OK acknowledgement opens MainActivity as paid (freeVersion false); other
            // codes are only logged and the user stays on this screen.
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                goToMainActivity(false);
            } else {
                Log.i(TAG, "acknowledgeListener error " + billingResult.getResponseCode());

            }
        };
    }

    public void monthlyPurchase(View view) {
        FirebaseUtils.logEventToFireBase(FirebaseUtils.MONTHLY_SUBSCRIPTION,"Monthly Subscription");
        // The product id comes from a string resource and must match a subscription SKU configured
        // for the app, or no flow starts.
        launchInAppPurchased(getString(R.string.monthly_subscription_product_id));
    }

    public void yearlyPurchase(View view) {
        FirebaseUtils.logEventToFireBase(FirebaseUtils.YEARLY_SUBSCRIPTION,"Yearly Subscription");
        launchInAppPurchased(getString(R.string.yearly_subscription_product_id));
    }

    private void launchInAppPurchased(String productId) {
        // When the client is not connected, the tap is ignored without any message.
        if (billingClient.isReady()) {
            SkuDetailsParams params = SkuDetailsParams.newBuilder()
                    .setSkusList(Collections.singletonList(productId))
                    .setType(BillingClient.SkuType.SUBS).build();
            billingClient.querySkuDetailsAsync(params, (billingResult, list) -> {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // A response without the requested product id yields null, so no flow starts.
                    if (getExactlySkuFromList(list, productId) != null) {
                        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                .setSkuDetails(getExactlySkuFromList(list, productId)).build();
                        // Opens the Play purchase screen; its result comes back through
                        // onPurchasesUpdated.
                        billingClient.launchBillingFlow(this, flowParams);
                    }
                } else {
                    Log.i(TAG, "billingClient.querySkuDetailsAsync error " + billingResult.getResponseCode());
                }
            });
        }

    }

    /**
     * A linear search by exact string equality. For productId "p" and SKUs ["q", "p"] it returns
     * the second entry. A null list, null id or no match returns null.
     */
    private SkuDetails getExactlySkuFromList(List<SkuDetails> skuDetailsList, String productId) {
        // Process the result.
        if (skuDetailsList != null && productId != null) {
            for (SkuDetails skuDetails : skuDetailsList) {
                //Get the SKU that exactly like Product ID
                if (skuDetails.getSku().equals(productId)) {
                    return skuDetails;
                }
            }
        }
        return null;
    }


    public void freeVersion(View view) {
        FirebaseUtils.logEventToFireBase(FirebaseUtils.FREE_VERSION,"Free Version");
        goToMainActivity(true);

    }
    /**
     * Both preferences are written before MainActivity starts, and finishing removes this screen
     * from the back stack.
     */
    private void goToMainActivity(boolean freeVersion){
        Utilities.setFirstRunValueToFalse(this);
        Utilities.setFreeVersion(this,freeVersion);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        // An OK result with a null list matches neither branch and does nothing.
        if (billingResult.getResponseCode() ==
                BillingClient.BillingResponseCode.OK && list != null) {
            BillingClientSetup.handleItemAlreadySubscribed(billingClient, acknowledgeListener, list);
        } else if (billingResult.getResponseCode() ==
                BillingClient.BillingResponseCode.USER_CANCELED) {
            // A cancellation is only logged; any other error code falls through with no action.
            Log.i(TAG, "onPurchasesUpdated.USER_CANCELED" + billingResult.getResponseCode());

        }

    }
}
