/*
 * Holds the access token that Gson reads from the "access_token" field of a JSON response.
 */
package com.mitevel.mitevel.API.Models.Onboarding;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OauthToken {
    @SerializedName("access_token")
    @Expose
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
