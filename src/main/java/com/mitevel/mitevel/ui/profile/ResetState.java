/*
 * Resets two pieces of shared Compose state in one call, setting the boolean state to false and
 * the integer counter to 0. Both variants make exactly the same writes in the same order.
 */
package com.mitevel.mitevel.ui.profile;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetState implements Function0 {
   public final int variant;
   public final MutableState visibleState;
   public final MutableIntState counter;

   public ResetState(MutableState visibleState, MutableIntState counter, int variant) {
      this.variant = variant;
      this.visibleState = visibleState;
      this.counter = counter;
   }

   @Override
   public final Object invoke() {
      switch (this.variant) {
         case 0:
            {
               // Repeated calls are harmless: each one leaves the flag false and the counter at 0,
               // whatever they held before.
               this.visibleState.setValue(Boolean.FALSE);
               this.counter.setIntValue(0);
               return Unit.INSTANCE;
            }
         default:
            {
               this.visibleState.setValue(Boolean.FALSE);
               this.counter.setIntValue(0);
               return Unit.INSTANCE;
            }
      }
   }
}
