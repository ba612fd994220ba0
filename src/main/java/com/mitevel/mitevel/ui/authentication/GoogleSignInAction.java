/*
 * A click action that starts a Google sign-in attempt. It launches a coroutine in the stored
 * scope, and the coroutine runs GoogleSignInCoroutine with a fixed client-id string and the stored
 * credential manager, context, flag and view model.
 */
package com.mitevel.mitevel.ui.authentication;

import android.content.Context;

import androidx.credentials.CredentialManager;

import com.mitevel.mitevel.ViewModels.LoginViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;


public final class GoogleSignInAction implements Function0 {
   public final CoroutineScope arg0;
   public final CredentialManager arg3;
   public final Context arg2;
   public final boolean arg1;
   public final LoginViewModel arg4;

   /**
    * Fields are named out of parameter order: arg3 holds the credential manager, arg2 the context,
    * arg1 the flag and arg4 the view model. The launch call passes them back in parameter order.
    */
   public GoogleSignInAction(CoroutineScope scope, CredentialManager credentialClient, Context context, boolean flag, LoginViewModel viewModel) {
      this.arg0 = scope;
      this.arg3 = credentialClient;
      this.arg2 = context;
      this.arg1 = flag;
      this.arg4 = viewModel;
   }

   @Override
   public final Object invoke() {
      CoroutineScope scope = this.arg0;
      // Every call hands a new GoogleSignInCoroutine to BuildersKt.launch in the stored scope. Nothing here
      // stops a second tap from starting another attempt alongside the first.
      BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (launched, continuation) -> GoogleSignInCoroutineKt.GoogleSignInCoroutine("YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com", this.arg3, this.arg2, this.arg1, this.arg4, continuation));
      // invoke returns once the coroutine is launched. With CoroutineStart.DEFAULT it does not
      // wait for the sign-in to finish.
      return Unit.INSTANCE;
   }
}
