package com.mitevel.mitevel.API.Models.QA

import json.ApiModel
import json.JsonKey

/**
 * Keys mix snake_case ("question_id") and camelCase ("questionUrl"), so each must match its
 * JsonKey exactly. All fields start null.
 */
data class SavedQuestionAPIModel(
    @field:JsonKey("question_id")
    @field:ApiModel
    var questionId: String? = null,

    @field:JsonKey("status")
    @field:ApiModel
    var status: String? = null,

    @field:JsonKey("question")
    @field:ApiModel
    var question: String? = null,

    @field:JsonKey("answer")
    @field:ApiModel
    var answer: String? = null,

    @field:JsonKey("deptCourse")
    @field:ApiModel
    var deptCourse: String? = null,

    @field:JsonKey("school")
    @field:ApiModel
    var school: String? = null,

    @field:JsonKey("questionUrl")
    @field:ApiModel
    var questionUrl: String? = null
)
