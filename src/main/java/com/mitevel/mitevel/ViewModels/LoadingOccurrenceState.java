/*
 * Question UI state carrying one occurrence id, with value equality on that id alone, so two
 * instances built from the same id are equal and hash alike.
 */
package com.mitevel.mitevel.ViewModels;

public final class LoadingOccurrenceState extends QuestionUiState {
    public final long occurrenceId;

    public LoadingOccurrenceState(long occurrenceId) {
        this.occurrenceId = occurrenceId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LoadingOccurrenceState)) return false;
        LoadingOccurrenceState that = (LoadingOccurrenceState) other;
        return this.occurrenceId == that.occurrenceId;
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds the high and low 32 bits together, so id 5 hashes to 5.
        return Long.hashCode(this.occurrenceId);
    }

    @Override
    public String toString() {
        return "LoadingState(extractedQuestionOccurrenceId=" + this.occurrenceId + ")";
    }
}
