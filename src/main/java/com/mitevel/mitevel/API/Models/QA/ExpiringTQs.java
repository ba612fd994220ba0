/*
 * Gson model for the expiring-questions response: two exposed int fields with getters and no
 * setters. Each field stays 0 when the JSON omits its key.
 */
package com.mitevel.mitevel.API.Models.QA;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExpiringTQs {

    @Expose
    @SerializedName("daysUntilExpiration")
    private int daysUntilExpiration;

    @Expose
    @SerializedName("expiringQuestions")
    private int expiringQuestions;

    public int getDaysUntilExpiration() {
        return daysUntilExpiration;
    }

    public int getExpiringQuestions() {
        return expiringQuestions;
    }
}
