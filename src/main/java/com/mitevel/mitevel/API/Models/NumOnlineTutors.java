/*
 * Gson model for the tutor-count reply, filled from the JSON field num_active; if that field is
 * absent, the count stays zero.
 */
package com.mitevel.mitevel.API.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NumOnlineTutors {

    @SerializedName("num_active")
    @Expose
    private int numTutors;

    public int getNumTutors() {
        return numTutors;
    }

}
