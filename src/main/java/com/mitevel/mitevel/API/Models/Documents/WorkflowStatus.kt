/*
 * Carries action, message and status strings, a question id, a ppo id and a from_current_user
 * flag, read from snake_case JSON keys.
 */
package com.mitevel.mitevel.API.Models.Documents

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All properties are var, so a parsed record can be updated in place.
 */
data class WorkflowStatus(
        @field:Expose
        @field:SerializedName("action")
        var action: String,

        @field:Expose
        @field:SerializedName("from_current_user")
        var fromCurrentUser: Boolean,

        @field:Expose
        @field:SerializedName("message")
        var message: String,

        @field:Expose
        @field:SerializedName("ppo_id")
        var ppoId: Long,

        @field:Expose
        @field:SerializedName("question_id")
        var questionId: Long,

        @field:Expose
        @field:SerializedName("status")
        var status: String
)
