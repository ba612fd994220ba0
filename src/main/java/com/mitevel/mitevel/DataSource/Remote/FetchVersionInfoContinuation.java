package com.mitevel.mitevel.DataSource.Remote;

public final class FetchVersionInfoContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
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

   public FetchVersionInfoContinuation(AppConfigRemoteSource outer, kotlin.coroutines.Continuation $completion) {
      super($completion);
      this.outer = outer;
   }
}
