/*
 * Holds the suspended state of PaymentRemoteDataSource.processPurchase; invokeSuspend saves the
 * value it is resumed with, sets the resume flag in label and calls processPurchase again with
 * this frame.
 */
package com.mitevel.mitevel.DataSource.Remote;

public final class ZetaFetchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   int label;
   Object result;
   final PaymentRemoteDataSource outer;

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      return this.outer.processPurchase(null, null, null, this);
   }

   public ZetaFetchContinuation(PaymentRemoteDataSource outer, kotlin.coroutines.Continuation $completion) {
      super($completion);
      this.outer = outer;
   }
}
