/*
 * Restarts the terms and policies screen composable with the action captured at its first call,
 * together with that call's changed and default flags.
 */
package com.mitevel.mitevel.ui.profile;


import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TermsAndPolicesScreenRestart implements Function2 {
   public final Function0 onAction;
   public final int changedFlags;
   public final int defaultFlags;

   /**
    * In this constructor the two flag integers come before the action.
    */
   public TermsAndPolicesScreenRestart(int changedFlags, int defaultFlags, Function0 onAction) {
      this.onAction = onAction;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      Composer composer = (Composer) composerArg;
      ((Number) changed).intValue();
      // The restart's own changed value is unboxed and ignored. The stored flags, with bit 0 set,
      // go through updateChangedFlags, and defaultFlags passes through unchanged.
      TermsAndPolicesScreenKt.TermsAndPolicesScreen(this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
      return Unit.INSTANCE;
   }
}
