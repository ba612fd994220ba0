package com.mitevel.mitevel.DataSource.Remote;

public final class EpsilonAContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   int label;
   Object result;
   final SearchRemoteSource outer;

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // The sign bit flags a resume so that extractOcrText continues from this frame's saved
      // label.
      this.label |= Integer.MIN_VALUE;
      return this.outer.extractOcrText(null, this);
   }

   public EpsilonAContinuation(SearchRemoteSource outer, kotlin.coroutines.Continuation $completion) {
      super($completion);
      this.outer = outer;
   }
}
