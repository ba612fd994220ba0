/*
 * Carries just the id of a question, fixed at construction.
 */
package com.mitevel.mitevel.Models.Events;

public class QARemoveEvent {
    private long questionId;

    public QARemoveEvent(long questionId) {
        this.questionId = questionId;
    }

    public long getQuestionId() {
        return questionId;
    }
}
