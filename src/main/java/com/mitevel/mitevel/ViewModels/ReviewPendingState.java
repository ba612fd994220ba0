/*
 * ReviewState with two field-less instances, FIRST and SECOND, each equal only to itself.
 */
package com.mitevel.mitevel.ViewModels;

public final class ReviewPendingState extends ReviewState {
  public static final ReviewPendingState FIRST = new ReviewPendingState();
  public static final ReviewPendingState SECOND = new ReviewPendingState();
}
