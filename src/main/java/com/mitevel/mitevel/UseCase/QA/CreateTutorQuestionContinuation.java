/*
 * Holds a suspended createTutorQuestion call's state: label marks the resume point, result carries
 * the delivered value, and outer is the use case re-entered with this object.
 */
package com.mitevel.mitevel.UseCase.QA;

/**
 * Resumes createTutorQuestion, keeping one object in L$0 across the suspension.
 */
public final class CreateTutorQuestionContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final CreateTutorQuestionUseCase outer;

    public CreateTutorQuestionContinuation(CreateTutorQuestionUseCase useCase, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.outer = useCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The first argument is null here; on resumption the call reads its state from this
        // object, such as L$0.
        return this.outer.createTutorQuestion(null, this);
    }
}
