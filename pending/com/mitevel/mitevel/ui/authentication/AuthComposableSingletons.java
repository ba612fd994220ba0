package com.mitevel.mitevel.ui.authentication;

/**
 * Holds composable wrappers built once in the static initializer, so every use shares the same
 * instance.
 */
public abstract class AuthComposableSingletons {
   public static final androidx.compose.runtime.internal.f_2 authComposable;
   public static final androidx.compose.runtime.internal.f_2 backIconComposable;

   static {
      BackIconLambda lambda = BackIconLambda.INSTANCE_0;
      // authComposable wraps the empty kind 0 lambda; backIconComposable below wraps the arrow.
      authComposable = new androidx.compose.runtime.internal.f_2(false, 1565572237, lambda);
      lambda = BackIconLambda.INSTANCE_1;
      backIconComposable = new androidx.compose.runtime.internal.f_2(false, -880248626, lambda);
   }
}
