/*
 * QuestionScreenState singleton for the idle review case; compare by reference.
 */
package com.mitevel.mitevel.ViewModels;

public final class ReviewIdleState extends QuestionScreenState {
  public static final ReviewIdleState INSTANCE = new ReviewIdleState();
}
