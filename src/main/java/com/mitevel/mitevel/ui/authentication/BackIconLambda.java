/*
 * Two shared composable bodies chosen by kind. INSTANCE_0 draws nothing. INSTANCE_1, or any kind
 * other than 0, draws the back-arrow drawable as an icon with the description "Back icon" and the
 * padding values 2, 0, 0, 0.
 */
package com.mitevel.mitevel.ui.authentication;



import com.mitevel.mitevel.ui.compose.ComposeModifiers;
import androidx.compose.ui.Modifier;
import com.mitevel.mitevel.ui.compose.M3;

import androidx.compose.ui.res.PainterResources_androidKt;

import com.mitevel.mitevel.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BackIconLambda implements Function2 {
   public static final BackIconLambda INSTANCE_0 = new BackIconLambda(0);
   public static final BackIconLambda INSTANCE_1 = new BackIconLambda(1);
   public final int kind;

   public BackIconLambda(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      androidx.compose.runtime.Composer composer;
      switch (this.kind) {
         case 0:
            composer = (androidx.compose.runtime.Composer) composerArg;
            if ((((Number) changedArg).intValue() & 3) == 2) {
               if (composer.getSkipping()) {
                  // Kind 0 reaches the same return whether or not it skips, so it yields Unit in
                  // every case and never draws.
                  composer.skipToGroupEnd();
               }
            }

            return Unit.INSTANCE;
         default:
            composer = (androidx.compose.runtime.Composer) composerArg;
            if ((((Number) changedArg).intValue() & 3) == 2) {
               if (composer.getSkipping()) {
                  composer.skipToGroupEnd();
                  return Unit.INSTANCE;
               }
            }

            // painterResource loads R.drawable.baseline_arrow_back_24 through the composer. The
            // trailing numbers passed to painterResource and M3.Icon are given as they stand.
            M3.Icon(PainterResources_androidKt.painterResource(R.drawable.baseline_arrow_back_24, composer, 6), "Back icon", ComposeModifiers.padding(Modifier.Companion, 2, 0.0F, 0.0F, 0.0F), 0L, composer, 432, 8);
            return Unit.INSTANCE;
      }
   }
}
