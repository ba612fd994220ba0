/*
 * Lets fetchQuestion in QuestionOpenUseCase resume after a suspension: invokeSuspend records the
 * resumed value in result, sets the top bit of label, and calls fetchQuestion again with 0L and
 * this continuation.
 */
package com.mitevel.mitevel.UseCase.QA;

/**
 * Resumes fetchQuestion, keeping a long in J$0 and one object in L$0.
 */
public final class QuestionLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    long J$0;
    Object L$0;
    int label;
    Object result;
    final QuestionOpenUseCase outer;

    public QuestionLoadContinuation(QuestionOpenUseCase useCase, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.outer = useCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.fetchQuestion(0L, this);
    }
}
