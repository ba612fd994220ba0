/*
 * Re-invokes one of two composables with the values captured at construction, passing along the
 * composer from invoke. Kind 0, set by the constructor that takes states and a LoginViewModel,
 * calls AuthScreensKt.authScaffold. The other constructor sets kind 1, and any kind other than 0
 * calls d_2.f. Both branches pass changed with its low bit forced on, and defaults, each through
 * b_2.A. The field names do not match what each constructor stores, so each branch casts the
 * fields back in the order its constructor filled them.
 */
package com.mitevel.mitevel.ui.authentication;

import androidx.compose.runtime.m0_2;
import androidx.navigation.d0_2;

import credentials.CredentialClient;

import com.mitevel.mitevel.ViewModels.LoginViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AuthScreenLambdaMerged implements Function2 {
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
    * Stores title, then the six strings in value2, value3, value5, value6, variable2 and
    * variable3. The two colors go to value8 and value9, flag to value4, and firstAction and
    * secondAction to changed2 and changed1.
    */
   public AuthScreenLambdaMerged(String title, String first, String second, String third, String fourth, String fifth, String sixth, androidx.compose.ui.graphics.r_2 firstColor, androidx.compose.ui.graphics.r_2 secondColor, boolean flag, Function0 firstAction, Function0 secondAction, int changed, int defaults) {
      this.kind = 1;
      this.title = title;
      this.value2 = first;
      this.value3 = second;
      this.value5 = third;
      this.value6 = fourth;
      this.variable2 = fifth;
      this.variable3 = sixth;
      this.value8 = firstColor;
      this.value9 = secondColor;
      this.value4 = flag;
      this.changed2 = firstAction;
      this.changed1 = secondAction;
      this.changed = changed;
      this.defaults = defaults;
   }

   /**
    * Stores the five states in order, the credential client in value8 and the launcher in value9.
    * The nav controller goes to changed2, the sixth state to variable3 and the view model to
    * changed1.
    */
   public AuthScreenLambdaMerged(m0_2 firstState, m0_2 secondState, m0_2 thirdState, m0_2 fourthState, m0_2 fifthState, CredentialClient credentialClient, androidx.activity.compose.l_2 launcher, d0_2 navController, boolean flag, String title, m0_2 sixthState, LoginViewModel viewModel, int changed, int defaults) {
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
      int kind = this.kind;
      androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
      int updatedChanged;
      int updatedDefaults;
      switch (kind) {
         case 0:
            // this.changed | 1 sets the low bit before b_2.A, so 4 becomes 5 and 5 stays 5.
            // defaults goes to b_2.A as stored.
            updatedChanged = androidx.compose.runtime.b_2.A(this.changed | 1);
            updatedDefaults = androidx.compose.runtime.b_2.A(this.defaults);
            LoginViewModel viewModel = (LoginViewModel) this.changed1;
            AuthScreensKt.authScaffold((m0_2) this.value2, (m0_2) this.value3, (m0_2) this.value5, (m0_2) this.value6, (m0_2) this.variable2, (CredentialClient) this.value8, (androidx.activity.compose.l_2) this.value9, (d0_2) this.changed2, this.value4, this.title, (m0_2) this.variable3, viewModel, composer, updatedChanged, updatedDefaults);
            return Unit.a;
         default:
            updatedChanged = androidx.compose.runtime.b_2.A(this.changed | 1);
            updatedDefaults = androidx.compose.runtime.b_2.A(this.defaults);
            Function0 firstAction = (Function0) this.changed2;
            Function0 secondAction = (Function0) this.changed1;
            // d_2.f receives the strings in constructor order, then both colors, the flag, and
            // firstAction before secondAction.
            com.bumptech.glide.d_2.f(this.title, (String) this.value2, (String) this.value3, (String) this.value5, (String) this.value6, (String) this.variable2, (String) this.variable3, (androidx.compose.ui.graphics.r_2) this.value8, (androidx.compose.ui.graphics.r_2) this.value9, this.value4, firstAction, secondAction, composer, updatedChanged, updatedDefaults);
            return Unit.a;
      }
   }
}
