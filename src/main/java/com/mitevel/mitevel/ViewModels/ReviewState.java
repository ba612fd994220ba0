package com.mitevel.mitevel.ViewModels;

/**
 * Parent of ReviewSavedState, ReviewFailedState and the Facebook-flag states ReviewPendingState
 * and ReviewDismissedState; it has no members.
 */
public abstract class ReviewState {
}
