/*
 * Restart callback for AuthScreensKt.loginScaffold. It keeps every argument of one call, thirteen
 * values plus the changed and defaults masks, and replays them with the composer passed as the
 * first invoke argument. The second invoke argument is never read. The MutableState references are
 * handed over as they are, so the scaffold works on the same state objects its first call
 * received.
 */
package com.mitevel.mitevel.ui.authentication;


import androidx.compose.runtime.RecomposeScopeImplKt;
import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;

import androidx.credentials.CredentialManager;

import com.mitevel.mitevel.ViewModels.LoginViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AuthScreenComposable implements Function2 {
   public final MutableState emailState;
   public final MutableState passwordState;
   /**
    * loadingState and dialogBackground are plain strings and screenState is the CredentialManager,
    * and each fills the same slot in loginScaffold as in the constructor.
    */
   public final String loadingState;
   public final MutableState errorState;
   public final MutableState isLoadingState;
   public final MutableState onTextFieldVisible;
   public final CredentialManager screenState;
   public final NavHostController navController;
   public final boolean showResendVerificationEmailDialog;
   public final String dialogBackground;
   public final MutableState inputFocusState;
   public final LoginViewModel viewModel;
   public final Context context;
   public final int changed;
   public final int defaults;

   /**
    * Parameters follow the same order as the fields and as the loginScaffold arguments, ending
    * with the changed and defaults masks.
    */
   public AuthScreenComposable(MutableState emailState, MutableState passwordState, String loadingState, MutableState errorState, MutableState isLoadingState, MutableState onTextFieldVisible, CredentialManager screenState, NavHostController navController, boolean showResendVerificationEmailDialog, String dialogBackground, MutableState inputFocusState, LoginViewModel viewModel, Context context, int changed, int defaults) {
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
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
      // Only the changed mask gets its low bit set before updateChangedFlags, while the defaults
      // mask goes through updateChangedFlags as stored.
      int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      int updatedDefaults = RecomposeScopeImplKt.updateChangedFlags(defaults);
      // Argument order must match AuthScreen exactly. Several neighbours share a type (MutableState,
      // String), so a swap would still compile and pass the wrong state.
      AuthScreensKt.loginScaffold(emailState, this.passwordState, loadingState, errorState, isLoadingState, onTextFieldVisible, screenState, this.navController, showResendVerificationEmailDialog, dialogBackground, inputFocusState, this.viewModel, this.context, composer, updatedChanged, updatedDefaults);
      return Unit.INSTANCE;
   }
}
