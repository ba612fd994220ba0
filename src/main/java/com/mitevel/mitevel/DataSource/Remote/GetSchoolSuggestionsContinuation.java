/*
 * Kotlin continuation for SchoolRemoteSource.getSchoolSuggestions: outer is the instance
 * re-entered on resume, result receives the awaited value and label records the step the method
 * had reached.
 */
package com.mitevel.mitevel.DataSource.Remote;

public final class GetSchoolSuggestionsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   int label;
   Object result;
   final SchoolRemoteSource outer;

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      return this.outer.getSchoolSuggestions(null, this);
   }

   public GetSchoolSuggestionsContinuation(SchoolRemoteSource outer, kotlin.coroutines.Continuation $completion) {
      super($completion);
      this.outer = outer;
   }
}
