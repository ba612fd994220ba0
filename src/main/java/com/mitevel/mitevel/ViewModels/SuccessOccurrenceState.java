/*
 * Question UI state holding a created question id and an occurrence id, with value equality over
 * both fields and a matching hash.
 */
package com.mitevel.mitevel.ViewModels;

public final class SuccessOccurrenceState extends QuestionUiState {
    public final long createdQuestionId;
    public final long extractedQuestionOccurrenceId;

    public SuccessOccurrenceState(long createdQuestionId, long extractedQuestionOccurrenceId) {
        this.createdQuestionId = createdQuestionId;
        this.extractedQuestionOccurrenceId = extractedQuestionOccurrenceId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SuccessOccurrenceState)) return false;
        SuccessOccurrenceState that = (SuccessOccurrenceState) other;
        // If either id differs, the two states are unequal.
        if (this.createdQuestionId != that.createdQuestionId) return false;
        return this.extractedQuestionOccurrenceId == that.extractedQuestionOccurrenceId;
    }

    @Override
    public int hashCode() {
        // Uses a 31-multiplier hash: ids 1 and 2 give 1*31 + 2 = 33, while the swapped ids give
        // 2*31 + 1 = 63, so field order matters.
        int result = Long.hashCode(this.createdQuestionId) * 31;
        result += Long.hashCode(this.extractedQuestionOccurrenceId);
        return result;
    }

    @Override
    public String toString() {
        return "SuccessState(createdQuestionId=" + this.createdQuestionId + ", extractedQuestionOccurrenceId=" + this.extractedQuestionOccurrenceId + ")";
    }
}
