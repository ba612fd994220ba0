/*
 * QuestionScreenState singleton, not a ReviewState, for the empty review case.
 */
package com.mitevel.mitevel.ViewModels;

public final class ReviewEmptyState extends QuestionScreenState {
  public static final ReviewEmptyState INSTANCE = new ReviewEmptyState();
}
