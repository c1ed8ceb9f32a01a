package com.pritatia.speaktr.data.remote;

import com.pritatia.speaktr.R;
import com.pritatia.speaktr.SpeakTRApplication;

public class RemoteHelper {

    public static String getcourseId(String lang) {

        String courseId;
        switch (lang) {
            case "en":
                // set english course id from resources
                courseId = SpeakTRApplication.getAppBaseContext().getString(R.string.course_id_en);
                break;
            case "ar":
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
