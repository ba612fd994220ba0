package com.mitevel.mitevel.ViewModels;

/**
 * Parent type of LoadingState; it holds no data.
 */
public abstract class LoadState {
}
