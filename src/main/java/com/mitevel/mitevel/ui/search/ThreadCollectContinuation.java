/*
 * Saves where SearchIdAvailableLogger.emit suspended: label holds the resume point, result the
 * value it resumed with, savedState the data emit keeps. invokeSuspend re-enters emit, passing
 * false and this continuation.
 */
package com.mitevel.mitevel.ui.search;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ThreadCollectContinuation extends ContinuationImpl {
    int label;
    Object result;
    Object savedState;
    final SearchIdAvailableLogger logger;

    public ThreadCollectContinuation(SearchIdAvailableLogger searchIdAvailableLogger, kotlin.coroutines.Continuation continuation2) {
        super(continuation2);
        this.logger = searchIdAvailableLogger;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.logger.emit(false, this);
    }
}
