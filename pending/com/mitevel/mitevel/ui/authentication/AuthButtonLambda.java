package com.mitevel.mitevel.ui.authentication;

import androidx.compose.material3.g2_2;
import androidx.compose.runtime.m0_2;

import com.mitevel.mitevel.ui.Components.ButtonLabelContent;
import com.mitevel.mitevel.ui.Components.StateResetAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Button content in two variants: kind 0 pairs StateResetAction 10 with ButtonLabelContent 7, and
 * any other kind pairs 11 with 8.
 */
public final class AuthButtonLambda implements Function2 {
   public final int kind;
   public final m0_2 arg1;
   public final String arg0;

   public AuthButtonLambda(m0_2 state, String label, int kind) {
      this.kind = kind;
      this.arg1 = state;
      this.arg0 = label;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      androidx.compose.runtime.m_2 composer;
      androidx.compose.runtime.t_2 composerImpl;
      // Breaking out of skipped falls through to the shared return at the end without emitting the
      // button.
      skipped: {
         composer = (androidx.compose.runtime.m_2) composerArg;
         m0_2 state;
         boolean changed;
         Object remembered;
         Function0 onClick;
         switch (this.kind) {
            case 0:
               if ((((Number) changedArg).intValue() & 3) == 2) {
                  composerImpl = (androidx.compose.runtime.t_2) composer;
                  if (composerImpl.x()) {
                     composerImpl.N();
                     break skipped;
                  }
               }

               composerImpl = (androidx.compose.runtime.t_2) composer;
               composerImpl.S(-92545114);
               state = this.arg1;
               changed = composerImpl.g(state);
               remembered = composerImpl.H();
               // Only arg1 is a key for the cached click action. arg0 is read fresh on each pass,
               // so a new label shows without rebuilding the callback.
               if (changed || remembered == androidx.compose.runtime.l_2.a) {
                  remembered = new StateResetAction(state, 10);
                  composerImpl.d0(remembered);
               }

               onClick = (Function0) remembered;
               composerImpl.p(false);
               g2_2.b(onClick, null, false, null, null, null, null, null, null, androidx.compose.runtime.internal.g_2.d(-136385719, new ButtonLabelContent(this.arg0, 7), composerImpl), composerImpl, 805306368, 510);
               return Unit.a;
            default:
               if ((((Number) changedArg).intValue() & 3) == 2) {
                  composerImpl = (androidx.compose.runtime.t_2) composer;
                  if (composerImpl.x()) {
                     composerImpl.N();
                     break skipped;
                  }
               }

               composerImpl = (androidx.compose.runtime.t_2) composer;
               // This group key differs from case 0, so the two variants keep separate cached
               // slots.
               composerImpl.S(-92550090);
               state = this.arg1;
               changed = composerImpl.g(state);
               remembered = composerImpl.H();
               if (changed || remembered == androidx.compose.runtime.l_2.a) {
                  remembered = new StateResetAction(state, 11);
                  composerImpl.d0(remembered);
               }

               onClick = (Function0) remembered;
               composerImpl.p(false);
               g2_2.b(onClick, null, false, null, null, null, null, null, null, androidx.compose.runtime.internal.g_2.d(1310195147, new ButtonLabelContent(this.arg0, 8), composerImpl), composerImpl, 805306368, 510);
               return Unit.a;
         }
      }

      return Unit.a;
   }
}
