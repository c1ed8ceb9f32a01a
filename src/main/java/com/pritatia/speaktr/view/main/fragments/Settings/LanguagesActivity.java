/*
 * Lists the languages from a string resource array and lets the user pick one. LocaleHelper turns
 * a pick into an ISO3 code, which is compared with the language already saved. Only a different
 * language opens the restart dialog; picking the current one shows a toast. The dialog's result
 * goes back to whoever started this screen, and the Up button simply closes it.
 */
package com.pritatia.speaktr.view.main.fragments.Settings;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pritatia.speaktr.R;
import com.pritatia.speaktr.util.LocaleHelper;
import com.pritatia.speaktr.view.BaseActivity;

import java.util.Arrays;
import java.util.List;

public class LanguagesActivity extends BaseActivity {
    private RecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;
    private LanguagesAdapter langsAdapter;
    private List<String> languagelist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_languages);

        // Arrays.asList gives a fixed-size list backed by the resource array. The adapter and the
        // click handler share it, so a clicked position names the same entry that its row shows.
        languagelist = Arrays.asList(getResources().getStringArray(R.array.languages));

        recyclerViewSetup();
        actionBar();
    }

    private void actionBar() {

        /**
         *Showing Back in Toolbar
         */

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.title_activity_languages));
    }

    private void recyclerViewSetup() {
        recyclerView = findViewById(R.id.language_recyclerview);
        langsAdapter = new LanguagesAdapter(this, languagelist);
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        recyclerView.setAdapter(langsAdapter);

        langsAdapter.setOnItemClickListener(position -> {
            String selectedLang = languagelist.get(position);
            String ISO3Lang = LocaleHelper.getISO3(selectedLang);
            // Both sides of the comparison come from LocaleHelper. When they are equal, the choice
            // is treated as unchanged and no dialog appears.
            if (!ISO3Lang.equals(LocaleHelper.getLanguage(LanguagesActivity.this))) {
                ShowRestartMsg(ISO3Lang);
            } else
                Toast.makeText(getApplicationContext(), getString(R.string.already_selected), Toast.LENGTH_SHORT).show();

        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                // There is no break here: after finish, control still falls through to the super
                // call below.
                finish();

        }
        return super.onOptionsItemSelected(menuItem);
    }


    /**
     * The locale is saved only when the user confirms. RESULT_OK then tells SettingsFragment, via
     * LANGUAGE_REQUEST_CODE, to restart the app. Cancel changes neither the language nor the result.
     */
    public void ShowRestartMsg(String lang) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.restart_app));
        builder.setMessage(getString(R.string.app_will_restart_after));
        builder.setPositiveButton(getString(android.R.string.ok), (dialog, which) -> {
            LocaleHelper.setLocale(LanguagesActivity.this, lang);
            // The result is set before finish so that it reaches the caller's onActivityResult.
            // Only confirmed picks produce RESULT_OK.
            setResult(RESULT_OK);
            finish();
            dialog.dismiss();
        });
        builder.setNegativeButton(getString(android.R.string.cancel), (dialog, which) -> dialog.dismiss());
        builder.create().show();
    }
}
