/*
 * Holds shared literal values: the ISO 639-1 codes for Arabic and English, client credentials,
 * numeric content-type codes, string keys, a request code, and event names grouped under the
 * analytics heading.
 */
package com.pritatia.speaktr.util;

public class Constants {

    public static final int CLIENT_ID = 1;
    public static final String ARABIC = "ar";
    public static final String ENGLISH  = "en";

    public static final String CLIENT_SECRET = "YOUR_CLIENT_SECRET";

    /**
     * CONTENT TYPE
     **/
    public static final int TEXT = 1;
    /**
     * Each content type has a distinct code from 1 to 7, but they are declared out of numeric
     * order (VIDEO is 5, AUDIO_TEXT is 6). Compare against these names, never against their
     * position here.
     */
    public static final int VIDEO = 5;
    public static final int IMAGE = 2;
    public static final int IMAGE_TEXT = 3;
    public static final int AUDIO = 4;
    public static final int AUDIO_TEXT = 6;
    public static final int MCQ = 7;

    /**
     * These keys match by exact text, including their spellings as they stand. Changing any value
     * breaks reads of anything written under the old string.
     */
    public static final String SECTION_ID = "section_id";
    public static final String CURRNET_PAGE = "currnetpageno";
    public static final String SECTION_TITLE = "section_title";
    public static final String SECTION_DESC = "sectiondesc";
    public static final String NOTIFICATION_TITLE = "title";
    public static final String NOTIFICATION_BODY = "body";
    public static final String NOTIFICATION_LANG = "lang";
    public static final String NOTIFICATION_TYPE = "type";
    public static final String SOURCE_NOTIFICATION = "SOURCE_NOTIFICATION";
    public static final String LESSON_ID = "lesson_id";

    public static final int LANGUAGE_REQUEST_CODE = 1005;

    /**
     * EVENTS SENDING TO GOOGLE ANALATICS
     **/
    public static final String LESSON_OPENED = "lesson_open";
    public static final String LESSON_FINISHED = "lesson_finished";
    public static final String ASK_QUESTION_CLICKED = "ask_question_clicked";
    public static final String DIALOG_SHARE_LATER = "share_from_dialog_later";
    public static final String DIALOG_SHARE_SHARE = "share_from_dialog_share";
    public static final String DIALOG_SHARE_DONTSHOW_AGIAN = "share_from_dialog_dont_show";
    public static final String SHARE_FROM_FAB_MAINACT = "share_f_fab_main_act";
    public static final String SHARE_FROM_LESSON_ACT_APPBAR = "share_f_lesson_act_appbar";

}
