/*
 * Question UI error state carrying one long occurrence id; equality and hash use only that id.
 */
package com.mitevel.mitevel.ViewModels;


public final class ErrorState extends QuestionUiState {
  public final long extractedQuestionOccurrenceId;

  public ErrorState(long extractedQuestionOccurrenceId) {
    this.extractedQuestionOccurrenceId = extractedQuestionOccurrenceId;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) return true;
    if (!(object instanceof ErrorState)) {
      return false;
    } else {
      // Both ids compare as primitives, so no null case arises.
      return this.extractedQuestionOccurrenceId == ((ErrorState)object).extractedQuestionOccurrenceId;
    }
  }

  @Override
  public int hashCode() {
    // Long.hashCode folds the high 32 bits into the low ones: 7 hashes to 7, and 1L<<32 hashes to
    // 1.
    return Long.hashCode(this.extractedQuestionOccurrenceId);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("ErrorState(extractedQuestionOccurrenceId=");
    sb.append(this.extractedQuestionOccurrenceId);
    sb.append(")");
    return sb.toString();
  }
}
