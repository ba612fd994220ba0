package com.mitevel.mitevel.DataSource.Remote;

public final class CheckBucketInfoOnServerContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   int label;
   Object result;
   final ABTestRemoteDataSource outer;

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // The sign bit flags a resume so that checkIfBucketInfoIsAvailableOnServer continues from this frame's saved
      // label.
      this.label |= Integer.MIN_VALUE;
      return this.outer.checkIfBucketInfoIsAvailableOnServer(null, this);
   }

   public CheckBucketInfoOnServerContinuation(ABTestRemoteDataSource outer, kotlin.coroutines.Continuation $completion) {
      super($completion);
      this.outer = outer;
   }
}
