/*
 * Holds school, department and course strings read from JSON.
 */
package com.mitevel.mitevel.API.Models.Documents

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson bypasses the constructor, so a missing key leaves a non-null String null.
 */
data class Taxonomy(
        @field:Expose
        @field:SerializedName("course")
        val course: String,

        @field:Expose
        @field:SerializedName("department")
        val department: String,

        @field:Expose
        @field:SerializedName("school")
        val school: String
)
