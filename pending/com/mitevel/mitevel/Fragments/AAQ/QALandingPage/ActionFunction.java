/*
 * A no-argument callback whose action depends on kind. Kinds 0 and 1 call the fragment's
 * openBuyUnlocks. Kind 2 opens the ask-question screen through AppUtils with the source "Scan".
 * Any other kind sets the fragment's subscriptionGate to false. Every branch returns
 * Unit.INSTANCE.
 */
package com.mitevel.mitevel.Fragments.AAQ.QALandingPage;

import app.mask.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionFunction implements Function0 {
    public final int kind;

    public final QALandingFragment fragment;

    public ActionFunction(QALandingFragment qALandingFragment, int kind) {
        this.kind = kind;
        this.fragment = qALandingFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.fragment.openBuyUnlocks();
                return Unit.INSTANCE;
            case 1:
                this.fragment.openBuyUnlocks();
                return Unit.INSTANCE;
            case 2:
                // requireActivity() throws IllegalStateException if the fragment is not attached
                // to an activity when this runs.
                AppUtils.openAskQuestion(this.fragment.requireActivity(), "Scan");
                return Unit.INSTANCE;
            default:
                QALandingFragment qALandingFragment = this.fragment;
                qALandingFragment.subscriptionGate.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
