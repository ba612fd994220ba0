/*
 * Restarts one of two profile row composables with a user model and a click callback. The two
 * constructors differ only in argument order, and that order picks the variant. Putting the model
 * first gives variant 0, which calls n_2.c; putting the callback first gives variant 1, which
 * calls ProfileSections.profileRow.
 */
package com.mitevel.mitevel.ui.profile;


import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import com.mitevel.mitevel.Models.UserInfo;

import sections.ProfileSections;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProfileSectionContent implements Function2 {
   public final int variant;
   public final UserInfo model;
   public final Function0 onClick;
   public final int changedFlags;

   public ProfileSectionContent(UserInfo model, Function0 onClick, int changedFlags) {
      this.variant = 0;
      this.model = model;
      this.onClick = onClick;
      this.changedFlags = changedFlags;
   }

   public ProfileSectionContent(Function0 onClick, UserInfo model, int changedFlags) {
      this.variant = 1;
      this.onClick = onClick;
      this.model = model;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      int variant = this.variant;
      Composer composer = (Composer) composerArg;
      ((Number) changed).intValue();
      // Both branches pass on the same normalized flags, composer, model and callback, and only
      // the callee differs. Any variant other than 0 goes to profileRow.
      switch (variant) {
         case 0:
            com.google.android.gms.internal.auth.n_2.c(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), composer, this.model, this.onClick);
            return Unit.INSTANCE;
         default:
            {
               int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
               ProfileSections.profileRow(flags, composer, this.model, this.onClick);
               return Unit.INSTANCE;
            }
      }
   }
}
