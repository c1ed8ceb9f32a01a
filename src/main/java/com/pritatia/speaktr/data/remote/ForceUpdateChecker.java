/*
 * Decides from Remote Config whether to ask the user to update. with(context) builds a checker and
 * onUpdateNeeded registers the callback; that registration has to come before check(), which
 * returns silently when no listener is set. check() reads the required flag, compares the
 * configured version string with the installed versionName, and on any mismatch hands the store
 * URL to the listener.
 */
package com.pritatia.speaktr.data.remote;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Asks for an update when Remote Config requires one and names a version other than this app's.
 * The keys are the ones SpeakTRApplication gives defaults for.
 */
public class ForceUpdateChecker {
    private static final String TAG = ForceUpdateChecker.class.getSimpleName();
    public static final String KEY_UPDATE_REQUIRED = "force_update_required";
    public static final String KEY_CURRENT_VERSION = "force_update_current_version";
    public static final String KEY_UPDATE_URL = "force_update_store_url";

    private final Context context;
    private OnUpdateNeededListener onUpdateNeededListener;

    public interface OnUpdateNeededListener {
        void onUpdateNeeded(String updateUrl);
    }

    private ForceUpdateChecker(Context context) {
        this.context = context;
    }

    public static ForceUpdateChecker with(Context context) {
        return new ForceUpdateChecker(context);
    }

    public ForceUpdateChecker onUpdateNeeded(OnUpdateNeededListener onUpdateNeededListener) {
        this.onUpdateNeededListener = onUpdateNeededListener;
        return this;
    }

    public void check() {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        if (!remoteConfig.getBoolean(KEY_UPDATE_REQUIRED) || onUpdateNeededListener == null) {
            return;
        }
        String currentVersion = remoteConfig.getString(KEY_CURRENT_VERSION);
        // Any difference counts, not only an older install: with "1.2" configured and "1.3"
        // installed, the callback still fires.
        if (!TextUtils.equals(currentVersion, getAppVersion())) {
            onUpdateNeededListener.onUpdateNeeded(remoteConfig.getString(KEY_UPDATE_URL));
        }
    }

    private String getAppVersion() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "getAppVersion", e);
            // An empty version never equals a configured non-empty version, so when the flag is
            // set a failed lookup leads to the update prompt.
            return "";
        }
    }
}
