/*
 * Suspension frame for fetchRemoteUserInformation; resuming stores the delivered value, flags
 * label with Integer.MIN_VALUE and calls the method again with this continuation so it can carry
 * on.
 */
package com.mitevel.mitevel.Repositories;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspension state of UserRepository.fetchRemoteUserInformation. */
public final class FetchRemoteUserInformationContinuation extends ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final UserRepository this$0;

    public FetchRemoteUserInformationContinuation(UserRepository userRepository, ContinuationImpl continuation) {
        super(continuation);
        // Kept so invokeSuspend knows which repository to call back.
        this.this$0 = userRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchRemoteUserInformation(this);
    }
}
