/*
 * Kotlin continuation for SchoolRemoteSource.getCourseAutocompleteSuggestions: outer is the
 * instance re-entered on resume, result receives the awaited value, and label records the step
 * that getCourseAutocompleteSuggestions had reached when it suspended.
 */
package com.mitevel.mitevel.DataSource.Remote;

public final class GetCourseAutocompleteSuggestionsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   int label;
   Object result;
   final SchoolRemoteSource outer;

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      return this.outer.getCourseAutocompleteSuggestions(null, null, this);
   }

   public GetCourseAutocompleteSuggestionsContinuation(SchoolRemoteSource outer, kotlin.coroutines.Continuation $completion) {
      super($completion);
      this.outer = outer;
   }
}
