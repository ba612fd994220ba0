/*
 * Resumption frame for RatingRemoteSource.getPpoRatingInfo: when the awaited call completes,
 * invokeSuspend stores its result, marks the frame as resumed and re-enters getPpoRatingInfo,
 * which picks up at the saved label.
 */
package com.mitevel.mitevel.DataSource.Remote;

public final class GetPpoRatingInfoContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   int label;
   Object result;
   final RatingRemoteSource outer;

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      return this.outer.getPpoRatingInfo(null, 0L, this);
   }

   public GetPpoRatingInfoContinuation(RatingRemoteSource outer, kotlin.coroutines.Continuation $completion) {
      super($completion);
      this.outer = outer;
   }
}
