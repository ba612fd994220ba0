package com.mitevel.mitevel.DataSource.Remote;

public final class AlphaHContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   int label;
   Object result;
   final DocumentRemoteDataSource outer;

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // The sign bit flags a resume so that submitQuestionRequest continues from this frame's
      // saved label.
      this.label |= Integer.MIN_VALUE;
      return this.outer.submitQuestionRequest(0L, 0L, this);
   }

   public AlphaHContinuation(DocumentRemoteDataSource outer, kotlin.coroutines.Continuation $completion) {
      super($completion);
      this.outer = outer;
   }
}
