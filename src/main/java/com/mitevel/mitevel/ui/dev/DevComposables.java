/*
 * Builds one composable lambda around QuestionSubmitScreenContent.INSTANCE at class load and
 * shares it through a static final field.
 */
package com.mitevel.mitevel.ui.dev;


import androidx.compose.runtime.internal.ComposableLambdaKt;
public abstract class DevComposables {
   public static final androidx.compose.runtime.internal.ComposableLambda composableLambda;

   static {
      QuestionSubmitScreenContent content = QuestionSubmitScreenContent.INSTANCE;
      composableLambda = ComposableLambdaKt.composableLambdaInstance(992733589, false, content);
   }
}
