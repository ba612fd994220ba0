/*
 * Resumption frame for ApiCalls.callApi: on resume it stores the awaited value in result, sets the
 * sign bit of label, then calls callApi again with itself.
 */
package com.mitevel.mitevel.Common;

public final class SuspendResultContinuation extends coroutineimpl.SuspendFrame {
   int label;
   Object result;

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      return ApiCalls.callApi(null, this);
   }

   public SuspendResultContinuation(coroutine.Resumable $completion) {
      super($completion);
   }
}
