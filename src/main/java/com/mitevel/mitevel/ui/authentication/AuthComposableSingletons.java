/*
 * Holds two composable lambdas created once when the class is loaded, each wrapping one shared
 * BackIconLambda. authComposable wraps kind 0, which draws nothing, and backIconComposable wraps
 * kind 1, which draws the back-arrow icon.
 */
package com.mitevel.mitevel.ui.authentication;


import androidx.compose.runtime.internal.ComposableLambdaKt;
public abstract class AuthComposableSingletons {
   public static final androidx.compose.runtime.internal.ComposableLambda authComposable;
   public static final androidx.compose.runtime.internal.ComposableLambda backIconComposable;

   static {
      BackIconLambda lambda = BackIconLambda.INSTANCE_0;
      authComposable = ComposableLambdaKt.composableLambdaInstance(1565572237, false, lambda);
      lambda = BackIconLambda.INSTANCE_1;
      backIconComposable = ComposableLambdaKt.composableLambdaInstance(-880248626, false, lambda);
   }
}
