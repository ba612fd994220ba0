/*
 * Resumes the static VerifyCodeViewModel.payForQuestion after a suspension: invokeSuspend saves
 * the delivered value in result, sets label's top bit to mark a resume, and calls payForQuestion
 * with the owning view model and this continuation.
 */
package com.mitevel.mitevel.ui.sms;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SmsStateContinuation extends ContinuationImpl {
    Object L$0;
    Object result;
    final VerifyCodeViewModel this$0;
    int label;

    public SmsStateContinuation(VerifyCodeViewModel verifyCodeViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = verifyCodeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return VerifyCodeViewModel.payForQuestion(this.this$0, this);
    }
}
