/*
 * Gson request body for a password-grant login, filled only through the constructor. The
 * constructor fixes the client, device, grant and notification fields, and the package-private
 * fields have no getters.
 */
package com.pritatia.speaktr.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class User {

    @SerializedName("username")
    @Expose
    String username;
    @SerializedName("password")
    @Expose
    String password;
    @SerializedName("device_os")
    @Expose
    String device_os;
    @SerializedName("grant_type")
    @Expose
    String grant_type;
    @SerializedName("notification_id")
    @Expose
    String notification_id;
    @SerializedName("client_id")
    @Expose
    int client_id;
    @SerializedName("client_secret")
    @Expose
    String client_secret;

    /**
     * The argument order is password, then username, the reverse of the field order, so swapped
     * arguments still compile without warning.
     */
    public User(String password,String username){
        this.password=password;
        this.username=username;
        client_id=2;
        client_secret="YOUR_CLIENT_SECRET";
        device_os="android";
        grant_type="password";
        notification_id="YOUR_NOTIFICATION_ID";
    }
}
