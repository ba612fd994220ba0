/*
 * Starts a coroutine in the captured scope on each call, running one of two coroutine bodies, both
 * of which receive the stored action. invoke returns right after launch and does not wait for the
 * coroutine.
 */
package com.mitevel.mitevel.ui.profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchCoroutineAction implements Function0 {
   public final int variant;
   public final CoroutineScope scope;
   public final Function0 onAction;

   public LaunchCoroutineAction(CoroutineScope scope, Function0 onAction, int variant) {
      this.variant = variant;
      this.scope = scope;
      this.onAction = onAction;
   }

   @Override
   public final Object invoke() {
      // Variant 0 launches BackPressedCoroutine and any other value launches
      // BackPressedDelegateCoroutine, the reverse of ResetAndLaunch's mapping. Both use the
      // default start and add no context beyond the scope's own.
      switch (this.variant) {
         case 0:
            {
               BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BackPressedCoroutine(this.onAction, null));
               return Unit.INSTANCE;
            }
         default:
            {
               BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BackPressedDelegateCoroutine(this.onAction, null));
               return Unit.INSTANCE;
            }
      }
   }
}
