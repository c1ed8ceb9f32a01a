/*
 * Shows a full-screen splash with the app version, then routes the user. A launch intent carrying
 * a lesson id goes straight to PagesActivity. Otherwise, after a delay, a first run shows the
 * language buttons and a returning user goes to the subscription check. That check connects the
 * billing client with this activity as its state listener. When setup finishes, no subscriptions
 * means the app is marked free and MainActivity opens; existing ones go to BillingClientSetup,
 * whose acknowledgement lands in onAcknowledgePurchaseResponse and also ends in MainActivity. The
 * shared handler holds the delayed step so onDestroy can cancel it.
 */
package com.pritatia.speaktr.view.Splash;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.firebase.ui.auth.IdpResponse;
import com.google.firebase.messaging.FirebaseMessaging;
import com.pritatia.speaktr.R;
import com.pritatia.speaktr.util.BillingClientSetup;
import com.pritatia.speaktr.util.Constants;
import com.pritatia.speaktr.util.LocaleHelper;
import com.pritatia.speaktr.util.Utilities;
import com.pritatia.speaktr.view.PagesActivity.PagesActivity;
import com.pritatia.speaktr.view.main.MainActivity;

import java.util.List;

public class SplashActivity extends AppCompatActivity implements BillingClientStateListener, AcknowledgePurchaseResponseListener {
    // This is the time between the splash screen and the first intro
    static final int SPLASH_TIME_OUT = 5000;
    final String TAG = SplashActivity.class.getSimpleName();
    Button buttonArabic;
    LinearLayout logoLayout;
    TextView versionName;
    Button buttonEnglish;
    LinearLayout selectLanguageLayout;
    ProgressBar progressBar;
    /**
     * Set in inAppSubscriptionCheck and read in onBillingSetupFinished to query purchases; it
     * stays null until the user reaches the subscription check.
     */
    BillingClient billingClient;
    /**
     * Holds this activity; onBillingSetupFinished passes it to handleItemAlreadySubscribed so the
     * acknowledgement result comes back to onAcknowledgePurchaseResponse.
     */
    AcknowledgePurchaseResponseListener acknowledgeListener;
    /**
     * Request code that onActivityResult compares against to pick out the sign-in result.
     */
    private static final int RC_SIGN_IN = 56;
    /**
     * The no-argument Handler binds to the looper of the thread that creates it, so the delayed
     * step runs on the main thread.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        hideSystemUI();
        // Counts this launch; MainActivity's back handler reads the same counter to offer the
        // share dialog on every tenth use.
        Utilities.increaseAppUsageCounter(this);
        // setupUI must run before versionName(), which writes into the TextView that setupUI looks
        // up; in the other order that field is still null.
        setupUI() ;
        versionName();
        // A lesson id in the launch intent skips both the delay and the language choice.
        if (getIntent().getStringExtra(Constants.LESSON_ID) != null) {
            Toast.makeText(this, "intent for Lesson no" + getIntent().getExtras().getString(Constants.LESSON_ID), Toast.LENGTH_SHORT).show();
            Intent lessonIntent = new Intent(SplashActivity.this, PagesActivity.class);
            String lessonId = getIntent().getExtras().getString(Constants.LESSON_ID);
            if (lessonId != null) {
                // The extra arrives as a string and is passed on as an Integer, so "12" becomes
                // 12; a non-numeric value makes Integer.valueOf throw NumberFormatException.
                lessonIntent.putExtra(Constants.LESSON_ID, Integer.valueOf(lessonId));
            }
            startActivity(lessonIntent);
            // Finishing removes the splash from the back stack, so back from the lesson does not
            // return here.
            finish();

        } else {
            finishAfter();
        }
    }
    /**
     * Reads the installed package's versionName and shows it after a "V " prefix.
     */
    void versionName(){
        PackageInfo pinfo = null;
        try {
            pinfo =  getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName.setText("V "+pinfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
    /**
     * IMMERSIVE_STICKY lets a swipe show the bars briefly before they hide again, without clearing
     * these flags.
     */
    public void hideSystemUI() {
        getWindow().getDecorView().setSystemUiVisibility(
                // Set the content to appear under the system bars so that the
                // content doesn't resize when the system bars hide and show.
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        // Hide the nav bar and status bar
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        // Keep the app in this state even when user tap
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    private void setupUI() {
        selectLanguageLayout = findViewById(R.id.select_language_layout);
        logoLayout = findViewById(R.id.logo_splash_layout);
        buttonArabic = findViewById(R.id.btn_splash_arabic);
        buttonEnglish = findViewById(R.id.btn_splash_english);
        versionName =  findViewById(R.id.app_version_name);
    }

    /**
     * Public with a single View parameter, the shape an XML onClick handler takes. It saves the
     * locale and clears the first-run flag so the picker is not shown on the next launch, then
     * runs the subscription check.
     */
    public void selectArabic(View view) {
        LocaleHelper.setLocale(this, Constants.ARABIC);
        Utilities.setFirstRunValueToFalse(this);
        goesToNextActivityDependsOnSubscription();
    }

    /**
     * Same steps as selectArabic, with the English locale.
     */
    public void selectEnglish(View view) {
        LocaleHelper.setLocale(this, Constants.ENGLISH);
        Utilities.setFirstRunValueToFalse(this);
        goesToNextActivityDependsOnSubscription();
    }

    /**
     * After the splash delay, shows the language choice on the first run,
     * otherwise moves on to the next screen.
     */
    private void finishAfter() {
        // The first-run flag is read when the delay ends, not during onCreate.
        handler.postDelayed(() -> {
            if (Utilities.isItTheFirstRun(this)) {
                //Get all access Tokens
                getClientToken();
                // On a first run the flow stops here until selectArabic or selectEnglish is
                // tapped.
                showLanguageLayoutWithAnimation();
            } else {
                goesToNextActivityDependsOnSubscription();
            }
        }, SplashActivity.SPLASH_TIME_OUT);
    }

    /**
     * vm.getToken returns nothing, so the progress bar is shown and hidden within this one call.
     */
    private void getClientToken(){
        progressBar = findViewById(R.id.prg_splash);
        progressBar.setVisibility(View.VISIBLE);
        // ViewModelProviders.of(this) scopes the SplashVM to this activity, so the same instance
        // survives configuration changes.
        SplashVM vm = ViewModelProviders.of(this).get(SplashVM.class);
        vm.getToken(getApplicationContext());
        progressBar.setVisibility(View.GONE);
    }

    private void showLanguageLayoutWithAnimation() {
        // translationY is in pixels: the logo rises 350 px over 700 ms, while the language layout
        // below becomes visible at once.
        ObjectAnimator moveAnimation = ObjectAnimator.ofFloat(logoLayout, "translationY",
                -350);
        moveAnimation.setDuration(700);
        moveAnimation.start();
        selectLanguageLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Without a network only a toast is shown, and the user stays on the splash screen.
     */
    private void goesToNextActivityDependsOnSubscription() {
        if (Utilities.isNetworkAvailable(this)) {
            inAppSubscriptionCheck();
        }else {
            Toast.makeText(getApplicationContext(),getString(R.string.connection_error), Toast.LENGTH_SHORT).show();
        }

    }

    private void inAppSubscriptionCheck() {
        // The dialog stays up until onBillingSetupFinished dismisses it.
        Utilities.showLoadingDialog(this);
        // The purchases-updated listener does nothing; this screen only reads existing
        // subscriptions and launches no purchase flow.
        billingClient = BillingClientSetup.getInstance(this,
                (billingResult, list) -> {
                });
        // The setup result arrives asynchronously in onBillingSetupFinished, because this activity
        // is the state listener.
        billingClient.startConnection(this);
        acknowledgeListener = this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Subscribes to the "all" messaging topic on every resume; the completion listener ignores
        // the outcome.
        FirebaseMessaging.getInstance().subscribeToTopic("all")
                .addOnCompleteListener(task -> {
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            IdpResponse response = IdpResponse.fromResultIntent(data);

            // Successfully signed in
            if (resultCode == RESULT_OK) {
                Toast.makeText(this, "Signed In Successfully", Toast.LENGTH_SHORT).show();
                // A successful sign-in also clears the first-run flag, so the language step is
                // skipped next time.
                Utilities.setFirstRunValueToFalse(this);
                goesToMainActivity();
            } else {
                // Sign in failed. If response is null the user canceled the
                // sign-in flow using the back button.
                if (response == null || response.getError() == null || response.getError().getMessage() == null) {
                    Toast.makeText(this, getString(R.string.login_error), Toast.LENGTH_LONG).show();
                }else {
                    Toast.makeText(this, "Error: " + response.getError().getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // The loading dialog is dismissed on every outcome; on failure only a log line follows and
        // the user stays on the splash.
        Utilities.dismissLoadingDialog();
        if (billingResult.getResponseCode() ==
                BillingClient.BillingResponseCode.OK) {
            Log.i(TAG, "onBillingSetupFinished Successfully");

            // A synchronous query for subscription purchases; the list inside the result may be
            // null.
            Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases(BillingClient.SkuType.SUBS);
            final List<Purchase> purchases = purchasesResult.getPurchasesList();
            // A null list and an empty list both mean no subscription. The app is marked free and
            // MainActivity opens, skipping acknowledgement.
            if (purchases == null || purchases.size() == 0) {
                Utilities.setFreeVersion(this,true);
                goesToMainActivity();
            } else {
                // With subscriptions present, navigation waits for the acknowledgement callback.
                BillingClientSetup.handleItemAlreadySubscribed(billingClient, acknowledgeListener, purchases);
            }
        } else {
            Log.i(TAG, "onBillingSetupFinished Failed" + billingResult.getResponseCode());
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        Log.i(TAG, "onBillingServiceDisconnected");

    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        Log.i(TAG, "acknowledgeListener " + billingResult.getResponseCode());
        // A failed acknowledgement downgrades to the free version, and MainActivity opens either
        // way; on OK the free flag is not touched here.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            Log.i(TAG, "acknowledgeListener error " + billingResult.getResponseCode());
            Utilities.setFreeVersion(this,true);
        }
        goesToMainActivity();

    }
    @Override
    protected void onDestroy() {
        // a splash closed within the delay goes nowhere
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Finishing keeps back from MainActivity from returning to the splash.
     */
    private void goesToMainActivity(){
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
