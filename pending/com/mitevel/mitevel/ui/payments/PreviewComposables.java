package com.mitevel.mitevel.ui.payments;

import androidx.compose.runtime.internal.f_2;

public abstract class PreviewComposables {
   public static final f_2 previewLambda;

   static {
      // Wraps the preview content with false and a key of its own.
      previewLambda = new f_2(false, 2022325822, SpacerItemContent.previewContent);
   }
}
