/*
 * The no-argument callback form of the action in StateChangeClickListener. It reads isUserLoggedIn
 * and isSubscriptionInDunningState from the state, passes them to the fragment's onAskClicked, and
 * returns Unit.INSTANCE. Both kinds behave the same.
 */
package com.mitevel.mitevel.Fragments.AAQ.QALandingPage;

import com.mitevel.mitevel.ViewModels.SubscribeToViewAnswerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateChangeFunction implements Function0 {
    public final int kind;

    public final QALandingFragment fragment;
    public final SubscribeToViewAnswerState state;

    public StateChangeFunction(QALandingFragment qALandingFragment, SubscribeToViewAnswerState subscribeToViewAnswerState, int kind) {
        this.kind = kind;
        this.fragment = qALandingFragment;
        this.state = subscribeToViewAnswerState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                SubscribeToViewAnswerState subscribeToViewAnswerState = this.state;
                // Both flags are copied into locals before the fragment is touched, so they hold
                // the state's values at invoke time.
                boolean isUserLoggedIn = subscribeToViewAnswerState.isUserLoggedIn;
                boolean isInDunningState = subscribeToViewAnswerState.isSubscriptionInDunningState;
                QALandingFragment qALandingFragment = this.fragment;
                // getClass() throws NullPointerException if the fragment reference is null, so
                // onAskClicked is never reached in that case.
                qALandingFragment.getClass();
                qALandingFragment.onAskClicked(isUserLoggedIn, isInDunningState);
                return Unit.INSTANCE;
            }
            default: {
                SubscribeToViewAnswerState subscribeToViewAnswerState = this.state;
                boolean isUserLoggedIn = subscribeToViewAnswerState.isUserLoggedIn;
                boolean isInDunningState = subscribeToViewAnswerState.isSubscriptionInDunningState;
                QALandingFragment qALandingFragment = this.fragment;
                qALandingFragment.getClass();
                qALandingFragment.onAskClicked(isUserLoggedIn, isInDunningState);
                return Unit.INSTANCE;
            }
        }
    }
}
