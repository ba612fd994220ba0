package com.mitevel.mitevel.ViewModels;

/**
 * Parent of ReviewSavedState and ReviewFailedState; it has no members.
 */
public abstract class ReviewState {
}
