package com.mitevel.mitevel.ViewModels;

/**
 * Parent type of the email login results (LoginLoadingState, LoginSuccessState, LoginFailedState);
 * it holds no data.
 */
public abstract class LoadState {
}
