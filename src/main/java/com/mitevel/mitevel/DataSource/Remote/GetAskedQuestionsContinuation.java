/*
 * Resumption frame for QARemoteDataSource.getAskedQuestions: when the awaited call completes,
 * invokeSuspend stores its result, marks the frame as resumed and re-enters getAskedQuestions,
 * which picks up at the saved label.
 */
package com.mitevel.mitevel.DataSource.Remote;

public final class GetAskedQuestionsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   int label;
   Object result;
   final QARemoteDataSource outer;

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      return this.outer.getAskedQuestions(this);
   }

   public GetAskedQuestionsContinuation(QARemoteDataSource outer, kotlin.coroutines.Continuation $completion) {
      super($completion);
      this.outer = outer;
   }
}
