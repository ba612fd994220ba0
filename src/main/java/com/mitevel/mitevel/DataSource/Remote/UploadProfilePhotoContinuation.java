/*
 * Resumption frame for UserRemoteSource.uploadProfilePhoto: when the awaited call completes,
 * invokeSuspend stores its result, marks the frame as resumed and re-enters uploadProfilePhoto,
 * which picks up at the saved label.
 */
package com.mitevel.mitevel.DataSource.Remote;

public final class UploadProfilePhotoContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   int label;
   Object result;
   final UserRemoteSource outer;

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      return this.outer.uploadProfilePhoto(null, this);
   }

   public UploadProfilePhotoContinuation(UserRemoteSource outer, kotlin.coroutines.Continuation $completion) {
      super($completion);
      this.outer = outer;
   }
}
