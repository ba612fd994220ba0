/*
 * Resumes a suspended getUserInformation2 call by saving the resumed value, flagging label and
 * calling getUserInformation2 again with this continuation.
 */
package com.mitevel.mitevel.Repositories;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspension state of UserRepository.getUserInformation2. */
public final class GetUserInformationContinuation extends ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final UserRepository this$0;

    public GetUserInformationContinuation(UserRepository userRepository, ContinuationImpl continuation) {
        // The given continuation is the completion resumed when getUserInformation2 finishes.
        super(continuation);
        this.this$0 = userRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getUserInformation2(false, this);
    }
}
