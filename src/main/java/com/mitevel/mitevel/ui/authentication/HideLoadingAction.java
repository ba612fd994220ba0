/*
 * Turns regular-login loading off on the stored LoginViewModel. Every kind does the same, so kind
 * only separates instances, and a repeated call just sets false again.
 */
package com.mitevel.mitevel.ui.authentication;

import com.mitevel.mitevel.ViewModels.LoginViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HideLoadingAction implements Function0 {
   public final int kind;
   public final LoginViewModel arg0;

   public HideLoadingAction(LoginViewModel viewModel, int kind) {
      this.kind = kind;
      this.arg0 = viewModel;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            this.arg0.setRegularLoginLoading(false);
            return Unit.INSTANCE;
         default:
            this.arg0.setRegularLoginLoading(false);
            return Unit.INSTANCE;
      }
   }
}
