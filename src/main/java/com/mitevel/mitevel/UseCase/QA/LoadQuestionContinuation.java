/*
 * Holds the state of a suspended GetQuestionUseCase3.loadQuestion call; invokeSuspend stores the
 * incoming result and re-enters loadQuestion with this continuation.
 */
package com.mitevel.mitevel.UseCase.QA;

public final class LoadQuestionContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    long J$0;
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final GetQuestionUseCase3 outer;

    public LoadQuestionContinuation(GetQuestionUseCase3 useCase, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.outer = useCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit set here marks a resumption for the re-entered loadQuestion, per the
        // coroutine convention.
        this.label |= Integer.MIN_VALUE;
        return this.outer.loadQuestion(false, 0L, this);
    }
}
