/*
 * Holds one question attachment as Gson reads it from JSON, with each annotated field bound to the
 * snake_case key in its @SerializedName. toAttachmentObject then turns it into the app's
 * AttachmentObject, passing empty strings wherever a nullable text field is null.
 */
package com.mitevel.mitevel.API.Models.QA

import com.mitevel.mitevel.Models.QA.AttachmentObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Attachment constructor(
    @Expose
    @SerializedName("attachment_preview")
    val attachmentPreview: String?,
    @Expose
    @SerializedName("filehash")
    val filehash: String?,
    @Expose
    @SerializedName("has_html_preview")
    val hasHtmlPreview: Int?,
    @Expose
    @SerializedName("inline")
    val inline: Boolean,
    @Expose
    @SerializedName("on_s3")
    val onS3: Int?,
    @Expose
    @SerializedName("qa_thread_id")
    val qaThreadId: Long?,
    @Expose
    @SerializedName("question_attachment_id")
    val questionAttachmentId: Long,
    @Expose
    @SerializedName("thumbnail_url")
    val thumbnailUrl: String?,
    @Expose
    @SerializedName("type")
    val type: String?,
    @Expose
    @SerializedName("users_filename")
    val usersFilename: String?,
    var salt: String ="",
)  {
    /**
     * Converts this API model into an attachment object, replacing missing strings with "".
     */
    fun toAttachmentObject(): AttachmentObject {
        // Arguments are positional, so their order must match the AttachmentObject constructor.
        // salt has no @Expose or @SerializedName and is a var, so it can be assigned after parsing
        // and before this call.
        return AttachmentObject(
            thumbnailUrl ?: "",
            filehash ?: "",
            questionAttachmentId,
            salt,
            usersFilename ?: "",
            attachmentPreview ?: "")
    }
}
