/*
 * Resumes ModalDisplayManager.fetchTermsOfService after a suspension: invokeSuspend keeps the
 * delivered value in result, sets label's top bit to mark a resume, and re-enters the method,
 * whose saved locals sit in the I$ and L$ fields.
 */
package com.mitevel.falcon;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FalconEvaluateContinuation extends ContinuationImpl {
    int I$0;
    int I$1;
    Object L$0;
    Object L$1;
    Object result;
    final ModalDisplayManager this$0;
    int label;

    public FalconEvaluateContinuation(ModalDisplayManager modalDisplayManager, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = modalDisplayManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchTermsOfService(this);
    }
}
