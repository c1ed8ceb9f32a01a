package com.pritatia.speaktr;

import android.app.Application;
import android.net.Uri;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import apiserver.ApiServer;

/**
 * Starts the API stand-in once, on the port of the app's api_base_url, and installs the Picasso
 * provider that Robolectric doesn't install before the app starts: the host's part.
 */
public class TestServer {
    static ApiServer server;

    static Application app() {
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
}
