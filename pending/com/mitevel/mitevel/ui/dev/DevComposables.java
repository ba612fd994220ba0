package com.mitevel.mitevel.ui.dev;

/**
 * Holds one composable lambda, created once at class load around
 * QuestionSubmitScreenContent.INSTANCE.
 */
public abstract class DevComposables {
   public static final androidx.compose.runtime.internal.f_2 composableLambda;

   static {
      QuestionSubmitScreenContent content = QuestionSubmitScreenContent.INSTANCE;
      composableLambda = new androidx.compose.runtime.internal.f_2(false, 992733589, content);
   }
}
