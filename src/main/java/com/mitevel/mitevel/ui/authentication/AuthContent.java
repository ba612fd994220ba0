/*
 * On each composition it first tests the changed mask passed as the second argument. When its low
 * two bits equal 2 and the composer is skipping, it jumps to the group end and calls neither
 * AuthScreensKt screen. Otherwise it hands the stored CredentialManager and controller to the
 * screen picked by mode.
 */
package com.mitevel.mitevel.ui.authentication;

import androidx.navigation.NavHostController;

import androidx.credentials.CredentialManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable body with two layouts. Mode 0 draws loginScreen and every other mode draws
 * loginContent. Both get the same content and navController.
 */
public final class AuthContent implements Function2 {
   public final int mode;
   /**
    * Holds the CredentialManager that goes to whichever login screen is drawn.
    */
   public final CredentialManager content;
   public final NavHostController navController;

   public AuthContent(CredentialManager content, NavHostController navController, int mode) {
      this.mode = mode;
      this.content = content;
      this.navController = navController;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      switch (mode) {
         case 0:
            {
               androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
               // Skip when the group is unchanged and the composer may skip it
               if ((((Number) o1).intValue() & 3) == 2 && composer.getSkipping()) {
                  composer.skipToGroupEnd();
               } else {
                  NavHostController controller = navController;
                  // loginScreen receives one more null argument than loginContent does in the
                  // other branch.
                  AuthScreensKt.loginScreen(content, controller, null, null, composer, 48);
               }
               return Unit.INSTANCE;
            }
         // Any mode other than 0, including negative values, takes this branch.
         default:
            {
               androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
               if ((((Number) o1).intValue() & 3) == 2 && composer.getSkipping()) {
                  composer.skipToGroupEnd();
               } else {
                  AuthScreensKt.loginContent(content, navController, null, composer, 48);
               }
               return Unit.INSTANCE;
            }
      }
   }
}
