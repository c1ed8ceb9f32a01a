/*
 * Screen for creating a course: the user picks an image from the gallery, and the file's path and
 * name are stored in a shared NewCourse. The create button then fills in the remaining fields and
 * submits the course through CourseVM. Picking runs in order: chooser dialog, ACTION_PICK result,
 * storage permission check (or request and its callback), then a MediaStore path lookup. The reply
 * is shown as a toast, in Arabic or English depending on the current language.
 */
package com.pritatia.speaktr.view;

import android.content.Context;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.pritatia.speaktr.util.LocaleHelper;

public class BaseActivity extends AppCompatActivity {
    private static final String TAG = "BaseActivity";

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
        Log.d(TAG, "attachBaseContext");
    }
}
