/*
 * Gson model of a question update reply: a success flag, the updated question text and its
 * attachment count, which default to false, null or 0 when their keys are missing.
 */
package com.mitevel.mitevel.API.Models.QA;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QAUpdateResponse {
    @SerializedName("numAttachments")
    @Expose
    private long numAttachments;

    @SerializedName("questionText")
    @Expose
    private String questionText;

    @SerializedName("success")
    @Expose
    private boolean success;

    public long getNumAttachments() {
        return numAttachments;
    }

    public String getQuestionText() {
        return questionText;
    }

    public boolean getSuccess() {
        return success;
    }
}
