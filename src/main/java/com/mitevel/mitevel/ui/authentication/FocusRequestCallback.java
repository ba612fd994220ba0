package com.mitevel.mitevel.ui.authentication;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The argument passed to invoke is ignored. Every type calls clearFocus(false) on the stored arg0, so type
 * only separates instances.
 */
public final class FocusRequestCallback implements Function1 {
   public final int type;
   public final androidx.compose.ui.focus.FocusManager arg0;

   public FocusRequestCallback(androidx.compose.ui.focus.FocusManager focusManager, int type) {
      this.type = type;
      this.arg0 = focusManager;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.type) {
         case 0:
            this.arg0.clearFocus(false);
            return Unit.INSTANCE;
         case 1:
            this.arg0.clearFocus(false);
            return Unit.INSTANCE;
         default:
            this.arg0.clearFocus(false);
            return Unit.INSTANCE;
      }
   }
}
