/*
 * Resumes fetchUserInformationByEmail after it suspends: invokeSuspend puts the resumed value in
 * result, sets the sign bit of label and calls the method again with this continuation.
 */
package com.mitevel.mitevel.Repositories;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspension state of UserRepository.fetchUserInformationByEmail. */
public final class FetchUserInformationByEmailContinuation extends ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final UserRepository this$0;

    public FetchUserInformationByEmailContinuation(UserRepository userRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = userRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stored before the call so the value is in place when the method runs again.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchUserInformationByEmail(null, this);
    }
}
