package com.mitevel.mitevel.DataSource.Remote;

public final class GetSimilarQuestionsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   int label;
   Object result;
   final SearchRemoteDataSource outer;

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // The sign bit flags a resume so that getSimilarQuestions continues from this frame's
      // saved label.
      this.label |= Integer.MIN_VALUE;
      return this.outer.getSimilarQuestions(null, this);
   }

   public GetSimilarQuestionsContinuation(SearchRemoteDataSource outer, kotlin.coroutines.Continuation $completion) {
      super($completion);
      this.outer = outer;
   }
}
