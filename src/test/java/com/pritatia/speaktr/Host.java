package com.pritatia.speaktr;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.pritatia.speaktr.data.remote.RetrofitInstance;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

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
        // Each test is a new process with a new Application; RetrofitInstance's Authenticator
        // would otherwise keep the first test's context.
        for (String name : new String[]{"retrofit", "mAuthenticator"}) {
            Field field = RetrofitInstance.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /**
     * Runs the main looper for that long, giving the network threads real time too, and on while
     * the app's API calls are still running (10 s at most).
     */
    public static void run(long millis) throws InterruptedException {
        Dispatcher network = ((OkHttpClient) RetrofitInstance.getInstance(app()).callFactory()).dispatcher();
        for (long t = 0; t < millis || network.runningCallsCount() > 0 && t < millis + 10000; t += 100) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        shadowOf(Looper.getMainLooper()).idle();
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
