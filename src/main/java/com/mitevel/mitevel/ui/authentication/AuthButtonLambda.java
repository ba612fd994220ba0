/*
 * Draws a button whose label is a ButtonLabelContent built from the stored string and whose click
 * action is a StateResetAction on the stored MutableState. Kind 0 uses action kind 10 and label
 * kind 7, and any other kind uses 11 and 8, each under its own group keys. The click action is
 * remembered and rebuilt only when the state object changes or nothing is remembered yet. When the
 * low two bits of changedArg equal 2 and the composer is skipping, the labeled block is left
 * without drawing.
 */
package com.mitevel.mitevel.ui.authentication;

import com.mitevel.mitevel.ui.compose.ComposeJ;



import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.MutableState;

import com.mitevel.mitevel.ui.Components.ButtonLabelContent;
import com.mitevel.mitevel.ui.Components.StateResetAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AuthButtonLambda implements Function2 {
   public final int kind;
   public final MutableState arg1;
   public final String arg0;

   public AuthButtonLambda(MutableState state, String label, int kind) {
      this.kind = kind;
      this.arg1 = state;
      this.arg0 = label;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      androidx.compose.runtime.Composer composer;
      // break skipped jumps to the final return, so both skip paths return Unit.INSTANCE without
      // drawing anything.
      skipped: {
         composer = (androidx.compose.runtime.Composer) composerArg;
         MutableState state;
         boolean changed;
         Object remembered;
         Function0 onClick;
         switch (this.kind) {
            case 0:
               if ((((Number) changedArg).intValue() & 3) == 2) {
                  if (composer.getSkipping()) {
                     composer.skipToGroupEnd();
                     break skipped;
                  }
               }

               // The replace group wraps the remembered click action, and endReplaceGroup must
               // follow it so that start and end calls stay balanced.
               composer.startReplaceGroup(-92545114);
               state = this.arg1;
               changed = composer.changed(state);
               remembered = composer.rememberedValue();
               // changed(state) compares the state with the one seen in the last composition. A
               // different state object, or an empty slot on first composition, creates a fresh
               // StateResetAction.
               if (changed || remembered == Composer.Companion.getEmpty()) {
                  remembered = new StateResetAction(state, 10);
                  composer.updateRememberedValue(remembered);
               }

               onClick = (Function0) remembered;
               composer.endReplaceGroup();
               // The label lambda is remembered under key -136385719, and the two trailing numbers
               // go to ComposeJ.Button as given.
               ComposeJ.Button(onClick, null, false, null, null, null, null, null, null, ComposableLambdaKt.rememberComposableLambda(-136385719, true, new ButtonLabelContent(this.arg0, 7), composer, 54), composer, 805306368, 510);
               return Unit.INSTANCE;
            default:
               if ((((Number) changedArg).intValue() & 3) == 2) {
                  if (composer.getSkipping()) {
                     composer.skipToGroupEnd();
                     break skipped;
                  }
               }

               // Uses a group key of its own, -92550090, so the two kinds keep separate remembered
               // actions. It builds action kind 11 and label kind 8.
               composer.startReplaceGroup(-92550090);
               state = this.arg1;
               changed = composer.changed(state);
               remembered = composer.rememberedValue();
               if (changed || remembered == Composer.Companion.getEmpty()) {
                  remembered = new StateResetAction(state, 11);
                  composer.updateRememberedValue(remembered);
               }

               onClick = (Function0) remembered;
               composer.endReplaceGroup();
               ComposeJ.Button(onClick, null, false, null, null, null, null, null, null, ComposableLambdaKt.rememberComposableLambda(1310195147, true, new ButtonLabelContent(this.arg0, 8), composer, 54), composer, 805306368, 510);
               return Unit.INSTANCE;
         }
      }

      return Unit.INSTANCE;
   }
}
