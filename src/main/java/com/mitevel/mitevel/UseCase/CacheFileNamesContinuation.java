/*
 * Holds a suspended cacheFileNames call's state: label marks where to resume, result carries the
 * delivered value, and outer is the use case re-entered.
 */
package com.mitevel.mitevel.UseCase;

/**
 * Resumes a suspended cacheFileNames call; L$0 keeps one value across the suspension.
 */
public final class CacheFileNamesContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final FileNamesUseCase outer;

    public CacheFileNamesContinuation(FileNamesUseCase useCase, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.outer = useCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Passes this object back, so the call continues from its saved state instead of starting
        // anew.
        return this.outer.cacheFileNames(this);
    }
}
