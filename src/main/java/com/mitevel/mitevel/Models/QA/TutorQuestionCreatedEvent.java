/*
 * Carries the id of a newly created question. Two events are equal exactly when their questionId
 * values match, and hashCode uses that same id, so equal events hash alike.
 */
package com.mitevel.mitevel.Models.QA;

public final class TutorQuestionCreatedEvent {
    public long questionId;

    @Override
    public final String toString() {
     return "TutorQuestionCreated(questionId=" + questionId + ")";
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(questionId);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TutorQuestionCreatedEvent)) return false;

        TutorQuestionCreatedEvent that = (TutorQuestionCreatedEvent) other;
        return questionId == that.questionId;
    }
}
