/*
 * Continuation for AuthScreensKt.handleGoogleCredential that keeps the resumed result, the label
 * and two saved slots between suspensions. On resume it calls that function again, passing itself.
 */
package com.mitevel.mitevel.ui.authentication;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AuthSuspendContinuation extends ContinuationImpl {
   Object L$0;
   Object L$1;
   int label;
   Object result;

   public AuthSuspendContinuation(Continuation completion) {
      super(completion);
   }

   // Stores the resumed value and re-enters the suspending function.
   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return AuthScreensKt.handleGoogleCredential(null, null, null, false, null, null, this);
   }
}
