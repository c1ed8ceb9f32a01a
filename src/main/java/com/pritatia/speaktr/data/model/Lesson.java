/*
 * Gson model of a lesson-list response. It holds a data record that carries course_id and a
 * lessons list, plus meta_data with a numeric code and messages. Each Lessons entry points back
 * through section_id. The nested types are non-static inner classes filled only by Gson from the
 * JSON keys in their annotations.
 */
package com.pritatia.speaktr.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Lesson {

    @SerializedName("data")
    @Expose
    public Data data;
    @SerializedName("meta_data")
    @Expose
    public MetaData metaData;

    public class UserMessages {

        @SerializedName("en")
        @Expose
        public String en;

    }
    public class MetaData {

        @SerializedName("code")
        @Expose
        int code;
        @SerializedName("developer_message")
        @Expose
        public String developerMessage;
        @SerializedName("user_messages")
        @Expose
        public UserMessages userMessages;

    }
    public class Lessons {

        @SerializedName("id")
        @Expose
        public int id;
        @SerializedName("title")
        @Expose
        public String title;
        @SerializedName("description")
        @Expose
        public String description;
        @SerializedName("lang")
        @Expose
        public String lang;
        @SerializedName("image")
        @Expose
        public String image;
        /**
         * Primitive int, so a missing section_id reads as 0 rather than null.
         */
        @SerializedName("section_id")
        @Expose
        public int sectionId;
        @SerializedName("access")
        @Expose
        public String access;
        @SerializedName("created_at")
        @Expose
        public String createdAt;
        @SerializedName("updated_at")
        @Expose
        public String updatedAt;

    }
    public class Data {

        @SerializedName("id")
        @Expose
        public int id;
        @SerializedName("title")
        @Expose
        public String title;
        @SerializedName("description")
        @Expose
        public String description;
        @SerializedName("lang")
        @Expose
        public String lang;
        @SerializedName("image")
        @Expose
        public String image;
        @SerializedName("course_id")
        @Expose
        public int course_id;
        @SerializedName("access")
        @Expose
        public String access;
        @SerializedName("created_at")
        @Expose
        public String createdAt;
        @SerializedName("updated_at")
        @Expose
        public String updatedAt;
        /**
         * Stays null when the response has no lessons key, so callers must check before iterating;
         * an empty JSON array yields an empty list.
         */
        @SerializedName("lessons")
        @Expose
        public List<Lessons> lessons = null;

    }
}
