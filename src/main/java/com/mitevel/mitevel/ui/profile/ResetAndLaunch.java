/*
 * Clears a shared boolean Compose state and then starts a coroutine in the captured scope that
 * receives the stored action. ProfileButtonContent remembers one of these per button, building
 * variant 0 for the primary button and variant 1 for the secondary one.
 */
package com.mitevel.mitevel.ui.profile;


import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetAndLaunch implements Function0 {
   public final int variant;
   public final MutableState visibleState;
   public final kotlinx.coroutines.CoroutineScope scope;
   public final Function0 onAction;

   public ResetAndLaunch(MutableState visibleState, kotlinx.coroutines.CoroutineScope scope, Function0 onAction, int variant) {
      this.variant = variant;
      this.visibleState = visibleState;
      this.scope = scope;
      this.onAction = onAction;
   }

   @Override
   public final Object invoke() {
      // Variant 0 uses BackPressedDelegateCoroutine; every other value uses
      // BackPressedCoroutine.
      switch (this.variant) {
         case 0:
            {
               // The state is set to false before launch, so it is already cleared when the
               // coroutine starts. invoke returns without waiting for the coroutine.
               this.visibleState.setValue(Boolean.FALSE);
               BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BackPressedDelegateCoroutine(this.onAction, null));
               return Unit.INSTANCE;
            }
         default:
            {
               this.visibleState.setValue(Boolean.FALSE);
               BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BackPressedCoroutine(this.onAction, null));
               return Unit.INSTANCE;
            }
      }
   }
}
