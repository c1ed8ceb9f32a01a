/*
 * Shows the preferences from R.xml.pref and handles the language entry. Clicking that entry opens
 * LanguagesActivity for a result. A RESULT_OK reply under LANGUAGE_REQUEST_CODE triggers
 * restartApp, which sets an alarm to relaunch the app and then exits the process so the app starts
 * fresh.
 */
package com.pritatia.speaktr.view.main.fragments.Settings;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.pritatia.speaktr.R;
import com.pritatia.speaktr.util.Constants;

public class SettingsFragment extends PreferenceFragmentCompat implements Preference.OnPreferenceClickListener {
    Preference languagePreference;
    Intent intent;


    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.pref, rootKey);

        // The key must match a preference key in R.xml.pref, or findPreference returns null.
        languagePreference = findPreference("language");

        languagePreference.setOnPreferenceClickListener(this);

    }

    @Override
    public boolean onPreferenceClick(Preference preference) {

        if (preference.getKey().equals(languagePreference.getKey())) {
            intent = new Intent(getActivity(), LanguagesActivity.class);
            // The request code must match the check in onActivityResult.
            startActivityForResult(intent, Constants.LANGUAGE_REQUEST_CODE);
        }
        // Returning false leaves the click unhandled, so the preference's default click handling
        // can still run.
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        if (requestCode == Constants.LANGUAGE_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                restartApp(getActivity(), 0);
            }
        }

    }

    // Schedules a relaunch of the app via AlarmManager, then kills the current process
    public void restartApp(Context context, int delay) {
        // A zero delay becomes 1 ms, so the call from onActivityResult sets the alarm for now plus
        // 1 ms.
        if (delay == 0) {
            delay = 1;
        }
        Log.e("", "restarting app");
        Intent restartIntent = context.getPackageManager()
                .getLaunchIntentForPackage(context.getPackageName());
        PendingIntent intent = PendingIntent.getActivity(
                context, 0,
                restartIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        manager.set(AlarmManager.RTC, System.currentTimeMillis() + delay, intent);
        getActivity().finish();
        // The alarm must be set before this line, because System.exit ends the process. The system
        // alarm later starts the launch activity in a new process.
        System.exit(0);
    }
}
