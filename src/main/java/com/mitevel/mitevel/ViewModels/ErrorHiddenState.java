/*
 * QuestionUiState singleton for a hidden error; compare it by reference.
 */
package com.mitevel.mitevel.ViewModels;

public final class ErrorHiddenState extends QuestionUiState {
  public static final ErrorHiddenState INSTANCE = new ErrorHiddenState();
}
