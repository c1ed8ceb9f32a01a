package com.pritatia.speaktr;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The host's part, as Android's launcher would play it, under Robolectric (README "Start"):
 * starts the API stand-in, starts the app's launcher activity, lets its main looper run past the
 * 5 s splash, prints what the screen shows and saves a screenshot in target/screenshots/.
 * -Dactivity=.view.CreateCourse.CreateCourseActivity starts that activity by name instead, as
 * "am start -n" would.
 * -Dtap="English,Lessons" taps the views with those texts in turn, following each activity
 * that a tap starts, and prints and saves each screen (a showing dialog is printed and tapped in
 * place of its activity).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HostLauncher {

    @Test
    public void launch() throws Exception {
        Host.start();
        Intent launch = Host.app().getPackageManager().getLaunchIntentForPackage(Host.app().getPackageName());
        if (System.getProperty("activity") != null) {
            launch.setClassName(Host.app(), Host.app().getPackageName() + System.getProperty("activity"));
        }
        Activity activity = Host.start(launch);
        Host.run(6000);
        show(activity);
        for (String text : System.getProperty("tap", "").split(",")) {
            if (text.isEmpty()) continue;
            View view = find(screen(activity), text);
            if (view == null) throw new AssertionError("nothing shows \"" + text + "\"");
            System.out.println("== tap \"" + text + "\"");
            while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
            view.performClick();
            Host.run(3000);
            Activity next = Host.next(activity);
            if (next != null) activity = next;
            Host.run(3000);
            show(activity);
        }
    }

    /** The showing dialog's window, or else the activity's. */
    private static View screen(Activity activity) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
    }

    private static View find(View view, String text) {
        if (view.isShown() && view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void show(Activity activity) throws Exception {
        String name = activity.getClass().getSimpleName();
        System.out.println("== " + name + " shows:");
        print(screen(activity));
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screenshots/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: " + file.getAbsolutePath());
    }

    private static void print(View view) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
