/*
 * Continuation used when the mapper's emit suspends. On resume it stores the incoming result and
 * sets the label's sign bit. It then calls the mapper's emit again, passing a null value and
 * itself as the continuation.
 */
package com.mitevel.mitevel.ViewModels.course;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class CollectSuspendContinuation extends ContinuationImpl {

    Object spilledValue;
    int label;
    Object result;
    final SearchResultMapper mapper;

    public CollectSuspendContinuation(SearchResultMapper mapper, Continuation continuation) {
        super(continuation);

        this.mapper = mapper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit marks the state machine as resumed
        this.label = (this.label | Integer.MIN_VALUE);
        return mapper.emit(null, this);
    }
}
