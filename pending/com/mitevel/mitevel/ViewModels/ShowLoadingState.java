package com.mitevel.mitevel.ViewModels;

/**
 * Posted while a question's rating info is loading; observers rebind the answer view for
 * questions still waiting for an answer.
 */
public final class ShowLoadingState extends AttachmentState {
    public static final ShowLoadingState instance = new ShowLoadingState();
}
