/*
 * Tests the splash screen through Host. It covers the version label, the language buttons that
 * appear after the splash delay on a first run, and the client token. It also covers the offline
 * toast, routing to MainActivity in the chosen language and the lesson_id extra that opens a
 * lesson directly. The Arabic test swaps the static Retrofit in RetrofitInstance for one whose
 * client records every request, and restores it in a finally block. LocaleHelper's name-to-code
 * mapping and locale rules are also checked directly.
 */
package com.pritatia.speaktr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import com.pritatia.speaktr.data.remote.RetrofitInstance;
import com.pritatia.speaktr.util.LocaleHelper;
import com.pritatia.speaktr.util.Utilities;
import com.pritatia.speaktr.view.PagesActivity.PagesActivity;
import com.pritatia.speaktr.view.Splash.SplashActivity;
import com.pritatia.speaktr.view.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;

/** The splash, the language choice, and the LocaleHelper rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * Application context taken from Host in setUp and used by every test.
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
    }

    Activity splash(Intent intent) throws Exception {
        // setClass overrides whatever component the intent had, so callers only supply extras.
        return Host.start(intent.setClass(app, SplashActivity.class));
    }

    // Version, then after 5 s on the first run the language buttons and a client token.
    @Test
    public void firstRunShowsVersionThenLanguagesAndFetchesToken() throws Exception {
        Activity splash = splash(new Intent());
        assertEquals("V 1.0", ((TextView) splash.findViewById(R.id.app_version_name)).getText().toString());
        View languages = splash.findViewById(R.id.select_language_layout);
        // At 4500 ms the buttons are still hidden, and at 8500 ms they show, which brackets the 5
        // s splash delay.
        Host.run(4500);
        assertFalse(languages.isShown());
        Host.run(4000);
        assertTrue(languages.isShown());
        assertTrue(splash.findViewById(R.id.btn_splash_english).isShown());
        assertTrue(splash.findViewById(R.id.btn_splash_arabic).isShown());
        // Expects "Bearer " followed by 64 lowercase hex digits. The message argument prints the
        // actual token when it fails.
        assertTrue(Utilities.getToken(app), Utilities.getToken(app).matches("Bearer [0-9a-f]{64}"));
    }

    // Offline the choice only toasts; online it saves English, clears the first run, and
    // the unpaid subscription check opens Main as the free version.
    @Test
    public void choosingEnglishOpensMainAsFreeOnlyWhenOnline() throws Exception {
        Activity splash = splash(new Intent());
        // 5500 ms is past the splash delay, so the English button is visible and clickable.
        Host.run(5500);
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        // Kept so the real network state can be put back for the online half of the test.
        NetworkInfo online = cm.getActiveNetworkInfo();
        // A disconnected Wi-Fi state makes the click show the connection_error toast and start
        // nothing.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        splash.findViewById(R.id.btn_splash_english).performClick();
        Host.run(1000);
        assertEquals(app.getString(R.string.connection_error), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Back online, the same click saves "en", clears the first-run flag, marks the app free
        // and opens MainActivity.
        shadowOf(cm).setActiveNetworkInfo(online);
        splash.findViewById(R.id.btn_splash_english).performClick();
        Host.run(1000);
        assertEquals("en", LocaleHelper.getLanguage(app));
        assertFalse(Utilities.isItTheFirstRun(app));
        assertTrue(Utilities.isFreeVersion(app));
        assertTrue(Host.next(splash) instanceof MainActivity);
        assertTrue(splash.isFinishing());
    }

    // After choosing Arabic, Main is Arabic and right-to-left and loads the Arabic course
    // with Accept-Language ar (requests seen through the app's own client, wrapped).
    @Test
    public void choosingArabicGivesArabicRightToLeftMainAndCourse() throws Exception {
        // A copy-on-write list, because the interceptor may add requests from OkHttp's threads
        // while the test thread reads them.
        List<Request> sent = new CopyOnWriteArrayList<>();
        // The private static field is reached by reflection, so it is read and written with a null
        // target.
        Field field = RetrofitInstance.class.getDeclaredField("retrofit");
        field.setAccessible(true);
        Retrofit retrofit = RetrofitInstance.getInstance(app);
        // newBuilder keeps the existing client's settings and interceptors and adds one that
        // records each request and passes it on unchanged.
        OkHttpClient client = ((OkHttpClient) retrofit.callFactory()).newBuilder()
                .addInterceptor(chain -> {
                    sent.add(chain.request());
                    return chain.proceed(chain.request());
                }).build();
        // Replaced before the splash starts, so the Arabic course requests go through the
        // recording client.
        field.set(null, retrofit.newBuilder().client(client).build());
        try {
            Activity splash = splash(new Intent());
            Host.run(6000);
            splash.findViewById(R.id.btn_splash_arabic).performClick();
            Host.run(1000);
            assertEquals("ar", LocaleHelper.getLanguage(app));
            Activity main = Host.next(splash);
            Configuration config = main.getResources().getConfiguration();
            assertEquals("ar", config.getLocales().get(0).getLanguage());
            assertEquals(View.LAYOUT_DIRECTION_RTL, config.getLayoutDirection());
            // Gives MainActivity time to load the Arabic course title and sections.
            Host.run(5000);
            assertEquals("العربية للمبتدئين", ((TextView) main.findViewById(R.id.course_title)).getText().toString());
            boolean arabic = false;
            // Looks for a request to /v1/course/<course_id_ar>/section that carried
            // Accept-Language ar. On failure, the message lists every request seen.
            for (Request r : sent) {
                arabic |= r.url().encodedPath().equals("/v1/course/" + app.getString(R.string.course_id_ar) + "/section")
                        && "ar".equals(r.header("Accept-Language"));
            }
            assertTrue(sent.toString(), arabic);
        } finally {
            // Restores the original Retrofit whether or not the assertions passed.
            field.set(null, retrofit);
        }
    }

    // A later start skips the choice and goes to Main; a lesson_id extra opens the lesson.
    @Test
    public void laterStartGoesToMainAndLessonIdOpensLesson() throws Exception {
        // With the first run cleared, the splash goes to MainActivity without showing the language
        // choice.
        Utilities.setFirstRunValueToFalse(app);
        Activity splash = splash(new Intent());
        Host.run(6000);
        assertFalse(splash.findViewById(R.id.select_language_layout).isShown());
        assertTrue(Host.next(splash) instanceof MainActivity);

        // lesson_id is passed as the string "3" but read back as the int 3. PagesActivity starts
        // without running any time.
        splash = splash(new Intent().putExtra("lesson_id", "3"));
        Intent lesson = shadowOf(splash).getNextStartedActivity();
        assertEquals(PagesActivity.class.getName(), lesson.getComponent().getClassName());
        assertEquals(3, lesson.getIntExtra("lesson_id", -1));
    }

    // LocaleHelper: both language names (English and Arabic resources) map to their codes; with
    // no choice the device language is used; ar gives a right-to-left configuration.
    @Test
    public void localeHelperRules() {
        // Under both English and Arabic resources, entry 0 of the languages array maps to "en" and
        // entry 1 to "ar".
        for (String lang : new String[] {"en", "ar"}) {
            Configuration config = new Configuration(app.getResources().getConfiguration());
            config.setLocale(new Locale(lang));
            String[] names = app.createConfigurationContext(config).getResources().getStringArray(R.array.languages);
            assertEquals("en", LocaleHelper.getISO3(names[0]));
            assertEquals("ar", LocaleHelper.getISO3(names[1]));
        }
        // With no language saved, the device default decides, so French gives "fr" and a
        // left-to-right layout.
        Locale.setDefault(Locale.FRENCH);
        assertEquals("fr", LocaleHelper.getLanguage(app));
        assertEquals(View.LAYOUT_DIRECTION_LTR, LocaleHelper.onAttach(app).getResources().getConfiguration().getLayoutDirection());
        // Once "ar" is saved, onAttach returns a context whose configuration is Arabic and
        // right-to-left.
        LocaleHelper.setLocale(app, "ar");
        Configuration config = LocaleHelper.onAttach(app).getResources().getConfiguration();
        assertEquals("ar", config.getLocales().get(0).getLanguage());
        assertEquals(View.LAYOUT_DIRECTION_RTL, config.getLayoutDirection());
    }
}
