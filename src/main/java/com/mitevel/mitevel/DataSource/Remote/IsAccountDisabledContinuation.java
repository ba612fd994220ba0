/*
 * Kotlin continuation for UserRemoteSource.isAccountDisabled: outer is the instance re-entered on
 * resume, result receives the awaited value and label records the step the method reached.
 */
package com.mitevel.mitevel.DataSource.Remote;

public final class IsAccountDisabledContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   int label;
   Object result;
   final UserRemoteSource outer;

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      return this.outer.isAccountDisabled(this);
   }

   public IsAccountDisabledContinuation(UserRemoteSource outer, kotlin.coroutines.Continuation $completion) {
      super($completion);
      this.outer = outer;
   }
}
