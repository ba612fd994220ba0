/*
 * A no-argument back action that first tries to pop the navigation back stack and, failing that,
 * may hand the press to the activity's back dispatcher. All three kinds run the same steps, so
 * kind only tells instances apart.
 */
package com.mitevel.mitevel.ui.authentication;

import android.app.Activity;

import androidx.navigation.NavHostController;

import com.mitevel.mitevel.Activities.Onboarding.LoginSignUpActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BackPressCallback implements Function0 {
   public final int kind;
   public final NavHostController arg1;
   public final Activity arg0;

   /**
    * SignInButtonLambda in this document builds instances with kinds 0 and 2. Any other int is
    * accepted and behaves the same.
    */
   public BackPressCallback(NavHostController navController, Activity activity, int kind) {
      this.kind = kind;
      this.arg1 = navController;
      this.arg0 = activity;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            // Back is forwarded to the activity's OnBackPressedDispatcher only when arg1.popBackStack()
            // returns false and the activity is a LoginSignUpActivity. Any other Activity gets no
            // fallback.
            if (!this.arg1.popBackStack()) {
               Activity activity = this.arg0;
               if (activity instanceof LoginSignUpActivity) {
                  ((LoginSignUpActivity) activity).getOnBackPressedDispatcher().onBackPressed();
               }
            }

            return Unit.INSTANCE;
         case 1:
            // popBackStack returns true when it removed a destination, and then the call ends
            // without touching the activity.
            if (!this.arg1.popBackStack()) {
               Activity activity = this.arg0;
               if (activity instanceof LoginSignUpActivity) {
                  ((LoginSignUpActivity) activity).getOnBackPressedDispatcher().onBackPressed();
               }
            }

            return Unit.INSTANCE;
         default:
            if (!this.arg1.popBackStack()) {
               Activity activity = this.arg0;
               if (activity instanceof LoginSignUpActivity) {
                  ((LoginSignUpActivity) activity).getOnBackPressedDispatcher().onBackPressed();
               }
            }

            return Unit.INSTANCE;
      }
   }
}
