package com.pritatia.speaktr;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer;

/**
 * The host's part, for the tests and HostLauncher: starts the API stand-in once, on the port of
 * the app's api_base_url, installs the Picasso provider that Robolectric doesn't install before
 * the app starts, runs the main looper and starts the activities that the app asks for.
 */
public class Host {
    static ApiServer server;
    static final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static void start() throws Exception {
        // Android's VM calls itself Dalvik; Retrofit reads this to deliver its callbacks on the
        // main thread, as on a device.
        System.setProperty("java.vm.name", "Dalvik");
        if (server == null) {
            server = ApiServer.start(Uri.parse(app().getString(R.string.api_base_url)).getPort());
        }
        Robolectric.setupContentProvider(PicassoProvider.class, "com.pritatia.speaktr.com.squareup.picasso");
    }

    /** Runs the main looper for that long, giving the network threads real time too. */
    public static void run(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Starts (create, start, resume) the activity that the intent names. */
    public static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /** Destroys the activities that start(intent) started, so that a later test can reuse the
     * app's fragment singletons; call it after each test. */
    public static void close() {
        for (ActivityController<? extends Activity> controller : started) {
            if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
        }
        started.clear();
    }

    /** Starts the activity that this one asked for last, or gives null when it asked for none. */
    public static Activity next(Activity activity) throws ClassNotFoundException {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : start(intent);
    }
}
