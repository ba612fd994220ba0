/*
 * Singleton attachment state with no data, compared by reference.
 */
package com.mitevel.mitevel.ViewModels;

public final class ShareAction extends AttachmentState {
    public static final ShareAction instance = new ShareAction();
}
