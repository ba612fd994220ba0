/*
 * Calls AuthScreensKt.authScaffold with every value captured at construction, adding the composer
 * from invoke and the stored changed and defaults flags after updateChangedFlags. The only
 * constructor sets kind 0, and the single default branch runs whatever kind holds, so invoke
 * always ends in authScaffold. changedArg is never read, so the recomposition flags come only from
 * the stored fields.
 */
package com.mitevel.mitevel.ui.authentication;


import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;

import androidx.credentials.CredentialManager;

import com.mitevel.mitevel.ViewModels.LoginViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Calls authScaffold (kind 0) with the arguments captured at construction. Field names do not
 * match their contents: value8 and value9 hold the credential client and launcher, changed2 and
 * changed1 the nav controller and view model.
 */
public final class AuthScreenLambda implements Function2 {
   public final int kind;
   public final Object value2;
   public final Object value3;
   public final Object value5;
   public final Object value6;
   public final Object variable2;
   public final Object value8;
   public final Object value9;
   public final Object changed2;
   public final boolean value4;
   public final String title;
   public final Object variable3;
   public final Object changed1;
   public final int changed;
   public final int defaults;

   /**
    * Each parameter lands in a differently named field. invoke casts every field back to the same
    * type, so authScaffold receives the arguments in the order they were passed here.
    */
   public AuthScreenLambda(MutableState firstState, MutableState secondState, MutableState thirdState, MutableState fourthState, MutableState fifthState, CredentialManager credentialClient, androidx.activity.compose.ManagedActivityResultLauncher launcher, NavHostController navController, boolean flag, String title, MutableState sixthState, LoginViewModel viewModel, int changed, int defaults) {
      this.kind = 0;
      this.value2 = firstState;
      this.value3 = secondState;
      this.value5 = thirdState;
      this.value6 = fourthState;
      this.variable2 = fifthState;
      this.value8 = credentialClient;
      this.value9 = launcher;
      this.changed2 = navController;
      this.value4 = flag;
      this.title = title;
      this.variable3 = sixthState;
      this.changed1 = viewModel;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
      int updatedChanged;
      int updatedDefaults;
      switch (this.kind) {
         default:
            // The low bit of changed is forced on before updateChangedFlags; for example, 6 becomes 7 while 7
            // stays 7. defaults goes through updateChangedFlags without that change.
            updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            updatedDefaults = RecomposeScopeImplKt.updateChangedFlags(this.defaults);
            // The fields are typed Object, so a value of the wrong type fails only here, with
            // ClassCastException, when the body is drawn.
            LoginViewModel viewModel = (LoginViewModel) this.changed1;
            AuthScreensKt.authScaffold((MutableState) this.value2, (MutableState) this.value3, (MutableState) this.value5, (MutableState) this.value6, (MutableState) this.variable2, (CredentialManager) this.value8, (androidx.activity.compose.ManagedActivityResultLauncher) this.value9, (NavHostController) this.changed2, this.value4, this.title, (MutableState) this.variable3, viewModel, composer, updatedChanged, updatedDefaults);
            return Unit.INSTANCE;
      }
   }
}
