/*
 * Maps a language code to a course id stored in string resources, read through the application's
 * base context.
 */
package com.pritatia.speaktr.data.remote;

import com.pritatia.speaktr.R;
import com.pritatia.speaktr.SpeakTRApplication;
import com.pritatia.speaktr.util.Constants;

public class RemoteHelper {

    public static String getcourseId(String lang) {

        String courseId;
        // Any language other than Arabic, including unknown codes, falls back to the English
        // course; a null lang makes the string switch throw NullPointerException.
        switch (lang) {
            case Constants.ENGLISH:
                // set english course id from resources
                courseId = SpeakTRApplication.getAppBaseContext().getString(R.string.course_id_en);
                break;
            case Constants.ARABIC:
                // set arabic course id from resources
                courseId = SpeakTRApplication.getAppBaseContext().getString(R.string.course_id_ar);
                break;
            default:
                courseId = SpeakTRApplication.getAppBaseContext().getString(R.string.course_id_en);
        }

        // return course ID
        return courseId;
    }
}
