package com.mitevel.mitevel.Activities.AICAExperience;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kotlin no-arg callback for AICAExperienceActivity. actionId 0, 1 and 2 all call
 * handleBackPressed. Any other id, negatives included, passes Boolean.FALSE to mutableFlag
 * instead. Every path returns Unit.INSTANCE.
 */
public final class AICAExperienceDismissAction implements Function0 {
    public final int actionId;
    public final AICAExperienceActivity activity;

    public AICAExperienceDismissAction(AICAExperienceActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
            case 1:
            case 2:
                this.activity.handleBackPressed();
                return Unit.INSTANCE;
            default:
                this.activity.getMutableFlag().setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
