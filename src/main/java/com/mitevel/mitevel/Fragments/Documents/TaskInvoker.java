/*
 * Defers a call on a DocumentQuestionFragment until invoked, then passes it the stored long and
 * returns Unit. Case 0 launches SMS verification. Any other caseId checks the subscription and
 * unlocks with the source tag "outOfCreditsCTA".
 */
package com.mitevel.mitevel.Fragments.Documents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * caseId 0 and 1 (the callers' values) cast target to DocumentQuestionFragment.
 */
public final class TaskInvoker implements Function0 {
    public final Object target;
    public final int caseId;
    public final long value;

    public TaskInvoker(Object obj, int i, long j) {
        this.caseId = i;
        this.target = obj;
        this.value = j;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                ((DocumentQuestionFragment) this.target).launchSmsVerification(this.value);
                return Unit.INSTANCE;
            default:
                ((DocumentQuestionFragment) this.target).checkSubscriptionAndUnlock(this.value, "outOfCreditsCTA");
                return Unit.INSTANCE;
        }
    }
}
