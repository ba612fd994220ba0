/*
 * QuestionUiState singleton for a dismissed error; it carries no fields.
 */
package com.mitevel.mitevel.ViewModels;

public final class ErrorDismissedState extends QuestionUiState {
  public static final ErrorDismissedState INSTANCE = new ErrorDismissedState();
}
