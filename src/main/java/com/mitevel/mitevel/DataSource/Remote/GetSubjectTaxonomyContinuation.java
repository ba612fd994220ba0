/*
 * Resumption frame for SchoolRemoteSource.getSubjectTaxonomy: when the awaited call completes,
 * invokeSuspend stores its result, marks the frame as resumed and re-enters getSubjectTaxonomy,
 * which picks up at the saved label.
 */
package com.mitevel.mitevel.DataSource.Remote;

public final class GetSubjectTaxonomyContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   int label;
   Object result;
   final SchoolRemoteSource outer;

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      return this.outer.getSubjectTaxonomy(this);
   }

   public GetSubjectTaxonomyContinuation(SchoolRemoteSource outer, kotlin.coroutines.Continuation $completion) {
      super($completion);
      this.outer = outer;
   }
}
