/*
 * Gson model holding the client token string read from the "clientToken" key of a reply.
 */
package com.mitevel.mitevel.API.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BraintreeToken {
    @Expose
    @SerializedName("clientToken")
    private String clientToken;

    public String getClientToken() {
        return clientToken;
    }
}
