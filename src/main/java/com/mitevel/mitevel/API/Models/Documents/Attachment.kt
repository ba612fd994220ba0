/*
 * Carries one file attached to a Q&A thread, with Gson mapping each snake_case JSON key onto a
 * camelCase property.
 */
package com.mitevel.mitevel.API.Models.Documents

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Properties are var, so parsed values can be changed afterwards.
 */
data class Attachment(
        @Expose @SerializedName("filehash")
        var filehash: String,

        @Expose @SerializedName("qa_thread_id")
        var qaThreadId: Long,

        @Expose @SerializedName("question_attachment_id")
        var questionAttachmentId: Long,

        @Expose @SerializedName("users_filename")
        var usersFilename: String
)
