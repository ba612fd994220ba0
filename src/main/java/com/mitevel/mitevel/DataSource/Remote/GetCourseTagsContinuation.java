/*
 * Resumption frame for CoursesRemoteSource.getCourseTags: when the awaited call completes,
 * invokeSuspend stores its result, marks the frame as resumed and re-enters getCourseTags, which
 * picks up at the saved label.
 */
package com.mitevel.mitevel.DataSource.Remote;

public final class GetCourseTagsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   int label;
   Object result;
   final CoursesRemoteSource outer;

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      return this.outer.getCourseTags(null, null, 0L, this);
   }

   public GetCourseTagsContinuation(CoursesRemoteSource outer, kotlin.coroutines.Continuation $completion) {
      super($completion);
      this.outer = outer;
   }
}
