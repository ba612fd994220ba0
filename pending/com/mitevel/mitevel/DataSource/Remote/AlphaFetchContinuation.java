/*
 * Holds the suspended state of DocumentRemoteDataSource.fetchDocumentQuestions; invokeSuspend
 * saves the value it is resumed with, sets the resume flag in label and calls
 * fetchDocumentQuestions again with this frame.
 */
package com.mitevel.mitevel.DataSource.Remote;

public final class AlphaFetchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   int label;
   Object result;
   final DocumentRemoteDataSource outer;

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      return this.outer.fetchDocumentQuestions(0L, false, 0, 0, this);
   }

   public AlphaFetchContinuation(DocumentRemoteDataSource outer, kotlin.coroutines.Continuation $completion) {
      super($completion);
      this.outer = outer;
   }
}
