/*
 * Groups app-wide helpers: a loading dialog, OK/cancel dialogs, a network check, HTML parsing, app
 * sharing, analytics logging, and persisted flags and counters. Every preference getter and setter
 * opens the same private SharedPreferences file named by APP_VALUES and reads or writes one key.
 * Writes use apply, so a change is visible in memory at once and saved in the background. The two
 * loading-dialog methods share the static progressDialog, so dismissLoadingDialog acts on whatever
 * showLoadingDialog last created.
 */
package com.pritatia.speaktr.util;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pritatia.speaktr.R;

public class Utilities {

    private static final String TAG = "Utilities";
    /**
     * Preference key names. Changing one strands the value already stored under the old key.
     * LESSON_SEEN is a prefix joined with a lesson id, not a full key.
     */
    private static final String SHOW_SHARE_DIALOG = "show_share_dialog";
    private static final String LESSON_SEEN = "lesson";
    private static final String FIRSTRUN_VALUE = "firstrun";
    private static final String FREE_VERSION = "free_version";
    private static final String FREE_LESSON_COUNT = "free_lesson_count";
    private static final String APP_VALUES = "appvalues";
    private static final String TOKEN_VALUE = "tokenv";
    private static final String APP_USAGE = "app_usage";
    private static final String LAST_OPENED_SECTION_ID = "last_opened_section_id";
    /**
     * Holds at most one loading dialog between a show call and the next show or dismiss; it is
     * null until the first show.
     */
    static Dialog progressDialog;


