/*
 * Two ReviewState instances, FIRST and SECOND, with no fields; compare them by reference.
 */
package com.mitevel.mitevel.ViewModels;

public final class ReviewSavedState extends ReviewState {
  public static final ReviewSavedState FIRST = new ReviewSavedState();
  public static final ReviewSavedState SECOND = new ReviewSavedState();
}
