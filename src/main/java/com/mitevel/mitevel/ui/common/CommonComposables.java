package com.mitevel.mitevel.ui.common;


import androidx.compose.runtime.internal.ComposableLambdaKt;
/**
 * Holds one composable lambda, built once at class load around LazyItemContent.INSTANCE.
 */
public abstract class CommonComposables {
   public static final androidx.compose.runtime.internal.ComposableLambda composableLambda;

   static {
      LazyItemContent content = LazyItemContent.INSTANCE;
      composableLambda = ComposableLambdaKt.composableLambdaInstance(1681945022, false, content);
   }
}
