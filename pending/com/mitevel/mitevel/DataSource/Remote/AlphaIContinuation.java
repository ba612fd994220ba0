/*
 * Resumption frame for DocumentRemoteDataSource.fetchAiAnswer: when the awaited call completes,
 * invokeSuspend stores its result, marks the frame as resumed and re-enters fetchAiAnswer, which
 * picks up at the saved label.
 */
package com.mitevel.mitevel.DataSource.Remote;

public final class AlphaIContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   int label;
   Object result;
   final DocumentRemoteDataSource outer;

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      return this.outer.fetchAiAnswer(0L, null, false, null, this);
   }

   public AlphaIContinuation(DocumentRemoteDataSource outer, kotlin.coroutines.Continuation $completion) {
      super($completion);
      this.outer = outer;
   }
}
