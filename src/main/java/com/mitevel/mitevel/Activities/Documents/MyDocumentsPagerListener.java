/*
 * Reacts to the upload tutorial dialog for MyDocumentsActivity. Finishing it moves the pager to
 * page index 1, and dismissing it restarts the upload flow only when refreshOnDismiss was true at
 * construction.
 */
package com.mitevel.mitevel.Activities.Documents;

import com.mitevel.mitevel.Intefaces.UploadTutorialDialogCallback;

public final class MyDocumentsPagerListener implements UploadTutorialDialogCallback
{
    public final MyDocumentsActivity activity;
    public final boolean refreshOnDismiss;
    
    public MyDocumentsPagerListener(MyDocumentsActivity myDocumentsActivity, final boolean refreshOnDismiss) {
        super();
        this.activity = myDocumentsActivity;
        this.refreshOnDismiss = refreshOnDismiss;
    }

    @Override
    public final void onFinish() {
        this.activity.viewPager.setCurrentItem(1);
    }

    @Override
    public final void onDismiss() {
        if (this.refreshOnDismiss) {
            this.activity.startUploadFlow();
        }
    }
}
