/*
 * Checks, under Robolectric, that the app recovers from a missing or rejected bearer token against
 * the local ApiServer in three cases: no token stored, a stale token, and a token endpoint that
 * refuses every client. Each test sets up a token state and sends a request through MainActivity
 * or ServiceRepo.getLessons. It then checks the stored token, the LiveData value and, where
 * needed, the server itself. setUp sets the English locale first.
 */
package com.pritatia.speaktr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.pritatia.speaktr.data.model.Lesson;
import com.pritatia.speaktr.data.remote.ServiceRepo;
import com.pritatia.speaktr.util.LocaleHelper;
import com.pritatia.speaktr.util.Utilities;
import com.pritatia.speaktr.view.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import apiserver.ApiServer;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** A request that the API answers 401 fetches a new token and is retried. */
@RunWith(RobolectricTestRunner.class)
public class TokenRefreshTest {

    @Before
    public void setUp() throws Exception {
        Host.start();
        LocaleHelper.setLocale(Host.app(), "en");
    }

    // No token stored yet: Home's sections still come, through a fetched token.
    @Test
    public void homeLoadsWithoutStoredToken() throws Exception {
        // The test starts with no stored token, so the course title below can only load after the
        // app has fetched a token.
        assertEquals("", Utilities.getToken(Host.app()));
        Activity main = Host.start(new Intent(Host.app(), MainActivity.class));
        Host.run(3000);
        assertEquals("English for Beginners", ((TextView) main.findViewById(R.id.course_title)).getText().toString());
        // ApiServer.token hex-encodes 32 random bytes, so a stored token is the Bearer prefix
        // followed by 64 lower-case hex digits.
        assertTrue(Utilities.getToken(Host.app()).matches("Bearer [0-9a-f]{64}"));
        main.finish();
        Host.run(200);
    }

    // A stale token: the new one replaces it, the retried request carries it (else the API would
    // answer 401 again and no lessons would come) and the API takes it.
    @Test
    public void staleTokenIsReplaced() throws Exception {
        Utilities.setToken(Host.app(), "stale");
        LiveData<Lesson> lessons = ServiceRepo.getInstance().getLessons("1", "en", Host.app());
        Host.run(3000);
        assertNotNull(lessons.getValue());
        assertEquals(1, lessons.getValue().data.id);
        String token = Utilities.getToken(Host.app());
        // The stored token must differ from the stale value it was seeded with, even in its stored
        // Bearer form.
        assertNotEquals("Bearer stale", token);
        // The repository's static token must match the stored one, so that later requests send the
        // new token.
        assertEquals(token, ServiceRepo.AUTH_ACCESS_TOKEN);
        // This calls the API from outside the app. ApiServer.authorized accepts only a Bearer
        // token it issued less than TOKEN_SECONDS ago, so a 200 here proves the server accepted
        // this token.
        Request get = new Request.Builder().url(Host.app().getString(R.string.api_base_url) + "v1/section/1/lesson")
                .header("Authorization", token).build();
        try (Response r = new OkHttpClient().newCall(get).execute()) {
            assertEquals(200, r.code());
        }
    }

    // The token endpoint refuses the app's client: the request's 401 reaches the app, which gets
    // no lessons, and no thread crashes.
    @Test
    @SuppressWarnings("unchecked")
    public void refusedTokenGivesUp() throws Exception {
        // Reflection reaches into the server's private Store and its clients map, against which
        // ApiServer.token checks client_id and client_secret.
        Field store = ApiServer.class.getDeclaredField("store");
        store.setAccessible(true);
        Object content = store.get(Host.server);
        Field field = content.getClass().getDeclaredField("clients");
        field.setAccessible(true);
        Map<Integer, String> clients = (Map<Integer, String>) field.get(content);
        // This copy is put back in finally, so that later requests can get tokens again.
        Map<Integer, String> known = new HashMap<>(clients);
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // Throwables from any thread that dies are collected here, so a crash in a background
        // callback fails the test instead of going unseen.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> { crashes.add(e); e.printStackTrace(System.out); });
        try {
            // With no clients, every token request gets a 401, so the retried request has no valid
            // token to send.
            clients.clear();
            Utilities.setToken(Host.app(), "stale");
            LiveData<Lesson> lessons = ServiceRepo.getInstance().getLessons("1", "en", Host.app());
            Host.run(3000);
            assertNull(lessons.getValue());
            // Comparing the list's text puts any collected throwables into the failure message.
            assertEquals("[]", crashes.toString());
        } finally {
            // Restoring the handler and the clients keeps this test's changes from affecting other
            // tests.
            Thread.setDefaultUncaughtExceptionHandler(handler);
            clients.putAll(known);
        }
    }
}
