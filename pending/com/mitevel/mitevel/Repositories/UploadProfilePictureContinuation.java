/*
 * Resumes uploadProfilePicture after a suspension by storing the value it is resumed with, setting
 * the sign bit of label and calling uploadProfilePicture again with this continuation.
 */
package com.mitevel.mitevel.Repositories;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspension state of UserRepository.uploadProfilePicture. */
public final class UploadProfilePictureContinuation extends ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final UserRepository this$0;

    public UploadProfilePictureContinuation(UserRepository userRepository, ContinuationImpl continuation) {
        super(continuation);
        // Ties the continuation to the repository whose method it resumes.
        this.this$0 = userRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.uploadProfilePicture(null, this);
    }
}
