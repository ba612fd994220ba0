/*
 * Records where SearchResultMapper.emit suspended: label holds the resume point, result the value
 * handed back on resume, savedState what emit kept. invokeSuspend stores the value and re-enters
 * emit.
 */
package com.mitevel.mitevel.ui.search;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CourseCollectContinuation extends ContinuationImpl {
    int label;
    Object result;
    Object savedState;
    final SearchResultMapper mapper;

    public CourseCollectContinuation(SearchResultMapper searchResultMapper, kotlin.coroutines.Continuation continuation2) {
        super(continuation2);
        this.mapper = searchResultMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.mapper.emit(null, this);
    }
}
