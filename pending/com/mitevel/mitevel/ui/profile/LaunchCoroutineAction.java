package com.mitevel.mitevel.ui.profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Starts a coroutine in the given scope and hands it onAction.
 */
public final class LaunchCoroutineAction implements Function0 {
   public final int variant;
   public final kotlinx.coroutines.C_2 scope;
   public final Function0 onAction;

   public LaunchCoroutineAction(kotlinx.coroutines.C_2 scope, Function0 onAction, int variant) {
      this.variant = variant;
      this.scope = scope;
      this.onAction = onAction;
   }

   @Override
   public final Object invoke() {
      // Variant 0 starts BackPressedCoroutine and any other value starts
      // SecondaryBackPressedCoroutine. Both calls pass two nulls and 3.
      switch (this.variant) {
         case 0:
            {
               kotlinx.coroutines.F_2.A(this.scope, null, null, new BackPressedCoroutine(this.onAction, null), 3);
               return Unit.INSTANCE;
            }
         default:
            {
               kotlinx.coroutines.F_2.A(this.scope, null, null, new SecondaryBackPressedCoroutine(this.onAction, null), 3);
               return Unit.INSTANCE;
            }
      }
   }
}
