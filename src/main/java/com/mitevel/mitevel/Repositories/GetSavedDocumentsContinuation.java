package com.mitevel.mitevel.Repositories;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspension state of SavedContentRepository.getSavedDocuments. */
public final class GetSavedDocumentsContinuation extends ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final SavedContentRepository this$0;

    public GetSavedDocumentsContinuation(SavedContentRepository savedContentRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = savedContentRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resumption, so getSavedDocuments continues from label using
        // saved state rather than the arguments given here.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getSavedDocuments(null, 0, 0, this);
    }
}
