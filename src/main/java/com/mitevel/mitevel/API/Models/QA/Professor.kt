/*
 * Holds one professor record read from JSON by Gson, mapping the snake_case keys onto nullable
 * fields; any key missing from the response leaves its field null.
 */
package com.mitevel.mitevel.API.Models.QA

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Professor (
        @Expose
        @SerializedName("dept_id")
        val deptId: Int?,

        @Expose
        @SerializedName("name")
        val name: String?,

        @Expose
        @SerializedName("prof_id")
        val profId: Int?,

        @Expose
        @SerializedName("school_id")
        val schoolId: Int?
    )
