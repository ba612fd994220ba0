/*
 * Resumes syncQAState after suspension; unlike the other continuations here it has no L$ fields,
 * only label and result, and invokeSuspend re-enters syncQAState with itself after flagging label.
 */
package com.mitevel.mitevel.Repositories;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspension state of QuestionRepository.syncQAState. */
public final class SyncQAStateContinuation extends ContinuationImpl {
    int label;
    Object result;
    final QuestionRepository this$0;

    public SyncQAStateContinuation(QuestionRepository questionRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = questionRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.syncQAState(this);
    }
}
