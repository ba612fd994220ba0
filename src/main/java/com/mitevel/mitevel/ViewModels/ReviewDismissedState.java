/*
 * ReviewState singleton for the dismissed case; carries no data.
 */
package com.mitevel.mitevel.ViewModels;

public final class ReviewDismissedState extends ReviewState {
  public static final ReviewDismissedState INSTANCE = new ReviewDismissedState();
}
