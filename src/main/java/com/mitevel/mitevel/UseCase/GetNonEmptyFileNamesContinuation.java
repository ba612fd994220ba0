/*
 * Resumes FileNamesUseCase.getNonEmptyFileNames after a suspension; with no state fields beyond
 * label and result, it only saves the result and re-enters.
 */
package com.mitevel.mitevel.UseCase;

public final class GetNonEmptyFileNamesContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    int label;
    Object result;
    final FileNamesUseCase outer;

    public GetNonEmptyFileNamesContinuation(FileNamesUseCase useCase, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.outer = useCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // By the coroutine convention, the sign bit tells getNonEmptyFileNames it is resuming.
        this.label |= Integer.MIN_VALUE;
        return this.outer.getNonEmptyFileNames(this);
    }
}
