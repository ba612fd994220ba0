package com.mitevel.mitevel.Activities;

import com.mitevel.mitevel.Intefaces.UploadTutorialDialogCallback;

/**
 * Both callbacks do nothing. Use it where an UploadTutorialDialogCallback is required but no
 * reaction is needed.
 */
public final class NoOpDismissListener implements UploadTutorialDialogCallback {
    @Override
    public final void onDismiss() {
    }

    @Override
    public final void onFinish() {
    }
}
