/*
 * Takes a Boolean and, when it is true, turns regular-login loading off on the stored
 * LoginViewModel. Then, for either value, it runs a field validation callback with the three
 * stored states.
 */
package com.mitevel.mitevel.ui.authentication;

import androidx.compose.runtime.MutableState;

import com.mitevel.mitevel.ui.Components.EmailFieldKt;
import com.mitevel.mitevel.ui.Components.PasswordFieldKt;

import com.mitevel.mitevel.ViewModels.LoginViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Callback taking a Boolean. Kinds 0 and 2 call emailFieldValidationCallback, while kind 1 and any other
 * kind call passwordFieldValidationCallback, each with the three states.
 */
public final class AuthLoadingHandler implements Function1 {
   public final int kind;
   public final LoginViewModel arg0;
   public final MutableState arg1;
   public final MutableState arg2;
   public final MutableState arg3;

   /**
    * The states are handed to the validation callback as arg1, arg2, arg3 in that order. kind is
    * not checked, so any int is accepted.
    */
   public AuthLoadingHandler(LoginViewModel viewModel, MutableState firstState, MutableState secondState, MutableState thirdState, int kind) {
      this.kind = kind;
      this.arg0 = viewModel;
      this.arg1 = firstState;
      this.arg2 = secondState;
      this.arg3 = thirdState;
   }

   @Override
   public final Object invoke(Object value) {
      // value must be a Boolean. Any other type throws ClassCastException, and null throws
      // NullPointerException on unboxing.
      boolean succeeded = ((Boolean) value).booleanValue();
      LoginViewModel viewModel;
      switch (this.kind) {
         case 0:
            // false leaves the loading flag untouched. The validation call below runs either way,
            // after the flag update when there is one.
            if (succeeded) {
               viewModel = this.arg0;
               viewModel.setRegularLoginLoading(false);
            }

            EmailFieldKt.emailFieldValidationCallback(this.arg1, this.arg2, this.arg3);
            return Unit.INSTANCE;
         case 1:
            if (succeeded) {
               viewModel = this.arg0;
               viewModel.setRegularLoginLoading(false);
            }

            PasswordFieldKt.passwordFieldValidationCallback(this.arg1, this.arg2, this.arg3);
            return Unit.INSTANCE;
         case 2:
            if (succeeded) {
               viewModel = this.arg0;
               viewModel.setRegularLoginLoading(false);
            }

            EmailFieldKt.emailFieldValidationCallback(this.arg1, this.arg2, this.arg3);
            return Unit.INSTANCE;
         default:
            if (succeeded) {
               viewModel = this.arg0;
               viewModel.setRegularLoginLoading(false);
            }

            PasswordFieldKt.passwordFieldValidationCallback(this.arg1, this.arg2, this.arg3);
            return Unit.INSTANCE;
      }
   }
}
