/*
 * Shared QuestionUiState instance for the retry case; it carries no fields.
 */
package com.mitevel.mitevel.ViewModels;

public final class ErrorRetryState extends QuestionUiState {
  public static final ErrorRetryState INSTANCE = new ErrorRetryState();
}
