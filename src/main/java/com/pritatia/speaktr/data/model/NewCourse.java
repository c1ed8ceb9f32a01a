/*
 * Gson model of a course to create, with title, description, language, access and list visibility.
 * Unlike the response models, image is a local File and show_in_list is a boolean.
 */
package com.pritatia.speaktr.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.File;

public class NewCourse {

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
    public File image;
    @SerializedName("access")
    @Expose
    public String access;
    @SerializedName("show_in_list")
    @Expose
    public boolean showInList;
}
