/*
 * Wraps a QuestionBody under the JSON key question, built from the same four arguments the
 * constructor receives, which yields the nested shape shown in the example.
 */
package com.mitevel.mitevel.Models.QA;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Example JSON model: {'question': {'questionId': 123124, 'threadText': '1', 'numAttachments': 1, 'category': {'category_id': 1},
 * 'attachments': [{'question_attachment_id': 1}]}}
 */
public class QuestionRequest implements Serializable {
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("question")
    private QuestionBody question;

    public QuestionRequest(long questionId, String threadText, long categoryId, ArrayList<Long> attachmentIds) {
        question = new QuestionBody(questionId, threadText, categoryId, attachmentIds);
    }
}
