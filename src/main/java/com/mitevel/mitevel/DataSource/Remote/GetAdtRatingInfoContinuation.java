/*
 * Kotlin continuation for RatingRemoteSource.getAdtRatingInfo: outer is the instance re-entered on
 * resume, result receives the awaited value and label records the step the method had reached.
 */
package com.mitevel.mitevel.DataSource.Remote;

public final class GetAdtRatingInfoContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   int label;
   Object result;
   final RatingRemoteSource outer;

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      return this.outer.getAdtRatingInfo(0L, false, 0L, this);
   }

   public GetAdtRatingInfoContinuation(RatingRemoteSource outer, kotlin.coroutines.Continuation $completion) {
      super($completion);
      this.outer = outer;
   }
}
