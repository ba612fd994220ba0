/*
 * State object for a suspended getRating call; invokeSuspend records the resumed value, flags
 * label and re-enters getRating with itself.
 */
package com.mitevel.mitevel.Repositories;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspension state of RatingRepository.getRating. */
public final class GetRatingContinuation extends ContinuationImpl {
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final RatingRepository this$0;

    public GetRatingContinuation(RatingRepository ratingRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = ratingRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is the Kotlin coroutine marker that this call resumes an existing frame.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getRating(null, this);
    }
}
