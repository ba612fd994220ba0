/*
 * Wraps the single QAThread found under the response's "thread" key.
 */
package com.mitevel.mitevel.API.Models.QA;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QACommentResponse {
    @SerializedName("thread")
    @Expose
    private QAThread commentThread;

    public QAThread getCommentThread() {
        return commentThread;
    }
}
