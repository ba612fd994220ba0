/*
 * Shared NavigationEvent instance for opening the review screen; no fields.
 */
package com.mitevel.mitevel.ViewModels;

public final class OpenReviewEvent extends NavigationEvent {
  public static final OpenReviewEvent INSTANCE = new OpenReviewEvent();
}
