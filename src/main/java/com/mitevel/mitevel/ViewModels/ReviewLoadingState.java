/*
 * QuestionScreenState singleton marking a review as loading; holds no fields.
 */
package com.mitevel.mitevel.ViewModels;

public final class ReviewLoadingState extends QuestionScreenState {
  public static final ReviewLoadingState INSTANCE = new ReviewLoadingState();
}
