/*
 * Builds the authentication top bar in two nested parts. The default mode draws M3.TopAppBar with
 * the authComposable title singleton, colors from packedWhite and packedBlack, and a remembered
 * composable lambda that holds a new AuthTopBarContent in mode 0. Mode 0 draws an IconButton
 * showing backIconComposable, and its click runs a BackPressCallback of kind 1 over the same
 * navController and activity. Both modes skip their work when the low two bits of the mask are 2
 * and the composer is skipping.
 */
package com.mitevel.mitevel.ui.authentication;




import com.mitevel.mitevel.ui.compose.ComposeColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import android.app.Activity;

import androidx.compose.material3.TopAppBarColors;
import com.mitevel.mitevel.ui.compose.M3;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AuthTopBarContent implements Function2 {
   public final int mode;
   public final NavHostController navController;
   public final Activity activity;

   public AuthTopBarContent(NavHostController navController, Activity activity, int mode) {
      this.mode = mode;
      this.navController = navController;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      Activity activity = this.activity;
      NavHostController navController = this.navController;
      switch (mode) {
         case 0:
            {
               androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
               if ((((Number) o1).intValue() & 3) == 2 && composer.getSkipping()) {
                  composer.skipToGroupEnd();
               } else {
                  composer.startReplaceGroup(-1006658347);
                  // The | operator, unlike ||, makes both changedInstance checks run on every
                  // pass, so the composer reads the same slots each time.
                  boolean changed = composer.changedInstance(navController) | composer.changedInstance(activity);
                  Object remembered = composer.rememberedValue();
                  // Create the back callback once and reuse it until its inputs change
                  if (changed || remembered == Composer.Companion.getEmpty()) {
                     remembered = new BackPressCallback(navController, activity, 1);
                     composer.updateRememberedValue(remembered);
                  }
                  Function0 onBack = (Function0) remembered;
                  // The group opened above must close on this path before IconButton adds its own
                  // content, or later groups would be misaligned.
                  composer.endReplaceGroup();
                  IconButtonKt.IconButton(onBack, null, false, null, null, (Function2) AuthComposableSingletons.backIconComposable, composer, 196608, 30);
               }
               return Unit.INSTANCE;
            }
         default:
            {
               androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
               if ((((Number) o1).intValue() & 3) == 2 && composer.getSkipping()) {
                  composer.skipToGroupEnd();
               } else {
                  float defaultValue = M3.topAppBarExpandedHeight;
                  TopAppBarColors colors = M3.topAppBarColors(ComposeColors.packedWhite, ComposeColors.packedBlack, composer, 0);
                  // rememberComposableLambda keeps the nested lambda under its fixed key, and that
                  // lambda gets the same navController and activity this instance holds.
                  M3.TopAppBar((Function2) AuthComposableSingletons.authComposable, null,
                        (Function2) ComposableLambdaKt.rememberComposableLambda(1462276043, true, new AuthTopBarContent(navController, activity, 0), composer, 54), null, 0.0F,
                        null, colors, null, composer, 390, 186);
               }
               return Unit.INSTANCE;
            }
      }
   }
}
