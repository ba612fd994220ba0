/*
 * Singleton attachment state with no data, compared by reference.
 */
package com.mitevel.mitevel.ViewModels;

public final class RetryAction extends AttachmentState {
    public static final RetryAction instance = new RetryAction();
}
