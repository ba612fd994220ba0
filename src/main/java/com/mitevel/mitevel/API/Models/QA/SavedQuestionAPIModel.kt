/*
 * Holds one saved question record that Gson maps from JSON. Every field is a nullable string, so a
 * missing key leaves null.
 */
package com.mitevel.mitevel.API.Models.QA

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SavedQuestionAPIModel(
    @field:SerializedName("question_id")
    @field:Expose
    var questionId: String? = null,

    @field:SerializedName("status")
    @field:Expose
    var status: String? = null,

    @field:SerializedName("question")
    @field:Expose
    var question: String? = null,

    @field:SerializedName("answer")
    @field:Expose
    var answer: String? = null,

    @field:SerializedName("deptCourse")
    @field:Expose
    var deptCourse: String? = null,

    @field:SerializedName("school")
    @field:Expose
    var school: String? = null,

    @field:SerializedName("questionUrl")
    @field:Expose
    var questionUrl: String? = null
)
