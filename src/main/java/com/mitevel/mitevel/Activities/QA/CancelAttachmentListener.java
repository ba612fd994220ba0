/*
 * When the dialog this listener is attached to is cancelled, it passes a null attachment result to
 * the passback activity's editor web view, so no file is delivered.
 */
package com.mitevel.mitevel.Activities.QA;

import android.content.DialogInterface;

public final class CancelAttachmentListener implements DialogInterface.OnCancelListener {
    public final PassbackActivity activity;

    public CancelAttachmentListener(PassbackActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        this.activity.ckEditorWebView.setAttachmentResult(null);
    }
}
