/*
 * A click handler that passes the state's isUserLoggedIn and isSubscriptionInDunningState flags to
 * the fragment's onAskClicked. Both kinds make the same call.
 */
package com.mitevel.mitevel.Fragments.AAQ.QALandingPage;

import android.view.View;

import com.mitevel.mitevel.ViewModels.SubscribeToViewAnswerState;

public final class StateChangeClickListener implements View.OnClickListener {
    public final int kind;

    public final QALandingFragment fragment;
    public final SubscribeToViewAnswerState state;

    public StateChangeClickListener(QALandingFragment qALandingFragment, SubscribeToViewAnswerState subscribeToViewAnswerState, int kind) {
        this.kind = kind;
        this.fragment = qALandingFragment;
        this.state = subscribeToViewAnswerState;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                SubscribeToViewAnswerState subscribeToViewAnswerState = this.state;
                // Both flags are read at click time. For example, a logged-in user in dunning
                // gives onAskClicked(true, true). A null state throws NullPointerException here.
                this.fragment.onAskClicked(subscribeToViewAnswerState.isUserLoggedIn, subscribeToViewAnswerState.isSubscriptionInDunningState);
                return;
            }
            default: {
                SubscribeToViewAnswerState subscribeToViewAnswerState = this.state;
                this.fragment.onAskClicked(subscribeToViewAnswerState.isUserLoggedIn, subscribeToViewAnswerState.isSubscriptionInDunningState);
                return;
            }
        }
    }
}
