package com.pritatia.speaktr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.pritatia.speaktr.data.remote.ForceUpdateChecker;
import com.pritatia.speaktr.util.Utilities;
import com.pritatia.speaktr.view.LessonsActivity.LessonsActivity;
import com.pritatia.speaktr.view.main.JoinActivity;
import com.pritatia.speaktr.view.main.MainActivity;
import com.pritatia.speaktr.view.main.fragments.AskQuestionFragment;
import com.pritatia.speaktr.view.main.fragments.HomeFragment;
import com.pritatia.speaktr.view.main.fragments.ProfileFragment;
import com.pritatia.speaktr.view.main.fragments.Settings.SettingsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Main's tabs and dialogs, and the ForceUpdateChecker rules. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {
    Context app;

    @Before
    public void setUp() throws Exception {
        Host.start();
        app = Host.app();
    }

    @After
    public void tearDown() throws Exception {
        Host.close();
        remoteConfig(false, "1.0"); // the app's own defaults
    }

    Activity main() throws Exception {
        Activity main = Host.start(new Intent(app, MainActivity.class));
        Host.run(4000);
        return main;
    }

    /** Sets the Remote Config defaults that the update check reads, and lets them settle. */
    static void remoteConfig(boolean required, String version) throws Exception {
        Host.run(300);
        Map<String, Object> values = new HashMap<>();
        values.put("force_update_required", required);
        values.put("force_update_current_version", version);
        values.put("force_update_store_url", required ? "https://store.example/app" : "");
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(values);
        Host.run(500);
    }

    static Fragment shown(Activity main) {
        return ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    /** Taps a bottom navigation item. */
    static Fragment tab(Activity main, int id) throws Exception {
        main.findViewById(id).performClick();
        Host.run(500);
        return shown(main);
    }

    // The English course and its sections; a tapped section opens its lessons and is kept
    // as the last opened one. Paid: the share button shows, not the join button.
    @Test
    public void homeShowsCourseAndOpensSection() throws Exception {
        Activity main = main();
        assertEquals("English for Beginners", ((TextView) main.findViewById(R.id.course_title)).getText().toString());
        assertTrue(((TextView) main.findViewById(R.id.course_desc)).getText().toString().startsWith("Learn to greet people"));
        assertTrue(main.findViewById(R.id.fab_home).isShown());
        assertFalse(main.findViewById(R.id.floating_text_button).isShown());
        RecyclerView grid = main.findViewById(R.id.main_recycler);
        assertEquals(2, grid.getAdapter().getItemCount());
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent lessons = shadowOf(main).getNextStartedActivity();
        assertEquals(LessonsActivity.class.getName(), lessons.getComponent().getClassName());
        assertEquals(1, lessons.getIntExtra("section_id", 0));
        assertEquals("Greetings and Numbers", lessons.getStringExtra("section_title"));
        assertTrue(lessons.getStringExtra("sectiondesc").contains("Say hello"));
        assertEquals(1, Utilities.getLastOpenedSectionId(app));
    }

    // Free: the join button shows instead of the share button; it opens Join and Main ends.
    @Test
    public void freeVersionJoinButtonOpensJoin() throws Exception {
        Utilities.setFreeVersion(app, true);
        Activity main = main();
        assertFalse(main.findViewById(R.id.fab_home).isShown());
        main.findViewById(R.id.floating_text_button).performClick();
        assertTrue(Host.next(main) instanceof JoinActivity);
        assertTrue(main.isFinishing());
    }

    // The bottom navigation shows each of the four fragments in frame_container.
    @Test
    public void bottomNavigationSwitchesFragments() throws Exception {
        Activity main = main();
        assertTrue(shown(main) instanceof HomeFragment);
        assertTrue(tab(main, R.id.navigation_Settings) instanceof SettingsFragment);
        assertTrue(tab(main, R.id.navigation_profile) instanceof ProfileFragment);
        assertTrue(tab(main, R.id.navigation_ask) instanceof AskQuestionFragment);
        assertTrue(tab(main, R.id.navigation_home) instanceof HomeFragment);
    }

    // Ask a question opens the support page.
    @Test
    public void askQuestionOpensSupportPage() throws Exception {
        Activity main = main();
        tab(main, R.id.navigation_ask).getView().findViewById(R.id.askmsg_layout).performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(Uri.parse("http://chat.example/support/"), page.getData());
    }

    // Back just finishes on other uses; on a 10th use it asks to share, and "Later" with
    // "don't show again" checked turns the dialog off and finishes.
    @Test
    public void backOnTenthUseOffersSharing() throws Exception {
        Utilities.increaseAppUsageCounter(app);
        Activity main = main();
        main.onBackPressed();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(main.isFinishing());
        Host.close();

        for (int i = 1; i < 10; i++) Utilities.increaseAppUsageCounter(app);
        main = main();
        main.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertFalse(main.isFinishing());
        dialog.findViewById(R.id.checkbox).performClick();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Host.run(300);
        assertFalse(Utilities.getShowShareDialogValue(app));
        assertTrue(main.isFinishing());
    }

    // A required update to another version asks for it: Update opens the store page,
    // No thanks ends Main.
    @Test
    public void forcedUpdateDialog() throws Exception {
        remoteConfig(true, "2.0");
        Activity main = main();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.new_version_available), shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.run(300);
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("https://store.example/app"), store.getData());
        assertFalse(main.isFinishing());
        Host.close();

        main = main();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Host.run(300);
        assertTrue(main.isFinishing());
    }

    // ForceUpdateChecker: no call when not required or when required for this very version;
    // a call with the store url when another version is required.
    @Test
    public void forceUpdateCheckerDecision() throws Exception {
        List<String> calls = new ArrayList<>();
        remoteConfig(false, "2.0");
        ForceUpdateChecker.with(app).onUpdateNeeded(calls::add).check();
        remoteConfig(true, "1.0");
        ForceUpdateChecker.with(app).onUpdateNeeded(calls::add).check();
        assertTrue(calls.isEmpty());
        remoteConfig(true, "2.0");
        ForceUpdateChecker.with(app).onUpdateNeeded(calls::add).check();
        assertEquals(List.of("https://store.example/app"), calls);
    }
}
