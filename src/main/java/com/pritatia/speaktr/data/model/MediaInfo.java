/*
 * Keeps one media item's name, URL, playback position and description in static fields.
 * SetInstance builds the instance only on its first call. Later calls return that same object
 * without touching the fields, which stay writable directly.
 */
package com.pritatia.speaktr.data.model;

public class MediaInfo {

    public static String  name = "";
    public static String  sourceUrl = ""    ;
    public static long  currentPosition = 0;
    public static String  desc = "";

    static MediaInfo mediaInfo ;
            private MediaInfo(String name, String sourceUrl, long currentPosition, String desc) {

                MediaInfo.name = name ;
                MediaInfo.sourceUrl = sourceUrl ;
                MediaInfo.currentPosition = currentPosition ;
                MediaInfo.desc = desc ;
            }

    public static MediaInfo SetInstance(String name, String sourceUrl, long currentPosition, String desc){

            if (mediaInfo == null)
                mediaInfo = new MediaInfo(name, sourceUrl, currentPosition,desc);

            return mediaInfo;
        }

}
