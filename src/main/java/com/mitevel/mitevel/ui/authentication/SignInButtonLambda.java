/*
 * Calls WhiteCenterAlignedTopBarWithBackIcon with the stored text and a remembered
 * BackPressCallback built from the stored nav controller and activity. Kind 0 builds that callback
 * with kind 0, and any other kind builds it with kind 2, each inside its own replace group. The
 * callback is rebuilt only when the nav controller or activity instance changes or nothing is
 * remembered yet. If the low two bits of changedArg equal 2 and the composer is skipping, the
 * labeled block is exited without drawing.
 */
package com.mitevel.mitevel.ui.authentication;


import androidx.compose.runtime.Composer;
import android.app.Activity;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SignInButtonLambda implements Function2 {
   public final Activity activity;
   public final NavHostController navController;
   public final String text;
   public final int type;

   public SignInButtonLambda(String text, NavHostController navController, Activity activity, int type) {
      this.type = type;
      this.text = text;
      this.navController = navController;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      androidx.compose.runtime.Composer composer;
      skipped: {
         composer = (androidx.compose.runtime.Composer) composerArg;
         NavHostController navController;
         boolean changed;
         Activity activity;
         Object remembered;
         Function0 onBack;
         switch (this.type) {
            case 0:
               // For example, changedArg 6 (6 & 3 = 2) lets a skipping composer jump to the group
               // end. 3 or 7 always draw, and getSkipping is not even asked.
               if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                  composer.skipToGroupEnd();
                  break skipped;
               }

               composer.startReplaceGroup(114583303);
               navController = this.navController;
               // changedInstance compares by identity, and |= makes both checks run. A new nav
               // controller or activity yields a new BackPressCallback.
               changed = composer.changedInstance(navController);
               activity = this.activity;
               changed |= composer.changedInstance(activity);
               remembered = composer.rememberedValue();
               if (changed || remembered == Composer.Companion.getEmpty()) {
                  remembered = new BackPressCallback(navController, activity, 0);
                  composer.updateRememberedValue(remembered);
               }

               onBack = (Function0) remembered;
               composer.endReplaceGroup();
               // onBack is the remembered instance, so recompositions with the same nav controller
               // and activity pass the same callback object.
               com.mitevel.mitevel.ui.Components.WhiteCenterAlignedTopBarWithBackIconKt.WhiteCenterAlignedTopBarWithBackIcon(this.text, onBack, false, null, composer, 0, 12);
               return Unit.INSTANCE;
            default:
               if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                  composer.skipToGroupEnd();
                  break skipped;
               }

               // A group key separate from kind 0 keeps the two kinds' callbacks apart. The
               // callback built here has kind 2, not 1.
               composer.startReplaceGroup(-899793048);
               navController = this.navController;
               changed = composer.changedInstance(navController);
               activity = this.activity;
               changed |= composer.changedInstance(activity);
               remembered = composer.rememberedValue();
               if (changed || remembered == Composer.Companion.getEmpty()) {
                  remembered = new BackPressCallback(navController, activity, 2);
                  composer.updateRememberedValue(remembered);
               }

               onBack = (Function0) remembered;
               composer.endReplaceGroup();
               com.mitevel.mitevel.ui.Components.WhiteCenterAlignedTopBarWithBackIconKt.WhiteCenterAlignedTopBarWithBackIcon(this.text, onBack, false, null, composer, 0, 12);
               return Unit.INSTANCE;
         }
      }

      return Unit.INSTANCE;
   }
}
