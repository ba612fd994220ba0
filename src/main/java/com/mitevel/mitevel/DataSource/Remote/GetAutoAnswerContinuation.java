/*
 * Holds the suspended state of QARemoteDataSource.getAutoAnswer; invokeSuspend saves the value it
 * is resumed with, sets the resume flag in label and calls getAutoAnswer again with this frame.
 */
package com.mitevel.mitevel.DataSource.Remote;

public final class GetAutoAnswerContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   int label;
   Object result;
   final QARemoteDataSource outer;

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      return this.outer.getAutoAnswer(0L, this);
   }

   public GetAutoAnswerContinuation(QARemoteDataSource outer, kotlin.coroutines.Continuation $completion) {
      super($completion);
      this.outer = outer;
   }
}
