/*
 * Gson model of a page-list response. The data record holds pages, and each page holds blocks.
 * Each block may carry an mcq_question and a pivot row that gives its page, block and sort
 * position. meta_data carries a numeric code and messages. The nested classes are non-static inner
 * types filled only by Gson from the annotated JSON keys.
 */
package com.pritatia.speaktr.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Page  {

    @SerializedName("data")
    @Expose
    public Data data;
    @SerializedName("meta_data")
    @Expose
    public MetaData meta_data;

    /**
     * Multiple-choice question tied to a block through blockId, with four answer slots that each
     * have a text field and a url field.
     */
    public class McqQuestion {

        @SerializedName("id")
        @Expose
        public Integer id;
        @SerializedName("block_id")
        @Expose
        public Integer blockId;
        @SerializedName("question_text")
        @Expose
        public String questionText;
        @SerializedName("answer1_text")
        @Expose
        public String answer1Text;
        @SerializedName("answer2_text")
        @Expose
        public String answer2Text;
        @SerializedName("answer3_text")
        @Expose
        public String answer3Text;
        @SerializedName("answer4_text")
        @Expose
        public String answer4Text;
        /**
         * Boxed Integer, so a missing or null value stays null rather than 0; unboxing it without
         * a check throws NullPointerException.
         */
        @SerializedName("correct_answer")
        @Expose
        public Integer correctAnswer;
        /**
         * Declared as Object, so Gson stores whatever JSON value arrives: a String for a string, a
         * Double for a number, a map for an object, or null.
         */
        @SerializedName("question_url")
        @Expose
        public Object questionUrl;
        @SerializedName("answer1_url")
        @Expose
        public Object answer1Url;
        @SerializedName("answer2_url")
        @Expose
        public Object answer2Url;
        @SerializedName("answer3_url")
        @Expose
        public Object answer3Url;
        @SerializedName("answer4_url")
        @Expose
        public Object answer4Url;
        @SerializedName("created_at")
        @Expose
        public String createdAt;
        @SerializedName("updated_at")
        @Expose
        public String updatedAt;

    }

    public class User_messages {

        @SerializedName("en")
        @Expose
        public String en;

    }

    public class MetaData {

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


    /**
     * Join row between a page and a block, where sort is the block's position. Nothing here sorts
     * blocks by it, so the list keeps the order of the JSON array.
     */
    public class Pivot {

        @SerializedName("page_id")
        @Expose
        public int page_id;
        @SerializedName("block_id")
        @Expose
        public int block_id;
        @SerializedName("sort")
        @Expose
        public int sort;

    }


    public class Blocks {

        @SerializedName("id")
        @Expose
        public int id;
        /**
         * The field name differs from the JSON key key_value. Gson matches by the annotation, so
         * renaming the field is harmless, but changing the annotation string breaks parsing.
         */
        @SerializedName("key_value")
        @Expose
        public String keyVaue;
        @SerializedName("title")
        @Expose
        public String title;
        @SerializedName("key_id")
        @Expose
        public String keyId;
        @SerializedName("description")
        @Expose
        public String description;
        @SerializedName("lang")
        @Expose
        public String lang;
        /**
         * Block kind held as a free string; no enum limits which values can appear.
         */
        @SerializedName("type")
        @Expose
        public String type;
        @SerializedName("text_content")
        @Expose
        public String text_content;
        @SerializedName("thumb_img")
        @Expose
        public String thumb_img;
        @SerializedName("original_img")
        @Expose
        public String original_img;
        @SerializedName("media_url")
        @Expose
        public String media_url;
        /**
         * Kept as a String rather than a boolean, so Gson stores a number or boolean from the
         * server as its text form.
         */
        @SerializedName("completed")
        @Expose
        public String completed;
        @SerializedName("access")
        @Expose
        public String access;
        @SerializedName("created_at")
        @Expose
        public String created_at;
        @SerializedName("updated_at")
        @Expose
        public String updated_at;
        @SerializedName("pivot")
        @Expose
        public Pivot pivot;
        /**
         * Null for blocks whose JSON has no mcq_question object.
         */
        @SerializedName("mcq_question")
        @Expose
        public McqQuestion mcqQuestion;

    }


    public class Pages {

        @SerializedName("id")
        @Expose
        public int id;
        @SerializedName("title")
        @Expose
        public String title;
        @SerializedName("description")
        @Expose
        public String description;
        @SerializedName("lesson_id")
        @Expose
        public int lesson_id;
        @SerializedName("access")
        @Expose
        public String access;
        @SerializedName("created_at")
        @Expose
        public String created_at;
        @SerializedName("updated_at")
        @Expose
        public String updated_at;
        /**
         * Null when a page has no blocks key; an empty array gives an empty list.
         */
        @SerializedName("blocks")
        @Expose
        public List<Blocks> blocks;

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
        @SerializedName("section_id")
        @Expose
        public int section_id;
        @SerializedName("access")
        @Expose
        public String access;
        @SerializedName("created_at")
        @Expose
        public String created_at;
        @SerializedName("updated_at")
        @Expose
        public String updated_at;
        /**
         * Null when the response has no pages key, so check before iterating.
         */
        @SerializedName("pages")
        @Expose
        public List<Pages> pages;

    }


}
