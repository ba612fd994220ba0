package com.mitevel.mitevel.ui.payments;

import androidx.compose.runtime.internal.f_2;

public abstract class PaymentsComposables {
   public static final f_2 paymentsAltLambda;
   public static final f_2 paymentsLambda;

   static {
      // Each wrapper gets false and its own fixed integer key, and the two keys differ.
      paymentsLambda = new f_2(false, 456856059, PaymentsComposable.INSTANCE);
      paymentsAltLambda = new f_2(false, -962322454, SpacerItemContent.paymentsAltContent);
   }
}
