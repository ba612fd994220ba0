/*
 * Switches the passback screen into a load-failure state: it hides the editor web view, shows the
 * failure message, relabels the submit button to OK and sets revisionAvailable to true.
 */
package com.mitevel.mitevel.Activities.QA;

import android.view.View;

import com.mitevel.mitevel.R;

public final class FailedLoadRunnable implements Runnable {
    public final PassbackActivity activity;

    public FailedLoadRunnable(PassbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.ckEditorWebView.setVisibility(View.GONE);
        activity.failedToLoadMsg.setVisibility(View.VISIBLE);
        activity.submitButton.setText(R.string.ok);
        activity.revisionAvailable = true;
    }
}
