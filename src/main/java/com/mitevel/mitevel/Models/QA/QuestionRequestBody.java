/*
 * Holds the question fields sent back to the server. The plain category id becomes a nested
 * object, each attachment id becomes its own object, and the attachment count is stored next to
 * the list. All fields are marked @Expose, so a Gson instance that only writes exposed fields
 * still sends every one of them.
 */
package com.mitevel.mitevel.Models.QA;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QuestionRequestBody implements Serializable {

    @Expose
    @SerializedName("questionId")
    private long questionId;

    @Expose
    @SerializedName("threadText")
    private String threadText;

    @Expose
    @SerializedName("category")
    private Category category;

    @Expose
    @SerializedName("attachments")
    private List<PassbackAttachment> attachments;

    @Expose
    @SerializedName("numAttachments")
    private long numAttachments;

    public QuestionRequestBody(long questionId, String threadText, long category, List<Long> attachmentsList) {
        this.questionId = questionId;
        this.threadText = threadText;

        // The count is taken from the input list, so it always matches the list built below. A
        // null list throws here; an empty one gives 0 and an empty attachments array.
        numAttachments = attachmentsList.size();

        // The category is wrapped so that it serializes as {"category_id": id} rather than as a
        // bare number.
        Category newCategory = new Category();
        newCategory.setCategoryId(category);
        this.category = newCategory;

        this.attachments = new ArrayList<>();
        for (Long aL: attachmentsList) {
            this.attachments.add(new PassbackAttachment(aL));
        }
    }

    private class Category implements Serializable {
        @Expose
        @SerializedName("category_id")
        private long categoryId;

        public void setCategoryId(long categoryId) {
            this.categoryId = categoryId;
        }
    }


    /**
     * The loop in the constructor resolves PassbackAttachment to this inner class, which writes
     * the same question_attachment_id key.
     */
    public class PassbackAttachment implements Serializable {

        @Expose
        @SerializedName("question_attachment_id")
        private long question_attachment_id;

        public PassbackAttachment(long attachmentId) {
            this.question_attachment_id = attachmentId;
        }
    }
}
