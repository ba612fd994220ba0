/*
 * Wraps one attachment id so Gson writes it as an object with a single question_attachment_id
 * field.
 */
package com.mitevel.mitevel.Models.QA;

import com.google.gson.annotations.SerializedName;

public class PassbackAttachment {

    @SerializedName("question_attachment_id")
    private long question_attachment_id;

    public PassbackAttachment(long attachmentId)  {
        this.question_attachment_id = attachmentId;
    }
}
