/*
 * Continuation object for DocumentCacheUseCase.fetchAndCacheDocument; when the Kotlin runtime
 * resumes it, the result is saved and the method runs again with this continuation.
 */
package com.mitevel.mitevel.UseCase.Document;

public final class DocumentLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    long J$0;
    Object L$0;
    int label;
    Object result;
    final DocumentCacheUseCase outer;

    public DocumentLoadContinuation(DocumentCacheUseCase useCase, kotlin.coroutines.Continuation completion) {
        super(completion);
        outer = useCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flagging label with the sign bit follows the coroutine convention for a resumed call.
        label |= Integer.MIN_VALUE;
        return outer.fetchAndCacheDocument(0L, this);
    }
}
