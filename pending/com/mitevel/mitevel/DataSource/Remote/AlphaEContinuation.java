/*
 * Resumption frame for DocumentRemoteDataSource.fetchDocumentPreview: when the awaited call
 * completes, invokeSuspend stores its result, marks the frame as resumed and re-enters
 * fetchDocumentPreview, which picks up at the saved label.
 */
package com.mitevel.mitevel.DataSource.Remote;

public final class AlphaEContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   int label;
   Object result;
   final DocumentRemoteDataSource outer;

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      return this.outer.fetchDocumentPreview(0L, this);
   }

   public AlphaEContinuation(DocumentRemoteDataSource outer, kotlin.coroutines.Continuation $completion) {
      super($completion);
      this.outer = outer;
   }
}
