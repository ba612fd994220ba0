package com.mitevel.mitevel.ui.authentication;

import android.content.Context;

import androidx.compose.runtime.m0_2;
import androidx.navigation.d0_2;

import app.credentials2.CredentialProvider;

import com.mitevel.mitevel.ViewModels.LoginViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Replays AuthScreen with every argument of one call and the same changed and defaults masks.
 * Field order mirrors the AuthScreen parameter list.
 */
public final class AuthScreenComposable implements Function2 {
   public final m0_2 emailState;
   public final m0_2 passwordState;
   public final String loadingState;
   public final m0_2 errorState;
   public final m0_2 isLoadingState;
   public final m0_2 onTextFieldVisible;
   public final CredentialProvider screenState;
   public final d0_2 navController;
   public final boolean showResendVerificationEmailDialog;
   public final String dialogBackground;
   public final m0_2 inputFocusState;
   public final LoginViewModel viewModel;
   public final Context context;
   public final int changed;
   public final int defaults;

   public AuthScreenComposable(m0_2 emailState, m0_2 passwordState, String loadingState, m0_2 errorState, m0_2 isLoadingState, m0_2 onTextFieldVisible, CredentialProvider screenState, d0_2 navController, boolean showResendVerificationEmailDialog, String dialogBackground, m0_2 inputFocusState, LoginViewModel viewModel, Context context, int changed, int defaults) {
      this.emailState = emailState;
      this.passwordState = passwordState;
      this.loadingState = loadingState;
      this.errorState = errorState;
      this.isLoadingState = isLoadingState;
      this.onTextFieldVisible = onTextFieldVisible;
      this.screenState = screenState;
      this.navController = navController;
      this.showResendVerificationEmailDialog = showResendVerificationEmailDialog;
      this.dialogBackground = dialogBackground;
      this.inputFocusState = inputFocusState;
      this.viewModel = viewModel;
      this.context = context;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) o;
      // Only changed gets its lowest bit set. The defaults mask goes through the same conversion
      // without that extra bit.
      int updatedChanged = androidx.compose.runtime.b_2.A(this.changed | 1);
      int updatedDefaults = androidx.compose.runtime.b_2.A(defaults);
      LoginViewModel model = this.viewModel;
      Context ctx = this.context;
      // Argument order must match AuthScreen exactly. Several neighbours share a type (m0_2,
      // String), so a swap would still compile and pass the wrong state.
      AuthScreens.AuthScreen(emailState, this.passwordState, loadingState, errorState, isLoadingState, onTextFieldVisible, screenState, this.navController, showResendVerificationEmailDialog, dialogBackground, inputFocusState, model, ctx, composer, updatedChanged, updatedDefaults);
      return Unit.INSTANCE;
   }
}
