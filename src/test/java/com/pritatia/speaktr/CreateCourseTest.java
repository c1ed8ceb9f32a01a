/*
 * Robolectric tests of course creation against the API server that Host starts. A test
 * ContentProvider registered under MediaStore's authority answers gallery queries with a chosen
 * file path. pick() drives the Browse dialog's gallery item, checks the ACTION_PICK intent and
 * feeds back a content URI; create() taps the create button and returns the latest toast. The main
 * test then queries the server directly with OkHttp to compare its newest course with the picked
 * file.
 */
package com.pritatia.speaktr;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.google.gson.Gson;
import com.pritatia.speaktr.util.LocaleHelper;
import com.pritatia.speaktr.view.CreateCourse.CreateCourseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Create course picks an image from the gallery and posts the course with it. */
@RunWith(RobolectricTestRunner.class)
public class CreateCourseTest {

    /** The gallery: MediaStore's provider, answering every image's DATA column with one file. */
    public static class Gallery extends ContentProvider {
        /**
         * The file path the provider returns; null leaves the DATA value null, which the no-path
         * test relies on.
         */
        static String path;
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] columns, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(columns);
            // Every query returns this single row, whatever the URI or selection, and its one
            // value fills a one-column projection.
            c.addRow(new Object[]{path});
            return c;
        }
        @Override public String getType(Uri u) { return "image/png"; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        Host.start();
        LocaleHelper.setLocale(Host.app(), "en");
        activity = Host.start(new Intent(Host.app(), CreateCourseActivity.class));
    }

    @After
    public void tearDown() throws Exception {
        activity.finish();
        Host.run(200);
    }

    private String create() throws Exception {
        activity.findViewById(R.id.create_course).performClick();
        // Three seconds, extended by Host.run while API calls are still running, give the upload's
        // reply time to come back and raise its toast.
        Host.run(3000);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Browse, then "From Gallery" in the picker dialog, answered by the gallery with that path. */
    private void pick(String path) {
        Gallery.path = path;
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        shadowOf(Host.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        activity.findViewById(R.id.browse).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
        // The returned URI is under the "media" authority, so the activity's query for its path
        // reaches Gallery.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
    }

    @Test
    public void picksImageAndCreatesCourse() throws Exception {
        File picture = tmp.newFile("Trip.png");
        Files.copy(Paths.get("stubs/apiserver/media/images/picture.png"), picture.toPath(),
                java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        pick(picture.getPath());
        Bitmap shown = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.image_create_course)).getDrawable()).getBitmap();
        assertEquals(320, shown.getWidth());
        assertEquals(180, shown.getHeight());

        assertEquals("The course was created.", create());
        // The server holds it as its newest course, titled by the file, with the file's bytes.
        OkHttpClient http = new OkHttpClient();
        String api = Host.app().getString(R.string.api_base_url);
        // Client-credentials body for the token endpoint; the token it returns goes into the
        // Bearer header of each section request.
        String body = "{\"grant_type\":\"client_credentials\",\"client_id\":1,\"client_secret\":\"YOUR_CLIENT_SECRET\"}";
        String token;
        try (Response r = http.newCall(new Request.Builder().url(api + "oauth/token")
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build()).execute()) {
            token = new Gson().fromJson(r.body().string(), JsonObject.class).get("access_token").getAsString();
        }
        JsonObject newest = null;
        // Course ids are probed upward from 3 until the first reply that is not 200, and the last
        // 200 body is taken as the newest course. For example, if 3, 4 and 5 answer 200 and 6
        // answers 404, course 5's data is checked.
        for (int id = 3; id < 100; id++) {
            try (Response r = http.newCall(new Request.Builder().url(api + "v1/course/" + id + "/section")
                    .header("Authorization", "Bearer " + token).build()).execute()) {
                if (r.code() != 200) break;
                newest = new Gson().fromJson(r.body().string(), JsonObject.class).getAsJsonObject("data");
            }
        }
        // The title is the picked file's name without its extension: Trip.png gives Trip.
        assertEquals("Trip", newest.get("title").getAsString());
        try (Response r = http.newCall(new Request.Builder().url(newest.get("image").getAsString()).build()).execute()) {
            // Equal byte counts for the served image and the local file show that the upload kept
            // the file's size.
            assertEquals(picture.length(), r.body().bytes().length);
        }
    }

    // An image that the gallery gives no file path for can't be read.
    @Test
    public void imageWithoutPathCanNotBeRead() throws Exception {
        pick(null);
        // With a null path there is no file to open, so the activity shows this toast instead of
        // an image.
        assertEquals("Can not Read Image", ShadowToast.getTextOfLatestToast());
    }

    // Without an image the server refuses the course (422): its message shows, in the app
    // language.
    @Test
    public void withoutImageShowsServerMessage() throws Exception {
        LocaleHelper.setLocale(Host.app(), "ar");
        // The expected text is the server's Arabic validation message, so the server answers in
        // the language the app sends.
        assertEquals("حقل العنوان مطلوب.", create());
    }

    @Test
    public void serverDownShowsConnectionError() throws Exception {
        Host.server.stop();
        // Setting server to null makes the next Host.start() create a new server on the same port,
        // since it starts one only while the field is null.
        Host.server = null; // the next test's Host.start() starts it again
        assertEquals(activity.getString(R.string.connection_error), create());
    }
}
