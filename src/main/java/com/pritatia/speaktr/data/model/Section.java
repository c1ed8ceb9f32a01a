/*
 * Gson model of a course response. It holds a data record with the owner's user_id, access and
 * visibility fields and a sections list, plus meta_data whose user messages come in en and ar.
 * Each Sections entry points back through course_id. The nested types are non-static inner classes
 * filled by Gson from the annotated keys.
 */
package com.pritatia.speaktr.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Section {

    @SerializedName("data")
    @Expose
    public Data data;
    @SerializedName("meta_data")
    @Expose
    public Meta_data meta_data;

    /**
     * Carries an ar message alongside en, unlike the single-language message types in Lesson and
     * Page.
     */
    public class User_messages {

        @SerializedName("en")
        @Expose
        public String en;
        @SerializedName("ar")
        @Expose
        public String ar;

    }

    public class Meta_data {

        /**
         * Primitive int, so an absent code reads as 0.
         */
        @SerializedName("code")
        @Expose
        public int code;
        @SerializedName("developer_message")
        @Expose
        public String developer_message;
        @SerializedName("user_messages")
        @Expose
        public User_messages user_messages;

    }

    public class Sections {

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
        public String created_at;
        @SerializedName("updated_at")
        @Expose
        public String updated_at;

    }

    public class Data {

        @SerializedName("id")
        @Expose
        public int id;
        @SerializedName("user_id")
        @Expose
        public int user_id;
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
        @SerializedName("access")
        @Expose
        public String access;
        /**
         * Numeric here, while NewCourse sends show_in_list as a boolean. A JSON true or false in
         * this key fails to parse into this int.
         */
        @SerializedName("show_in_list")
        @Expose
        public int show_in_list;
        @SerializedName("created_at")
        @Expose
        public String created_at;
        @SerializedName("updated_at")
        @Expose
        public String updated_at;
        /**
         * Null when the response lacks a sections key; otherwise the entries keep the order of the
         * JSON array.
         */
        @SerializedName("sections")
        @Expose
        public List<Sections> sections;

    }

}
