/*
 * Robolectric tests of the account screens, driven through Host. Each test starts activities with
 * start() or Host.next, lets the main looper and the network run with Host.run, and then checks
 * views, toasts, dialogs and preferences. tearDown destroys the started activities, puts the
 * billing store back to unpaid and signs the user out, so no test sees another's state. The tests
 * cover Join's purchase buttons against an unpaid and a selling store, the language choice from
 * Settings, and Profile's sign-out through the splash.
 */
package com.pritatia.speaktr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.Billing;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.SignIn;
import com.pritatia.speaktr.util.LocaleHelper;
import com.pritatia.speaktr.util.Utilities;
import com.pritatia.speaktr.view.Splash.SplashActivity;
import com.pritatia.speaktr.view.main.JoinActivity;
import com.pritatia.speaktr.view.main.MainActivity;
import com.pritatia.speaktr.view.main.fragments.Settings.LanguagesActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Join, Settings' language choice, Profile. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * The Robolectric application, fetched again by setUp for every test.
     */
    Context app;

    @Before
    public void setUp() throws Exception {
        Host.start();
        app = Host.app();
    }

    @After
    public void tearDown() {
        Host.close();
        Billing.reset();
        SignIn.out();
    }

    Activity start(Class<? extends Activity> type) throws Exception {
        Activity activity = Host.start(new Intent(app, type));
        // A second of looper and network time lets the new activity finish its startup calls
        // before the test touches its views.
        Host.run(1000);
        return activity;
    }

    /** Main with the bottom navigation item tapped, and the fragment it shows. */
    Fragment tab(Activity main, int id) throws Exception {
        main.findViewById(id).performClick();
        Host.run(1000);
        // The fragment is read from frame_container only after a second of looper time, by which
        // the click's fragment transaction has run.
        return ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    // The unpaid store sells nothing, so monthly and yearly stay on Join; the free
    // version opens Main as free.
    @Test
    public void joinUnpaidStaysAndFreeVersionOpensMain() throws Exception {
        Utilities.setFreeVersion(app, true);
        Activity join = start(JoinActivity.class);
        join.findViewById(R.id.btn_purchase_monthly).performClick();
        join.findViewById(R.id.btn_purchase_yearly).performClick();
        Host.run(1000);
        // A null next intent shows that neither unpaid purchase started Main or any other
        // activity.
        assertNull(shadowOf(join).getNextStartedActivity());
        assertFalse(join.isFinishing());
        assertTrue(Utilities.isFreeVersion(app));

        join.findViewById(R.id.btn_free_version).performClick();
        assertTrue(Host.next(join) instanceof MainActivity);
        assertTrue(join.isFinishing());
        assertTrue(Utilities.isFreeVersion(app));
        // Choosing the free version also clears the first-run flag.
        assertFalse(Utilities.isItTheFirstRun(app));
    }

    // A store that sells: the monthly purchase is acknowledged and opens Main as paid.
    @Test
    public void joinMonthlyPurchaseOpensMainAsPaid() throws Exception {
        Utilities.setFreeVersion(app, true);
        // sell() has to come before Join starts. Setting the free flag to true first means that a
        // later false can only come from the purchase.
        Billing.sell();
        Activity join = start(JoinActivity.class);
        join.findViewById(R.id.btn_purchase_monthly).performClick();
        Host.run(1000);
        assertTrue(Host.next(join) instanceof MainActivity);
        assertFalse(Utilities.isFreeVersion(app));
    }

    // Settings' Language opens Languages; the current language only toasts; another
    // one asks to restart, and OK saves it and answers RESULT_OK.
    @Test
    public void settingsLanguageChoice() throws Exception {
        // Setting en first fixes which row is English, because the rows are clicked by position.
        LocaleHelper.setLocale(app, "en");
        Activity main = start(MainActivity.class);
        PreferenceFragmentCompat settings = (PreferenceFragmentCompat) tab(main, R.id.navigation_Settings);
        // Row 0 of the settings list is the Language preference.
        settings.getListView().getChildAt(0).performClick();
        Activity languages = Host.next(main);
        assertTrue(languages instanceof LanguagesActivity);
        Host.run(500);
        RecyclerView list = languages.findViewById(R.id.language_recyclerview);

        // With the language set to en, row 0 is the current language, so the click only shows a
        // toast and opens no dialog.
        list.getChildAt(0).performClick(); // English
        assertEquals(app.getString(R.string.already_selected), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        list.getChildAt(1).performClick(); // Arabic
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AlertDialog && dialog.isShowing());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Host.run lets the OK handler's work on the main looper finish before the saved language
        // and the result code are read.
        Host.run(300);
        assertEquals("ar", LocaleHelper.getLanguage(app));
        assertEquals(Activity.RESULT_OK, shadowOf(languages).getResultCode());
        assertTrue(languages.isFinishing());
    }

    // The signed-in user's name and e-mail; Sign out toasts, opens the splash and
    // forgets the user; the splash's new Main shows Profile too, beside the old Main.
    @Test
    public void profileShowsUserAndSignsOut() throws Exception {
        SignIn.as("Sam Reader", "sam@example.com");
        Utilities.setFirstRunValueToFalse(app);
        Activity main = start(MainActivity.class);
        Fragment profile = tab(main, R.id.navigation_profile);
        // The name and e-mail passed to SignIn.as appear unchanged in Profile's two text views.
        assertEquals("Sam Reader", ((TextView) profile.getView().findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals("sam@example.com", ((TextView) profile.getView().findViewById(R.id.tv_user_email)).getText().toString());
        profile.getView().findViewById(R.id.btn_sign_out).performClick();
        Host.run(500);
        assertEquals(app.getString(R.string.signout), ShadowToast.getTextOfLatestToast());
        Activity splash = Host.next(main);
        // as on a device, Main goes behind the splash
        Host.started.stream().filter(c -> c.get() == main).forEach(c -> c.pause().stop());
        assertTrue(splash instanceof SplashActivity);
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        // Six seconds of looper time let the splash reach the point where it asks for its next
        // activity, which Host.next then starts.
        Host.run(6000);
        Activity again = Host.next(splash);
        tab(again, R.id.navigation_profile);
        assertNotNull(again.findViewById(R.id.btn_sign_out));
    }
}
