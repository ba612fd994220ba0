/*
 * Creates a single untracked composable lambda once at class load, under a fixed key. It wraps the
 * leading spacer content from SpacerItemContent.
 */
package com.mitevel.mitevel.ui.payments;


import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ComposableLambda;

public abstract class PreviewComposables {
   public static final ComposableLambda previewLambda;

   static {
      previewLambda = ComposableLambdaKt.composableLambdaInstance(2022325822, false, SpacerItemContent.Companion.getLeadingSpacer());
   }
}
