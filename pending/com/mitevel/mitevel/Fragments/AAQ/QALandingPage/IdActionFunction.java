/*
 * A no-argument callback that reads the question id from the state's questionTabModel and passes
 * it to the fragment's unlockAnswer, then returns Unit.INSTANCE. Both kinds do the same.
 */
package com.mitevel.mitevel.Fragments.AAQ.QALandingPage;

import com.mitevel.mitevel.ViewModels.UnlockToViewAnswerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IdActionFunction implements Function0 {
    public final int kind;

    public final QALandingFragment fragment;
    public final UnlockToViewAnswerState state;

    public IdActionFunction(QALandingFragment qALandingFragment, UnlockToViewAnswerState unlockToViewAnswerState, int kind) {
        this.kind = kind;
        this.fragment = qALandingFragment;
        this.state = unlockToViewAnswerState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // The id is read on each invoke, not at construction. A null questionTabModel or
                // question throws NullPointerException at this point.
                long id = this.state.questionTabModel.question.id;
                this.fragment.unlockAnswer(id);
                return Unit.INSTANCE;
            }
            default: {
                long id = this.state.questionTabModel.question.id;
                this.fragment.unlockAnswer(id);
                return Unit.INSTANCE;
            }
        }
    }
}
