/*
 * Gson model of a department suggestion whose id and display text are its id and acronym.
 */
package com.mitevel.mitevel.API.Models.Autocomplete;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DepartmentSuggestion implements AutocompleteSuggestion {

    @Expose
    @SerializedName("deptId")
    private Long deptId;

    @Expose
    @SerializedName("deptAcro")
    private String deptAcro;

    @Override
    public long getId() {
        // Auto-unboxing needs deptId to be present; a null value throws NullPointerException.
        return deptId;
    }

    @Override
    public String getText() {
        return deptAcro;
    }

}
