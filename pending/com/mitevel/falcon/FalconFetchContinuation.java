/*
 * Resumes ApiClient.fetch after a suspension: invokeSuspend records the delivered value in result,
 * sets label's top bit to mark a resume, and calls fetch again with this continuation.
 */
package com.mitevel.falcon;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FalconFetchContinuation extends ContinuationImpl {
    Object L$0;
    Object result;
    final ApiClient this$0;
    int label;

    public FalconFetchContinuation(ApiClient apiClient, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetch(this);
    }
}
