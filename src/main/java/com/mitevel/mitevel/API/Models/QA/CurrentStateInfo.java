/*
 * Reads attempt limits from JSON: the maximum number of attempts and how many remain, both longs
 * that stay 0 when their keys are absent.
 */
package com.mitevel.mitevel.API.Models.QA;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CurrentStateInfo {
    @Expose
    @SerializedName("maxAttempts")
    private long maxAttempts;

    @Expose
    @SerializedName("numAttemptsRemaining")
    private long numAttemptsRemaining;

    public long getMaxAttempts() {
        return maxAttempts;
    }

    public long getNumAttemptsRemaining() {
        return numAttemptsRemaining;
    }
}
