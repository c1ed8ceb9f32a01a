package com.pritatia.speaktr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.pritatia.speaktr.data.remote.MyFirebaseMessagingService;
import com.pritatia.speaktr.util.LocaleHelper;
import com.pritatia.speaktr.view.PagesActivity.PagesActivity;
import com.pritatia.speaktr.view.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Push messages in the app language become notifications. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Before
    public void setUp() throws Exception {
        Host.start();
        LocaleHelper.setLocale(Host.app(), "en");
    }

    /** Hands the message to the app's messaging service, as Firebase would. */
    private static List<Notification> receive(String... data) {
        RemoteMessage.Builder message = new RemoteMessage.Builder("x");
        for (int i = 0; i < data.length; i += 2) message.addData(data[i], data[i + 1]);
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(message.build());
        NotificationManager manager = (NotificationManager) Host.app().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications();
    }

    /** The activity that tapping the notification opens (the last of its task stack). */
    private static Intent opened(Notification n) {
        Intent[] stack = shadowOf(n.contentIntent).getSavedIntents();
        return stack[stack.length - 1];
    }

    @Test
    public void lessonMessageOpensThatLesson() {
        List<Notification> posted = receive("title", "New lesson", "body", "Colours", "type", "lesson",
                "lang", "en", "lesson_id", "12");
        assertEquals(1, posted.size());
        Notification n = posted.get(0);
        assertEquals("New lesson", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Colours", n.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(PagesActivity.class.getName(), opened(n).getComponent().getClassName());
        assertEquals(12, opened(n).getIntExtra("lesson_id", -1));
    }

    // Other types, or none, open Main; the language matches whatever its case.
    @Test
    public void otherOrNoTypeOpensMain() {
        List<Notification> posted = receive("title", "Hello", "body", "News", "type", "news", "lang", "EN");
        assertEquals(1, posted.size());
        assertEquals(MainActivity.class.getName(), opened(posted.get(0)).getComponent().getClassName());
        posted = receive("title", "Hello", "body", "News", "lang", "en");
        assertEquals(MainActivity.class.getName(), opened(posted.get(posted.size() - 1)).getComponent().getClassName());
    }

    // Another language, or a message without the app's data (such as a plain notification
    // message sent while the app is open), posts nothing.
    @Test
    public void otherLanguageOrNoDataPostsNothing() {
        assertTrue(receive("title", "درس", "body", "x", "type", "lesson", "lang", "ar", "lesson_id", "3").isEmpty());
        assertTrue(receive().isEmpty());
    }
}
