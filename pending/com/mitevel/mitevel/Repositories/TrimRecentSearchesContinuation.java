/*
 * Continuation for a suspended trimRecentSearches call; invokeSuspend stores the resumed value,
 * ORs Integer.MIN_VALUE into label and calls trimRecentSearches again with this object.
 */
package com.mitevel.mitevel.Repositories;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspension state of UserRepository.trimRecentSearches. */
public final class TrimRecentSearchesContinuation extends ContinuationImpl {
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final UserRepository this$0;

    public TrimRecentSearchesContinuation(UserRepository userRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = userRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR leaves the other bits of label as they were.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.trimRecentSearches(null, this);
    }
}
