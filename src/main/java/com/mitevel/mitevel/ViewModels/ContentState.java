package com.mitevel.mitevel.ViewModels;

/**
 * Parent of ContentIdleState, ContentLoadingState and ContentLoadedState.
 */
public abstract class ContentState {
}
