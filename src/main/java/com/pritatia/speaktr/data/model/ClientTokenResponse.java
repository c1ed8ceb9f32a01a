/*
 * Holds the access token that Gson reads from the token endpoint's JSON reply.
 */
package com.pritatia.speaktr.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of oauth/token.
 */
public class ClientTokenResponse {

    @SerializedName("access_token")
    @Expose
    public String accessToken;
}
