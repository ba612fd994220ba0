/*
 * Holds two composable lambdas that the static initializer creates once at class load. Each one
 * wraps a payments content function under its own fixed key.
 */
package com.mitevel.mitevel.ui.payments;


import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ComposableLambda;

public abstract class PaymentsComposables {
   public static final ComposableLambda paymentsAltLambda;
   public static final ComposableLambda paymentsLambda;

   static {
      // The second argument is false, so both lambdas are created untracked.
      paymentsLambda = ComposableLambdaKt.composableLambdaInstance(456856059, false, PaymentsComposable.INSTANCE);
      paymentsAltLambda = ComposableLambdaKt.composableLambdaInstance(-962322454, false, SpacerItemContent.paymentsAltContent);
   }
}
