/*
 * Keeps the suspended position of UsernameReadyFilter.emit: label is the resume point, result the
 * resumed value, and savedArgument and savedState what emit holds across the pause. invokeSuspend
 * re-enters emit with this object.
 */
package com.mitevel.mitevel.ui.search;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FilterCollectContinuation extends ContinuationImpl {
    int label;
    Object result;
    Object savedArgument;
    Object savedState;
    final UsernameReadyFilter filter;

    public FilterCollectContinuation(UsernameReadyFilter usernameReadyFilter, kotlin.coroutines.Continuation continuation2) {
        super(continuation2);
        this.filter = usernameReadyFilter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.filter.emit(null, this);
    }
}
