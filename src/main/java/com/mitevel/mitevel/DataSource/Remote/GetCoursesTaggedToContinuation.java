/*
 * Holds the suspended state of CoursesRemoteSource.getCoursesTaggedTo; invokeSuspend saves the
 * value it is resumed with, sets the resume flag in label and calls getCoursesTaggedTo again with
 * this frame.
 */
package com.mitevel.mitevel.DataSource.Remote;

public final class GetCoursesTaggedToContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   int label;
   Object result;
   final CoursesRemoteSource outer;

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      return this.outer.getCoursesTaggedTo(null, null, 0L, this);
   }

   public GetCoursesTaggedToContinuation(CoursesRemoteSource outer, kotlin.coroutines.Continuation $completion) {
      super($completion);
      this.outer = outer;
   }
}
