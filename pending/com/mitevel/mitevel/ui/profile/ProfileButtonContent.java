/*
 * Supplies the body of a profile text button in one of two variants. On each composition it first
 * checks whether the runtime allows skipping. If not, it remembers a ResetAndLaunch click handler
 * keyed on the visibility state, the coroutine scope and the action, then draws a TextButton with
 * a fixed content slot. Variant 0 pairs a handler of variant 0 with the primary content, and any
 * other value pairs a handler of variant 1 with the secondary content.
 */
package com.mitevel.mitevel.ui.profile;


import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProfileButtonContent implements Function2 {
   public final int variant;
   public final MutableState visibleState;
   public final kotlinx.coroutines.CoroutineScope scope;
   public final Function0 onAction;

   public ProfileButtonContent(MutableState visibleState, kotlinx.coroutines.CoroutineScope scope, Function0 onAction, int variant) {
      this.variant = variant;
      this.visibleState = visibleState;
      this.scope = scope;
      this.onAction = onAction;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      switch (this.variant) {
         case 0:
            {
               Composer composer = (Composer) composerArg;
               // Skipping happens only when the low two bits of changed equal 2 and the composer
               // reports that it may skip; otherwise the button is composed.
               if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
                  Composer composerImpl = (Composer) composer;
                  // Each branch opens a replace group under its own key, so the two variants keep
                  // separate remembered slots. The group must be closed with endReplaceGroup
                  // before the button is drawn.
                  composerImpl.startReplaceGroup(1801012022);
                  MutableState visibleState = this.visibleState;
                  // The three inputs are combined with a non-short-circuit |. Every changed call
                  // therefore runs and records its current value, even after an earlier one has
                  // already reported a change.
                  boolean inputsChanged = composerImpl.changed(visibleState);
                  kotlinx.coroutines.CoroutineScope scope = this.scope;
                  inputsChanged = inputsChanged | composerImpl.changedInstance(scope);
                  Function0 onAction = this.onAction;
                  inputsChanged = inputsChanged | composerImpl.changed(onAction);
                  Object remembered = composerImpl.rememberedValue();
                  // Rebuild the click handler only when an input changed or nothing is remembered yet.
                  if (inputsChanged || remembered == Composer.Companion.getEmpty()) {
                     // In this branch the handler is a ResetAndLaunch of variant 0, which clears
                     // the state and launches BackPressedDelegateCoroutine.
                     remembered = new ResetAndLaunch(visibleState, scope, onAction, 0);
                     composerImpl.updateRememberedValue(remembered);
                  }

                  Function0 onClick = (Function0) remembered;
                  composerImpl.endReplaceGroup();
                  // The nulls and false fill TextButton's optional parameters, and the two
                  // trailing integers are flag values passed as given.
                  ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, BundleSlot.primaryButtonContent, composerImpl, 805306368, 510);
                  return Unit.INSTANCE;
               } else {
                  // Even when skipping, skipToGroupEnd is needed so the composer moves past this
                  // group's stored slots.
                  composer.skipToGroupEnd();
                  return Unit.INSTANCE;
               }
            }
         default:
            {
               Composer composer = (Composer) composerArg;
               if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
                  Composer composerImpl = (Composer) composer;
                  composerImpl.startReplaceGroup(302115053);
                  MutableState visibleState = this.visibleState;
                  boolean inputsChanged = composerImpl.changed(visibleState);
                  kotlinx.coroutines.CoroutineScope scope = this.scope;
                  inputsChanged = inputsChanged | composerImpl.changedInstance(scope);
                  Function0 onAction = this.onAction;
                  inputsChanged = inputsChanged | composerImpl.changed(onAction);
                  Object remembered = composerImpl.rememberedValue();
                  // Rebuild the click handler only when an input changed or nothing is remembered yet.
                  if (inputsChanged || remembered == Composer.Companion.getEmpty()) {
                     // The default branch builds a handler of variant 1, which launches
                     // BackPressedCoroutine instead.
                     remembered = new ResetAndLaunch(visibleState, scope, onAction, 1);
                     composerImpl.updateRememberedValue(remembered);
                  }

                  Function0 onClick = (Function0) remembered;
                  composerImpl.endReplaceGroup();
                  ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, BundleSlot.secondaryButtonContent, composerImpl, 805306368, 510);
                  return Unit.INSTANCE;
               } else {
                  composer.skipToGroupEnd();
                  return Unit.INSTANCE;
               }
            }
      }
   }
}
