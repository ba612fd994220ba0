/*
 * ReviewState singleton for a failed review; carries no failure details.
 */
package com.mitevel.mitevel.ViewModels;

public final class ReviewFailedState extends ReviewState {
  public static final ReviewFailedState INSTANCE = new ReviewFailedState();
}
