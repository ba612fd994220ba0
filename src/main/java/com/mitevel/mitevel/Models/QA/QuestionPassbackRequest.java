/*
 * Builds the body sent back for a question, which Gson writes as an object whose only key,
 * "question", holds a QuestionRequestBody.
 */
package com.mitevel.mitevel.Models.QA;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class QuestionPassbackRequest implements Serializable {

    @Expose
    @SerializedName("question")
    private QuestionRequestBody question;

    public QuestionPassbackRequest(long questionId, String threadText, long category, List<Long> attachments ) {
        // The body is built once, here. attachments must be non-null, because its size is read
        // while the body is built.
        question = new QuestionRequestBody(questionId, threadText, category, attachments);
    }

}
