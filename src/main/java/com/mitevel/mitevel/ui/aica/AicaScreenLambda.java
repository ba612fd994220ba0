/*
 * Draws a scaffold whose top bar is an AuthTopBarContent built from the nav controller and
 * activity, and whose content is a DevOptionsContent given the four MutableState values. Every
 * kind runs the one default branch, so kind does not change what is drawn. The body returns early
 * when the low two bits of changedArg equal 2 and the composer is skipping.
 */
package com.mitevel.mitevel.ui.aica;



import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import android.app.Activity;

import com.mitevel.mitevel.ui.compose.M3;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;


import com.mitevel.mitevel.ui.Components.DevOptionsContent;
import com.mitevel.mitevel.ui.authentication.AuthTopBarContent;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable body chosen by kind; the scaffold of kind 1 is what callers build (the other decompiled
 * bodies stand in AicaScreenLambdaMerged.java). Fields
 * are untyped and each branch casts them, so the objects passed in must match the kind.
 */
public final class AicaScreenLambda implements Function2 {
   public final int kind;
   public final Object arg0;
   public final Object arg1;
   public final Object arg4;
   public final Object arg5;
   public final Object arg2;
   public final Object arg3;

   /**
    * Stores the values by position. invoke casts arg0 to NavHostController, arg1 to Activity and
    * arg2 to arg5 to MutableState, so values of any other type throw ClassCastException when the
    * body is drawn.
    */
   public AicaScreenLambda(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, int kind) {
      this.kind = kind;
      this.arg0 = first;
      this.arg1 = second;
      this.arg2 = third;
      this.arg3 = fourth;
      this.arg4 = fifth;
      this.arg5 = sixth;
   }

   /**
    * States go into arg4, arg5, arg2 and arg3 in that order. invoke reads them back so that
    * DevOptionsContent receives firstState, secondState, thirdState and fourthState as passed
    * here.
    */
   public AicaScreenLambda(NavHostController navController, Activity activity, MutableState firstState, MutableState secondState, MutableState thirdState, MutableState fourthState) {
      this.kind = 1;
      this.arg0 = navController;
      this.arg1 = activity;
      this.arg4 = firstState;
      this.arg5 = secondState;
      this.arg2 = thirdState;
      this.arg3 = fourthState;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (this.kind) {
         default: {
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
            // For example, changedArg 6 gives 6 & 3 = 2, so a skipping composer jumps to the group
            // end. 7 gives 3 and always draws.
            if ((((Number) changedArg).intValue() & 3) == 2) {
               if (composer.getSkipping()) {
                  composer.skipToGroupEnd();
                  return Unit.INSTANCE;
               }
            }

            NavHostController navController = (NavHostController) this.arg0;
            Activity activity = (Activity) this.arg1;
            // rememberComposableLambda with key -1134008879 and tracked true keeps one lambda in
            // the composition across recompositions. It is cast to Function2 for the top bar
            // argument.
            androidx.compose.runtime.internal.ComposableLambda topBar = ComposableLambdaKt.rememberComposableLambda(-1134008879, true, new AuthTopBarContent(navController, activity, 1), composer, 54);
            MutableState firstState = (MutableState) this.arg3;
            MutableState secondState = (MutableState) this.arg4;
            MutableState thirdState = (MutableState) this.arg5;
            MutableState fourthState = (MutableState) this.arg2;
            // The content lambda is cast to Function3 because that argument takes one parameter
            // beyond the composer and the changed flags. The trailing integers are passed as
            // given.
            M3.Scaffold(null, (kotlin.jvm.functions.Function2) topBar, null, null, null, 0, 0L, 0L, null, (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(1484615644, true, new DevOptionsContent(1, secondState, thirdState, fourthState, firstState), composer, 54), composer, 805306416, 509);
            return Unit.INSTANCE;
         }
      }
   }
}
