/*
 * Lets resolveBucketName resume: invokeSuspend stores the value it receives, sets the top bit of
 * label and re-enters resolveBucketName with itself.
 */
package com.mitevel.mitevel.Repositories;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspension state of AbTestRepository.resolveBucketName. */
public final class ResolveBucketNameContinuation extends ContinuationImpl {
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final AbTestRepository outer;

    public ResolveBucketNameContinuation(AbTestRepository abTestRepository, ContinuationImpl continuation) {
        super(continuation);
        // Held as outer rather than this$0; invokeSuspend calls back into this repository.
        this.outer = abTestRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.outer.resolveBucketName(null, this);
    }
}
