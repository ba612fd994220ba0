/*
 * Re-runs one onboarding step's composable when Compose restarts its scope. The constructor
 * captures the item, the two offsets, the result callback and the caller's changed flags, and
 * invoke passes them, with the composer it is given, to Y_2.d.
 */
package com.mitevel.mitevel.ui.onboarding;


import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import com.braintreepayments.api.Y_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OnboardingStepContent implements Function2 {
   public final OnboardingItem config;
   public final float startOffset;
   public final float endOffset;
   public final Function1 onResult;
   public final int changedFlags;

   public OnboardingStepContent(OnboardingItem config, float startOffset, float endOffset, Function1 onResult, int changedFlags) {
      this.config = config;
      this.startOffset = startOffset;
      this.endOffset = endOffset;
      this.onResult = onResult;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      Composer composer = (Composer) composerArg;
      ((Integer) changed).intValue();
      // The restart's own changed argument is unboxed but not used. Instead, the flags recorded at
      // the original call, with the lowest bit forced on, are normalized by updateChangedFlags.
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      Y_2.d(this.config, this.startOffset, this.endOffset, this.onResult, composer, flags);
      return Unit.INSTANCE;
   }
}
