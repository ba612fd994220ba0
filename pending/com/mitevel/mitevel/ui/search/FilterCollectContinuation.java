package com.mitevel.mitevel.ui.search;

/**
 * Resumable frame for a suspend call on UsernameReadyFilter; the fields keep its progress across
 * suspensions.
 */
public final class FilterCollectContinuation extends coroutinebase.ContinuationBase {
    int label;
    Object result;
    Object savedArgument;
    Object savedState;
    final UsernameReadyFilter filter;

    public FilterCollectContinuation(UsernameReadyFilter usernameReadyFilter, coroutine.Continuation2 continuation2) {
        super(continuation2);
        this.filter = usernameReadyFilter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks this frame as being resumed rather than freshly created.
        this.label |= Integer.MIN_VALUE;
        return this.filter.j(null, this);
    }
}
