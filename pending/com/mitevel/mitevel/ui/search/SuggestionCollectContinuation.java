package com.mitevel.mitevel.ui.search;

/**
 * Resumable frame for a suspend call on PaginationFlowCollector.
 */
public final class SuggestionCollectContinuation extends coroutinebase.ContinuationBase {
    int label;
    Object result;
    Object savedState;
    final PaginationFlowCollector collector;

    public SuggestionCollectContinuation(PaginationFlowCollector paginationFlowCollector, coroutine.Continuation2 continuation2) {
        super(continuation2);
        this.collector = paginationFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks this frame as being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.collector.j(null, this);
    }
}
