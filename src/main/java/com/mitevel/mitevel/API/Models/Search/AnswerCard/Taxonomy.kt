/*
 * Groups the course, department and school a search hit is filed under, each parsed by Gson as a
 * nullable nested object.
 */
package com.mitevel.mitevel.API.Models.Search.AnswerCard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Taxonomy(
    @SerializedName("course")
    @Expose
    var course: Course?,
    @SerializedName("department")
    @Expose
    var department: Department?,
    @SerializedName("school")
    @Expose
    var school: School?,
)
