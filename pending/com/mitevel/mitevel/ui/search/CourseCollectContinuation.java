package com.mitevel.mitevel.ui.search;

/**
 * Resumable frame for a suspend call on SearchResultMapper.
 */
public final class CourseCollectContinuation extends coroutinebase.ContinuationBase {
    int label;
    Object result;
    Object savedState;
    final SearchResultMapper mapper;

    public CourseCollectContinuation(SearchResultMapper searchResultMapper, coroutine.Continuation2 continuation2) {
        super(continuation2);
        this.mapper = searchResultMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks this frame as being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.mapper.j(null, this);
    }
}
