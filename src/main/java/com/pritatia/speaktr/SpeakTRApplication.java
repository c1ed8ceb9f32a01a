/*
 * Runs at process start to set up Firebase. onCreate initializes it, stores the application
 * context and an analytics instance in static fields served by the two getters, then seeds and
 * fetches Remote Config. Both getters return null until onCreate has run.
 */
package com.pritatia.speaktr;

import android.content.Context;
import android.util.Log;

import androidx.multidex.MultiDexApplication;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.pritatia.speaktr.data.remote.ForceUpdateChecker;

import java.util.HashMap;
import java.util.Map;

public class SpeakTRApplication extends MultiDexApplication {
    public static final String TAG = "Application";
    private static Context context;
    private static FirebaseAnalytics mFireBaseAnalytics;


    public static Context getAppBaseContext() {

        return context;
    }


    @Override
    public void onCreate() {

        super.onCreate();
        // Must come before the getInstance calls below, which need the default Firebase app.
        FirebaseApp.initializeApp(this);
        context = getApplicationContext();
        mFireBaseAnalytics = FirebaseAnalytics.getInstance(this);

        final FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // These defaults answer the three update keys until a fetched set is activated, so reads
        // still get a value offline or while the fetch is running.
        Map<String, Object> configDefaults = new HashMap<>();
        configDefaults.put(ForceUpdateChecker.KEY_UPDATE_REQUIRED, false);
        configDefaults.put(ForceUpdateChecker.KEY_CURRENT_VERSION, "1.0");
        configDefaults.put(ForceUpdateChecker.KEY_UPDATE_URL, "");
        firebaseRemoteConfig.setDefaultsAsync(configDefaults);
        // The argument is the minimum fetch interval in seconds, so cached results are hardly
        // reused. Fetched values take effect only after activate, which runs only when the fetch
        // succeeds.
        firebaseRemoteConfig.fetch(1)
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        Log.d(TAG, "remote config is fetched.");
                        firebaseRemoteConfig.activate();
                    }
                });

    }

    public static FirebaseAnalytics getFireBaseAnalytics() {
        return mFireBaseAnalytics;
    }
}
