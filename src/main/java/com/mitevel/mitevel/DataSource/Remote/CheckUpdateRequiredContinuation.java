/*
 * Holds the suspended state of AppConfigRemoteSource.checkUpdateRequired; invokeSuspend saves the
 * value it is resumed with, sets the resume flag in label and calls checkUpdateRequired again with
 * this frame.
 */
package com.mitevel.mitevel.DataSource.Remote;

public final class CheckUpdateRequiredContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   int label;
   Object result;
   final AppConfigRemoteSource outer;

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      return this.outer.checkUpdateRequired(null, this);
   }

   public CheckUpdateRequiredContinuation(AppConfigRemoteSource outer, kotlin.coroutines.Continuation $completion) {
      super($completion);
      this.outer = outer;
   }
}
