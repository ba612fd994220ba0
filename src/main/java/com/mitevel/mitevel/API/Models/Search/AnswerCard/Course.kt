/*
 * Gson-mapped pair of a numeric course_id and a string course_num, both nullable.
 */
package com.mitevel.mitevel.API.Models.Search.AnswerCard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Course(
    @Expose
    @SerializedName("course_id")
    var courseId: Int?,

    @Expose
    @SerializedName("course_num")
    var courseNum: String?
)
