/*
 * Lets launchBillingFlow2 resume after a suspension: invokeSuspend stores the resumed value in
 * result, sets the top bit of label, and re-enters the static launchBillingFlow2 with the captured
 * launcher, two nulls and this continuation. A BillingResponseException from that call propagates
 * out of invokeSuspend.
 */
package com.mitevel.mitevel.UseCase.payment;

/**
 * Resumes launchBillingFlow2 on the launcher held in outer, keeping three objects across
 * suspensions.
 */
public final class PaymentStepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object L$0;
    Object L$1;
    Object L$2;
    int label;
    Object result;
    final BillingFlowLauncher outer;

    public PaymentStepContinuation(BillingFlowLauncher launcher, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.outer = launcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws com.mitevel.mitevel.Utils.BillingV2.BillingResponseException {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return BillingFlowLauncher.launchBillingFlow2(this.outer, null, null, this);
    }
}
