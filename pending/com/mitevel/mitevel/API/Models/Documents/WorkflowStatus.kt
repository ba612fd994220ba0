package com.mitevel.mitevel.API.Models.Documents

import serialization.ApiModel
import serialization.JsonKey

/**
 * Every property is a var, so the status can be changed in place after parsing; ppo_id and
 * question_id are read as Long.
 */
data class WorkflowStatus(
        @field:ApiModel
        @field:JsonKey("action")
        var action: String,

        @field:ApiModel
        @field:JsonKey("from_current_user")
        var fromCurrentUser: Boolean,

        @field:ApiModel
        @field:JsonKey("message")
        var message: String,

        @field:ApiModel
        @field:JsonKey("ppo_id")
        var ppoId: Long,

        @field:ApiModel
        @field:JsonKey("question_id")
        var questionId: Long,

        @field:ApiModel
        @field:JsonKey("status")
        var status: String
)
