package com.mitevel.mitevel.ui.authentication;

import android.app.Activity;

import androidx.navigation.d0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Sign-in bar content: type 0 uses BackPressCallback kind 0, and any other type uses kind 2. Those
 * callback kinds behave the same.
 */
public final class SignInButtonLambda implements Function2 {
   public final Activity activity;
   public final d0_2 navController;
   public final String text;
   public final int type;

   public SignInButtonLambda(String text, d0_2 navController, Activity activity, int type) {
      this.type = type;
      this.text = text;
      this.navController = navController;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      androidx.compose.runtime.m_2 composer;
      androidx.compose.runtime.t_2 composerImpl;
      skipped: {
         composer = (androidx.compose.runtime.m_2) composerArg;
         composerImpl = (androidx.compose.runtime.t_2) composer;
         d0_2 navController;
         boolean changed;
         Activity activity;
         Object remembered;
         Function0 onBack;
         switch (this.type) {
            case 0:
               // Skips only when the low two bits of the changed mask are 2 and x() is true;
               // breaking out of skipped reaches the final return.
               if ((((Number) changedArg).intValue() & 3) == 2 && composerImpl.x()) {
                  composerImpl.N();
                  break skipped;
               }

               composerImpl.S(114583303);
               navController = this.navController;
               changed = composerImpl.i(navController);
               activity = this.activity;
               changed |= composerImpl.i(activity);
               remembered = composerImpl.H();
               // The back callback is rebuilt when either navController or activity reports a
               // change. text is passed straight through, so a new text needs no rebuild.
               if (changed || remembered == androidx.compose.runtime.l_2.a) {
                  remembered = new BackPressCallback(navController, activity, 0);
                  composerImpl.d0(remembered);
               }

               onBack = (Function0) remembered;
               composerImpl.p(false);
               com.google.android.gms.internal.auth.n_2.m(this.text, onBack, false, null, composerImpl, 0, 12);
               return Unit.a;
            default:
               if ((((Number) changedArg).intValue() & 3) == 2 && composerImpl.x()) {
                  composerImpl.N();
                  break skipped;
               }

               // This group key differs from type 0, so each variant caches its own callback.
               composerImpl.S(-899793048);
               navController = this.navController;
               changed = composerImpl.i(navController);
               activity = this.activity;
               changed |= composerImpl.i(activity);
               remembered = composerImpl.H();
               if (changed || remembered == androidx.compose.runtime.l_2.a) {
                  remembered = new BackPressCallback(navController, activity, 2);
                  composerImpl.d0(remembered);
               }

               onBack = (Function0) remembered;
               composerImpl.p(false);
               com.google.android.gms.internal.auth.n_2.m(this.text, onBack, false, null, composerImpl, 0, 12);
               return Unit.a;
         }
      }

      return Unit.a;
   }
}
