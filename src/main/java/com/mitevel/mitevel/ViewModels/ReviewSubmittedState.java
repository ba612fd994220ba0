/*
 * QuestionScreenState singleton for a submitted review; no fields, identity equality.
 */
package com.mitevel.mitevel.ViewModels;

public final class ReviewSubmittedState extends QuestionScreenState {
  public static final ReviewSubmittedState INSTANCE = new ReviewSubmittedState();
}
