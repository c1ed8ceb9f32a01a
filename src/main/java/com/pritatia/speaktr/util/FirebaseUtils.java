/*
 * Sends a named analytics event through the Firebase Analytics instance that SpeakTRApplication
 * returns, and mirrors it to the Android log.
 */
package com.pritatia.speaktr.util;

import android.os.Bundle;
import android.util.Log;

import com.pritatia.speaktr.SpeakTRApplication;

public class FirebaseUtils {

    public static String PAYMENT_OPTION_SCREEN_OPENED = "payment_option_screen_opened";
    public static String MONTHLY_SUBSCRIPTION = "monthly_subscription";
    public static String YEARLY_SUBSCRIPTION = "yearly_subscription";
    public static String FREE_VERSION = "free_version";


    public static void logEventToFireBase(String name, String param){
        // The single parameter always goes under the key character; the log line records the event
        // name, not the parameter.
        Bundle params = new Bundle();
        params.putString("character", param);
        SpeakTRApplication.getFireBaseAnalytics().logEvent(name, params);
        Log.i(SpeakTRApplication.TAG, "Log Event: Param is " + name);
    }
}
