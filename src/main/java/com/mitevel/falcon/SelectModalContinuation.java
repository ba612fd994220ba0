/*
 * Resumes ModalDisplayManager.selectModalToShow after a suspension: invokeSuspend stores the
 * delivered value in result, sets label's top bit to mark a resume, and calls the method again
 * with null arguments and this continuation, which carries five saved objects.
 */
package com.mitevel.falcon;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SelectModalContinuation extends ContinuationImpl {
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    Object L$4;
    Object result;
    final ModalDisplayManager this$0;
    int label;

    public SelectModalContinuation(ModalDisplayManager modalDisplayManager, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = modalDisplayManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.selectModalToShow(null, null, this);
    }
}
