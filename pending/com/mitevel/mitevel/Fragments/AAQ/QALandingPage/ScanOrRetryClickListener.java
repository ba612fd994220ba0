/*
 * A click handler with two actions. Kind 0 opens the ask-question screen through AppUtils with the
 * source "Scan"; any other kind calls the fragment's openBuyUnlocks.
 */
package com.mitevel.mitevel.Fragments.AAQ.QALandingPage;

import android.view.View;

import app.mask.AppUtils;

public final class ScanOrRetryClickListener implements View.OnClickListener {
    public final int kind;

    public final QALandingFragment fragment;

    public ScanOrRetryClickListener(QALandingFragment qALandingFragment, int kind) {
        this.kind = kind;
        this.fragment = qALandingFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // requireActivity() throws IllegalStateException if the fragment is not attached
                // when clicked.
                AppUtils.openAskQuestion(this.fragment.requireActivity(), "Scan");
                return;
            default:
                this.fragment.openBuyUnlocks();
                return;
        }
    }
}
