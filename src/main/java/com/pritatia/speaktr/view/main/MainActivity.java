/*
 * Hosts the bottom navigation and swaps one fragment at a time into frame_container, starting with
 * HomeFragment. On create it asks Google Play services to update the security provider and runs
 * ForceUpdateChecker with this activity as listener. When an update is needed, a dialog either
 * opens the given URL or closes the activity. A back press is intercepted on every tenth app use
 * while the share preference allows it, and a share dialog is shown whose checkbox can turn that
 * preference off.
 */
package com.pritatia.speaktr.view.main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pritatia.speaktr.R;
import com.pritatia.speaktr.data.remote.ForceUpdateChecker;
import com.pritatia.speaktr.util.Constants;
import com.pritatia.speaktr.util.Utilities;
import com.pritatia.speaktr.view.BaseActivity;
import com.pritatia.speaktr.view.main.fragments.AskQuestionFragment;
import com.pritatia.speaktr.view.main.fragments.HomeFragment;
import com.pritatia.speaktr.view.main.fragments.ProfileFragment;
import com.pritatia.speaktr.view.main.fragments.Settings.SettingsFragment;

public class MainActivity extends BaseActivity implements BottomNavigationView.OnNavigationItemSelectedListener , ForceUpdateChecker.OnUpdateNeededListener {

    /**
     * Hold the most recent fragment and transaction; each loadFragment overwrites them.
     */
    Fragment fragment;
    FragmentTransaction transaction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The navigation listener is registered before the first fragment loads.
        SetupUI(savedInstanceState);
        //update the security provider through Google Play services
        try {
            // installIfNeeded runs synchronously. Both exceptions are only logged, so the activity
            // carries on with the provider already installed.
            ProviderInstaller.installIfNeeded(getApplicationContext());
        } catch (GooglePlayServicesRepairableException e) {
            e.printStackTrace();
        } catch (GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
        }
        //check APP update
        ForceUpdateChecker.with(this).onUpdateNeeded(this).check();
        //first fragment
        loadFragment(HomeFragment.getInstance());

    }
    /**
     * replace removes whatever fragment the container held, and commit applies the change
     * asynchronously.
     */
    private void loadFragment(Fragment setFragment){
        fragment = setFragment;
        transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_container, fragment);
        transaction.commit();
    }
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Any item id outside these four cases returns false, so the tapped item is not shown as
        // selected.
        switch (item.getItemId()){

            case R.id.navigation_Settings:
                // SettingsFragment is created new on each tap, while the other tabs use
                // getInstance.
                loadFragment(new SettingsFragment());
                return true;

            case R.id.navigation_home:
                loadFragment(HomeFragment.getInstance());
                return true;

            case R.id.navigation_profile:
                loadFragment(ProfileFragment.getInstance());
                return true;

            case R.id.navigation_ask:
                loadFragment(AskQuestionFragment.getInstance());
                return true;

        }
        return false;
    }

    /**
     * Registers this activity to handle taps on the navigation items.
     */
    private void SetupUI(Bundle savedInstanceState) {
        BottomNavigationView navigation = findViewById(R.id.nav_view);
        navigation.setOnNavigationItemSelectedListener(this);
    }

    @Override
    public void onBackPressed() {
        // With a usage count of 20 (20 % 10 == 0) and the preference true, the dialog replaces the
        // back press; with 21 the activity goes back normally.
        if(Utilities.getAppUsage(getApplicationContext()) % 10 == 0 && Utilities.getShowShareDialogValue(getApplicationContext())){
            showShareDialog();
        } else{
            super.onBackPressed();
        }
    }

    private void showShareDialog() {
        // The checkbox view is inflated with no parent and given to the dialog by setView.
        final View view = View.inflate(this,R.layout.view_checkbox,null);
        CheckBox checkBox = view.findViewById(R.id.checkbox);
        checkBox.setText(getString(R.string.dont_show_this_dialog_again));
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle(getString(R.string.share_with_friends))
                .setMessage(getString(R.string.share_the_app_with_your_f))
                .setView(view)
                .setPositiveButton(getString(R.string.share), (dialogInterface, i) -> {
                    // Share leaves this activity open; only Later calls finish.
                    Utilities.shareApp(MainActivity.this);
                    Utilities.sendLogEvent(getApplicationContext(), Constants.DIALOG_SHARE_SHARE);
                    // Both buttons record the checkbox opt-out, so either answer respects it.
                    if(checkBox.isChecked()){
                        Utilities.setShowShareDialogValue(getApplicationContext(), false);
                        Utilities.sendLogEvent(getApplicationContext(), Constants.DIALOG_SHARE_DONTSHOW_AGIAN);
                    }
                })
                .setNegativeButton(getString(R.string.later), (dialogInterface, i) -> {
                    if(checkBox.isChecked()){
                        Utilities.setShowShareDialogValue(getApplicationContext(), false);
                        Utilities.sendLogEvent(getApplicationContext(), Constants.DIALOG_SHARE_DONTSHOW_AGIAN);
                    }
                    Utilities.sendLogEvent(getApplicationContext(), Constants.DIALOG_SHARE_LATER);
                    // Finishing here completes the back press that the dialog stood in for.
                    finish();
                })
                .create();

        alertDialog.show();
    }
    @Override
    public void onUpdateNeeded(final String updateUrl) {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(getString(R.string.new_version_available))
                .setMessage(getString(R.string.new_version_message))
                .setPositiveButton(getString(R.string.update),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                redirectStore(updateUrl);
                            }
                        }).setNegativeButton(getString(R.string.no_thanks),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Declining the update closes this activity.
                                finish();
                            }
                        }).create();
        dialog.show();
    }

    private void redirectStore(String updateUrl) {
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl));
        // FLAG_ACTIVITY_NEW_TASK opens the URL handler in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