    public static void showLoadingDialog(Context context){
        try{
            // A dialog still on screen is closed before its reference is replaced, so repeated
            // calls never leave an unreachable dialog showing.
            if(progressDialog !=null && progressDialog.isShowing()){
                progressDialog.dismiss();
            }
            progressDialog = new Dialog(context);
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressDialog.setCancelable(true);
            progressDialog.setContentView(R.layout.dialog_loading);
            ProgressBar progressBar = progressDialog.findViewById(R.id.progress_loading);
            // MULTIPLY tints the spinner gray, and the transparent window background leaves only
            // the layout's own content visible.
            progressBar.getIndeterminateDrawable().setColorFilter(Color.GRAY, android.graphics.PorterDuff.Mode.MULTIPLY);
            if(progressDialog.getWindow()!=null){
                progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            progressDialog.show();

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void dismissLoadingDialog(){
        try{
            if(progressDialog !=null && progressDialog.isShowing()){
                progressDialog.dismiss();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Compares with ==, so an element matches only the very same reference. Two equal but distinct
     * objects, such as two separate String instances with the same text, give false.
     */
    public static <T> boolean checkElementInArray(T element, T[] array){
        for(T a : array){
            if(a == element) return true;
        }
        return false;
    }

    /**
     * Dialog that shows the user how can subscribe if he is not subscribed
     **/
    public static void showNeedJoinDialog(Context context,Runnable okRunnable) {
        // Only the OK button carries an action. The cancel button just closes the dialog, and
        // since cancelable is true the back key can also dismiss it.
        showOkCancelDialog(context,context.getString(R.string.subscription_dialog_title),
                context.getString(R.string.subscription_dialog_message),
                context.getString(R.string.subscription_dialog_ok_text),
                okRunnable, context.getString(R.string.subscription_dialog_cancel_text),
                null, true);
    }

    public static void showOkCancelDialog (Context context, String title,String message,
                                           String okBtText, Runnable okBtRunnable,
                                           String cancelBtText, Runnable cancelBtRunnable,
                                           boolean cancelable){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        // A null or empty title skips the custom title view entirely, so no header appears at all.
        if(!TextUtils.isEmpty(title)){
            TextView dialogTitle =
                    (TextView) LayoutInflater.from(context).inflate(R.layout.dialog_custom_title,null,false);
            dialogTitle.setText(title);
            builder.setCustomTitle(dialogTitle);
        }
        builder.setMessage(message);
        // Each button is added only when its text is non-empty. Its runnable, if there is one,
        // runs first, and the dialog is dismissed after.
        if(!TextUtils.isEmpty(okBtText)){
            builder.setPositiveButton(okBtText,(dialog, which) -> {
                if(okBtRunnable!=null) okBtRunnable.run();
                dialog.dismiss();
            });
        }
        if(!TextUtils.isEmpty(cancelBtText)){
            builder.setNegativeButton(cancelBtText,(dialog, which) -> {
                if(cancelBtRunnable != null) cancelBtRunnable.run();
                dialog.dismiss();
            });
        }

        builder.setCancelable(cancelable);
        builder.show();
    }

    /**
     * Checks to see if the device is connected to a network
     *
     * @param context the activity context
     * @return boolean result determining network availability
     */
    public static boolean isNetworkAvailable(Context context) {
        // Returns false when the ConnectivityManager is missing or there is no active network. It
        // returns true only for an active network that reports itself connected.
        ConnectivityManager connectivityManager = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
        NetworkInfo activeNetworkInfo = null;
        if (connectivityManager != null) {
            activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        }
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


    /**
     * Parses the given HTML text into a Spanned.
     * @param html the HTML text
     * @return the parsed text
     */
    public static Spanned getHtmlFromText(String html) {
        // From API 24 the compact mode flag is passed; older releases use the single-argument
        // overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT);
        } else {
            return Html.fromHtml(html);
        }
    }

    public static void shareApp(Context context) {
        // The shared text is the app name, a space, the share body, a space and a newline, then
        // the store link. The chooser uses the app name as its title and lets the user pick the
        // target app.
        final String shareText = context.getString(R.string.app_name) + " "
                + context.getString(R.string.share_app_body)
                + " \n"
                + context.getString(R.string.url_app_google_play);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.app_name)));
    }

    public static void sendLogEvent(Context mContext, String event) {
        Bundle params = new Bundle();
        // The event name doubles as both the parameter key and its value; for example, lesson_open
        // logs a parameter lesson_open=lesson_open.
        params.putString(event, event);
        FirebaseAnalytics.getInstance(mContext).logEvent(event, params);

    }

    public static void setFirstRunValueToFalse(Context context) {
        SharedPreferences prefsPrivate = context.getSharedPreferences(APP_VALUES, Context.MODE_PRIVATE);
        prefsPrivate.edit().putBoolean(FIRSTRUN_VALUE, false).apply();
    }

    public static boolean isItTheFirstRun(Context context) {
        SharedPreferences prefsPrivate = context.getSharedPreferences(APP_VALUES, Context.MODE_PRIVATE);
        // Defaults to true, so any install that has never called setFirstRunValueToFalse counts as
        // a first run.
        return prefsPrivate.getBoolean(FIRSTRUN_VALUE, true);
    }

    public static void setFreeVersion(Context context, boolean isFree) {
        SharedPreferences prefsPrivate = context.getSharedPreferences(APP_VALUES, Context.MODE_PRIVATE);
        prefsPrivate.edit().putBoolean(FREE_VERSION, isFree).apply();
    }

    public static boolean isFreeVersion(Context context) {
        SharedPreferences prefsPrivate = context.getSharedPreferences(APP_VALUES, Context.MODE_PRIVATE);
        // Defaults to false when nothing has been stored.
        return prefsPrivate.getBoolean(FREE_VERSION, false);
    }

    public static void setFreeLessonsCount(Context context, int getFreeLessonsCount) {
        SharedPreferences prefsPrivate = context.getSharedPreferences(APP_VALUES, Context.MODE_PRIVATE);
        prefsPrivate.edit().putInt(FREE_LESSON_COUNT, getFreeLessonsCount).apply();
    }

    public static int getFreeLessonsCount(Context context) {
        SharedPreferences prefsPrivate = context.getSharedPreferences(APP_VALUES, Context.MODE_PRIVATE);
        // Defaults to 0 when no count has been stored.
        return prefsPrivate.getInt(FREE_LESSON_COUNT, 0);
    }

    public static void setLessonSeen(Context context, int lessonId) {
        SharedPreferences prefsPrivate = context.getSharedPreferences(APP_VALUES, Context.MODE_PRIVATE);
        // Each lesson gets its own key built from the prefix and its id; for example, lesson 12
        // becomes lesson_12. A lesson never marked reads as false.
        prefsPrivate.edit().putBoolean(LESSON_SEEN+"_"+lessonId, true).apply();
    }

    public static boolean isLessonSeenBefore(Context context, int lessonId) {
        SharedPreferences prefsPrivate = context.getSharedPreferences(APP_VALUES, Context.MODE_PRIVATE);
        return prefsPrivate.getBoolean(LESSON_SEEN+"_"+lessonId, false);
    }

    public static void setToken(Context context, String token) {
        SharedPreferences prefsPrivate = context.getSharedPreferences(APP_VALUES, Context.MODE_PRIVATE);
        // The stored value already carries the Bearer prefix, so setToken with abc makes getToken
        // return Bearer abc. Callers must pass the bare token or the prefix is doubled.
        prefsPrivate.edit().putString(TOKEN_VALUE, "Bearer " + token).apply();
    }

    public static String getToken(Context context) {
        SharedPreferences prefsPrivate = context.getSharedPreferences(APP_VALUES, Context.MODE_PRIVATE);
        // When no token has been stored, the default comes back with no prefix.
        return prefsPrivate.getString(TOKEN_VALUE, "");
    }


    //increase the number of times the user used the app
    public static void increaseAppUsageCounter(Context context) {
        SharedPreferences prefsPrivate = context.getSharedPreferences(APP_VALUES, Context.MODE_PRIVATE);
        // Reads the current count through getAppUsage and writes it back one higher; for example,
        // 0 becomes 1 on the first call. Because apply updates memory at once, the next read sees
        // the new count.
        int appUsageValue = getAppUsage(context) + 1;
        prefsPrivate.edit().putInt(APP_USAGE, appUsageValue).apply();
    }

    public static int getAppUsage(Context context) {
        SharedPreferences prefsPrivate = context.getSharedPreferences(APP_VALUES, Context.MODE_PRIVATE);
        return prefsPrivate.getInt(APP_USAGE, 0);
    }

    public static void setShowShareDialogValue(Context context, boolean showDialog) {
        SharedPreferences prefsPrivate = context.getSharedPreferences(APP_VALUES, Context.MODE_PRIVATE);
        prefsPrivate.edit().putBoolean(SHOW_SHARE_DIALOG, showDialog).apply();
    }

    public static boolean getShowShareDialogValue(Context context) {
        SharedPreferences prefsPrivate = context.getSharedPreferences(APP_VALUES, Context.MODE_PRIVATE);
        // Defaults to true, so the share dialog is allowed until false is stored.
        return prefsPrivate.getBoolean(SHOW_SHARE_DIALOG, true);
    }


    public static void setLastOpenedSectionId(Context context, int lastOpenedSectionId) {
        SharedPreferences prefsPrivate = context.getSharedPreferences(APP_VALUES, Context.MODE_PRIVATE);
        prefsPrivate.edit().putInt(LAST_OPENED_SECTION_ID, lastOpenedSectionId).apply();
    }

    public static int getLastOpenedSectionId(Context context) {
        SharedPreferences prefsPrivate = context.getSharedPreferences(APP_VALUES, Context.MODE_PRIVATE);
        // Returns 0 when no section has been recorded.
        return prefsPrivate.getInt(LAST_OPENED_SECTION_ID, 0);
    }

}
