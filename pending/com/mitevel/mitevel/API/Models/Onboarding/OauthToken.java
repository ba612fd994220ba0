package com.mitevel.mitevel.API.Models.Onboarding;

import B9.a_2;
import B9.c_2;

public class OauthToken {
    @c_2("access_token")
    @a_2
    private String accessToken;

    /**
     * No setter exists, so this holds only what was read in, and null otherwise.
     */
    public String getAccessToken() {
        return accessToken;
    }
}
