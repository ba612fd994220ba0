package com.mitevel.mitevel.DataSource.Remote;

public final class GetOCRTextContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   int label;
   Object result;
   final SearchRemoteDataSource outer;

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // The sign bit flags a resume so that getOCRText continues from this frame's saved
      // label.
      this.label |= Integer.MIN_VALUE;
      return this.outer.getOCRText(null, this);
   }

   public GetOCRTextContinuation(SearchRemoteDataSource outer, kotlin.coroutines.Continuation $completion) {
      super($completion);
      this.outer = outer;
   }
}
