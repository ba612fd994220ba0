/*
 * A click handler that calls the fragment's onAskClicked. The first argument is always false and
 * the second is the view model's isSubscriptionInDunningState. Both kinds make exactly the same
 * call.
 */
package com.mitevel.mitevel.Fragments.AAQ.QALandingPage;

import android.view.View;

import com.mitevel.mitevel.ViewModels.SubscribeForFullAccessState;

public final class FlagClickListener implements View.OnClickListener {
    public final int kind;

    public final QALandingFragment fragment;
    public final SubscribeForFullAccessState viewModel;

    public FlagClickListener(QALandingFragment qALandingFragment, SubscribeForFullAccessState subscribeForFullAccessState, int kind) {
        this.kind = kind;
        this.fragment = qALandingFragment;
        this.viewModel = subscribeForFullAccessState;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                SubscribeForFullAccessState subscribeForFullAccessState = this.viewModel;
                // getClass() throws NullPointerException when the view model is null. A missing
                // view model therefore fails before onAskClicked is reached.
                subscribeForFullAccessState.getClass();
                this.fragment.onAskClicked(false, subscribeForFullAccessState.isSubscriptionInDunningState);
                return;
            }
            default: {
                SubscribeForFullAccessState subscribeForFullAccessState = this.viewModel;
                subscribeForFullAccessState.getClass();
                this.fragment.onAskClicked(false, subscribeForFullAccessState.isSubscriptionInDunningState);
                return;
            }
        }
    }
}
