package com.mitevel.mitevel.ui.common;


import androidx.compose.runtime.internal.ComposableLambdaKt;
/**
 * Holds one composable lambda, built once at class load around LazyItemContent.instance.
 */
public abstract class CommonComposables {
   public static final androidx.compose.runtime.internal.ComposableLambda composableLambda;

   static {
      LazyItemContent content = LazyItemContent.instance;
      composableLambda = ComposableLambdaKt.composableLambdaInstance(1681945022, false, content);
   }
}
