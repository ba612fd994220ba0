/*
 * Holds the suspended position of PaginationFlowCollector.emit: label keeps the resume point,
 * result the value resumed with, savedState what emit kept. invokeSuspend sets label's sign bit,
 * keeping its low bits, then re-enters emit.
 */
package com.mitevel.mitevel.ui.search;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuggestionCollectContinuation extends ContinuationImpl {
    int label;
    Object result;
    Object savedState;
    final PaginationFlowCollector collector;

    public SuggestionCollectContinuation(PaginationFlowCollector paginationFlowCollector, kotlin.coroutines.Continuation continuation2) {
        super(continuation2);
        this.collector = paginationFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
