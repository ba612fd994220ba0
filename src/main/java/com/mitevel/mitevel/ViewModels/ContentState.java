package com.mitevel.mitevel.ViewModels;

/**
 * Parent of ContentIdleState, ContentLoadingState and LoadedState2.
 */
public abstract class ContentState {
}
