package com.mitevel.mitevel.ui.profile;


import com.mitevel.mitevel.ViewModels.profile.ProfileViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs one profile action on the view model, chosen by variant.
 */
public final class ProfileViewModelActions implements Function0 {
   public final int variant;
   public final ProfileViewModel viewModel;

   public ProfileViewModelActions(ProfileViewModel viewModel, int variant) {
      this.variant = variant;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      // Variants 0, 1 and the default start coroutines in the view model's scope; variants
      // 2 to 4 only set dialog visibility.
      switch (this.variant) {
         case 0:
            {
               // Variant 0 deletes the account.
               this.viewModel.deleteAccount();
               return Unit.INSTANCE;
            }
         // Variant 1 and any value outside 0–4 both resume the subscription.
         case 1:
            {
               this.viewModel.resumeSubscription();
               return Unit.INSTANCE;
            }
         case 2:
            this.viewModel.setDialogVisible(true);
            return Unit.INSTANCE;
         // Variants 3 and 4 both hide the dialog.
         case 3:
            this.viewModel.setDialogVisible(false);
            return Unit.INSTANCE;
         case 4:
            this.viewModel.setDialogVisible(false);
            return Unit.INSTANCE;
         default:
            {
               this.viewModel.resumeSubscription();
               return Unit.INSTANCE;
            }
      }
   }
}
