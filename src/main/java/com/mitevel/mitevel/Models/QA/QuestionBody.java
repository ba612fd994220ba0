/*
 * Builds the Gson body of a question request from plain ids. The constructor copies the question
 * id and text, wraps the category id in a nested category object, and turns each attachment id
 * into its own attachment object. It also keeps a count beside that list. When Gson is set to
 * honour Expose, only the fields marked with Expose take part, under their SerializedName keys.
 */
package com.mitevel.mitevel.Models.QA;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QuestionBody implements Serializable {
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("questionId")
    private long questionId;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("threadText")
    private String threadText;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("numAttachments")
    private long numAttachments;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("category")
    private QuestionCategory category;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("attachments")
    private List<QuestionAttachment> attachments;

    public QuestionBody(long questionId, String threadText, long categoryId, ArrayList<Long> attachmentIds) {
        this.questionId = questionId;
        this.threadText = threadText;
        // attachmentIds must not be null. For ids [7, 9], numAttachments becomes 2 and attachments
        // holds two entries whose question_attachment_id values are 7 and 9, in that order.
        numAttachments = attachmentIds.size();
        category = new QuestionCategory();
        category.setCategoryId(categoryId);
        attachments = new ArrayList<>();
        for (long attachmentId : attachmentIds) {
            attachments.add(new QuestionAttachment(attachmentId));
        }
    }

    public class QuestionCategory implements Serializable {
        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("category_id")
        private long categoryId;

        public final void setCategoryId(long categoryId) {
            this.categoryId = categoryId;
        }
    }

    public class QuestionAttachment implements Serializable {
        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("question_attachment_id")
        private long question_attachment_id;

        public QuestionAttachment(long attachmentId) {
            question_attachment_id = attachmentId;
        }
    }
}
