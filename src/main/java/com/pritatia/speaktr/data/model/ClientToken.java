/*
 * Gson request body for a client-credentials token. The constructor supplies the client id and
 * secret, while grant_type and scope stay fixed at client_credentials and the wildcard scope.
 */
package com.pritatia.speaktr.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClientToken {

    @SerializedName("grant_type")
    @Expose
    private String grantType="client_credentials";
    @SerializedName("client_id")
    @Expose
    private Integer clientId;
    @SerializedName("client_secret")
    @Expose
    private String clientSecret;
    @SerializedName("scope")
    @Expose
    private String scope;

    public ClientToken(Integer clientId, String clientSecret ){
        this.clientId=clientId;
        this.clientSecret=clientSecret;
        scope="*";
    }
}
