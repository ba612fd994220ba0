/*
 * Shared QuestionUiState instance for a reported error; holds no data.
 */
package com.mitevel.mitevel.ViewModels;

public final class ErrorReportedState extends QuestionUiState {
  public static final ErrorReportedState INSTANCE = new ErrorReportedState();
}
