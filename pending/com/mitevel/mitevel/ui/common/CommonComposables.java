package com.mitevel.mitevel.ui.common;

/**
 * Holds one composable lambda, built once at class load around LazyItemContent.instance.
 */
public abstract class CommonComposables {
   public static final androidx.compose.runtime.internal.f_2 composableLambda;

   static {
      LazyItemContent content = LazyItemContent.instance;
      composableLambda = new androidx.compose.runtime.internal.f_2(false, 1681945022, content);
   }
}
