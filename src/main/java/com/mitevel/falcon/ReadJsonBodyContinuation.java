/*
 * Resumes the top-level HttpUtilsKt.readJsonBody after a suspension: invokeSuspend records the
 * delivered value, sets label's top bit to mark a resume, and re-enters readJsonBody with a null
 * first argument and this continuation.
 */
package com.mitevel.falcon;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadJsonBodyContinuation extends ContinuationImpl {
    Object L$0;
    int label;
    Object result;

    public ReadJsonBodyContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return HttpUtilsKt.readJsonBody(null, this);
    }
}
