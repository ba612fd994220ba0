/*
 * Resumes assignBucket after it suspends; besides its L$ fields it has an int I$0, and
 * invokeSuspend saves the resumed value, flags label and re-enters assignBucket with itself.
 */
package com.mitevel.mitevel.Repositories;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspension state of AbTestRepository.assignBucket. */
public final class AssignBucketContinuation extends ContinuationImpl {
    int I$0;
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    Object L$4;
    int label;
    Object result;
    final AbTestRepository outer;

    public AssignBucketContinuation(AbTestRepository abTestRepository, ContinuationImpl continuation) {
        super(continuation);
        // Held as outer rather than this$0; it is the repository invokeSuspend calls back.
        this.outer = abTestRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.outer.assignBucket(null, this);
    }
}
