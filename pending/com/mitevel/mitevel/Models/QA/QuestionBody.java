package com.mitevel.mitevel.Models.QA;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QuestionBody implements Serializable {
    @B9.a_2
    @B9.c_2("questionId")
    private long questionId;
    @B9.a_2
    @B9.c_2("threadText")
    private String threadText;
    @B9.a_2
    @B9.c_2("numAttachments")
    private long numAttachments;
    @B9.a_2
    @B9.c_2("category")
    private QuestionCategory category;
    @B9.a_2
    @B9.c_2("attachments")
    private List<QuestionAttachment> attachments;

    /**
     * attachmentIds must be non-null and hold no null elements; unboxing a null throws.
     * numAttachments always equals the list size: ids [5, 9] give 2 and two attachments.
     * Duplicates are kept.
     */
    public QuestionBody(long questionId, String threadText, long categoryId, ArrayList<Long> attachmentIds) {
        this.questionId = questionId;
        this.threadText = threadText;
        numAttachments = attachmentIds.size();
        category = new QuestionCategory();
        category.setCategoryId(categoryId);
        attachments = new ArrayList<>();
        for (long attachmentId : attachmentIds) {
            attachments.add(new QuestionAttachment(attachmentId));
        }
    }

    /**
     * Inner (non-static) classes: each instance holds a reference to its enclosing QuestionBody.
     */
    public class QuestionCategory implements Serializable {
        @B9.a_2
        @B9.c_2("category_id")
        private long categoryId;

        public final void setCategoryId(long categoryId) {
            this.categoryId = categoryId;
        }
    }

    public class QuestionAttachment implements Serializable {
        @B9.a_2
        @B9.c_2("question_attachment_id")
        private long question_attachment_id;

        public QuestionAttachment(long attachmentId) {
            question_attachment_id = attachmentId;
        }
    }
}
