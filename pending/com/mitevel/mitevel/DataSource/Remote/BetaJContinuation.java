package com.mitevel.mitevel.DataSource.Remote;

public final class BetaJContinuation extends coroutineimpl.SuspendFrame {
   int label;
   Object result;
   final QARemoteDataSource outer;

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // The sign bit flags a resume so that getWorkflowStates continues from this frame's saved
      // label.
      this.label |= Integer.MIN_VALUE;
      return this.outer.getWorkflowStates(null, this);
   }

   public BetaJContinuation(QARemoteDataSource outer, coroutineimpl.SuspendFrame $completion) {
      super($completion);
      this.outer = outer;
   }
}
