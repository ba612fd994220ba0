/*
 * Resumes a suspended getSavedDocuments call: invokeSuspend records the resumed value, marks label
 * with its sign bit and calls getSavedDocuments again, handing over this object.
 */
package com.mitevel.mitevel.Repositories;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspension state of SavedContentRepository.getSavedDocuments. */
public final class GetSavedDocumentsContinuation extends ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final SavedContentRepository outer;

    public GetSavedDocumentsContinuation(SavedContentRepository savedContentRepository, ContinuationImpl continuation) {
        super(continuation);
        // The repository kept here, under the name outer, is where invokeSuspend sends the call.
        this.outer = savedContentRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.outer.getSavedDocuments(null, 0, 0, this);
    }
}
