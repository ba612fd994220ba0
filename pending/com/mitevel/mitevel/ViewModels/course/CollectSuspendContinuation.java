package com.mitevel.mitevel.ViewModels.course;

import continuation.Continuation2;
import suspension.ContinuationFrame;

/**
 * Resumable frame for SearchResultMapper.emit; keeps the spilled value, label and last result
 * between suspensions.
 */
public final class CollectSuspendContinuation extends ContinuationFrame {

    Object spilledValue;
    int label;
    Object result;
    final SearchResultMapper mapper;

    public CollectSuspendContinuation(SearchResultMapper mapper, Continuation2 continuation) {
        super(continuation);

        this.mapper = mapper;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // the sign bit marks the state machine as resumed
        this.label = (this.label | 0x80000000);
        return mapper.emit(null, this);
    }
}
