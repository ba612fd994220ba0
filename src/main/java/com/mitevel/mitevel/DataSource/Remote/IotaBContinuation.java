package com.mitevel.mitevel.DataSource.Remote;

public final class IotaBContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   int label;
   Object result;
   final AppConfigRemoteSource outer;

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // The sign bit flags a resume so that fetchVersionInfo continues from this frame's saved label.
      this.label |= Integer.MIN_VALUE;
      return this.outer.fetchVersionInfo(this);
   }

   public IotaBContinuation(AppConfigRemoteSource outer, kotlin.coroutines.Continuation $completion) {
      super($completion);
      this.outer = outer;
   }
}
