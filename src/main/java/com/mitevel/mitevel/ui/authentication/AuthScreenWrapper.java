/*
 * Replays AuthScreensKt.headerSection with the padding, offset state, scale state and view model
 * saved at construction, using the composer given as the first invoke argument.
 */
package com.mitevel.mitevel.ui.authentication;


import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import com.mitevel.mitevel.ViewModels.LoginViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AuthScreenWrapper implements Function2 {
   public final float padding;
   public final MutableState offsetState;
   public final MutableState scaleState;
   public final LoginViewModel viewModel;
   public final int changed;

   public AuthScreenWrapper(float padding, MutableState offsetState, MutableState scaleState, LoginViewModel viewModel, int changed) {
      this.padding = padding;
      this.offsetState = offsetState;
      this.scaleState = scaleState;
      this.viewModel = viewModel;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
      // The saved changed mask gets its low bit set and passes through updateChangedFlags first,
      // and the second invoke argument is ignored.
      int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
      AuthScreensKt.headerSection(padding, this.offsetState, this.scaleState, this.viewModel, composer, updatedChanged);
      return Unit.INSTANCE;
   }
}
