/*
 * Resumes ModalDisplayManager.isModalEligible after a suspension: invokeSuspend stores the
 * delivered value in result, sets the top bit of label to mark a resume, and re-enters
 * isModalEligible with this continuation.
 */
package com.mitevel.falcon;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FalconCallContinuation extends ContinuationImpl {
    Object L$0;
    Object L$1;
    Object result;
    final ModalDisplayManager this$0;
    int label;

    public FalconCallContinuation(ModalDisplayManager modalDisplayManager, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = modalDisplayManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.isModalEligible(null, null, this);
    }
}
