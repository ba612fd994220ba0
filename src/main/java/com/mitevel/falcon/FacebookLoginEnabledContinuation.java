/*
 * Resumes FacebookLoginFlag.isFacebookLoginEnabled after a suspension: invokeSuspend stores the
 * delivered value in result, sets label's top bit to mark a resume, and re-enters the method,
 * whose saved locals live in the I$ and L$ fields.
 */
package com.mitevel.falcon;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FacebookLoginEnabledContinuation extends ContinuationImpl {
    int I$0;
    int I$1;
    int I$2;
    Object L$0;
    Object L$1;
    Object result;
    final FacebookLoginFlag this$0;
    int label;

    public FacebookLoginEnabledContinuation(FacebookLoginFlag facebookLoginFlag, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = facebookLoginFlag;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.isFacebookLoginEnabled(this);
    }
}
