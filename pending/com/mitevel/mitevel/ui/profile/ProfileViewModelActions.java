package com.mitevel.mitevel.ui.profile;

import androidx.lifecycle.p0;

import com.mitevel.mitevel.ViewModels.profile.DisableAccountCoroutine;
import com.mitevel.mitevel.ViewModels.profile.LoadUserLambda;
import com.mitevel.mitevel.ViewModels.profile.ProfileViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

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
      // Variants 0, 1 and the default start coroutines in the scope from p0.e(viewModel); variants
      // 2 to 4 only set dialog visibility.
      switch (this.variant) {
         case 0:
            {
               ProfileViewModel viewModel = this.viewModel;
               // Variant 0 starts DisableAccountCoroutine.
               BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DisableAccountCoroutine(viewModel, null));
               return Unit.INSTANCE;
            }
         // Variant 1 and any value outside 0–4 both start LoadUserLambda.
         case 1:
            {
               ProfileViewModel viewModel = this.viewModel;
               BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadUserLambda(viewModel, null));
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
               ProfileViewModel viewModel = this.viewModel;
               BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadUserLambda(viewModel, null));
               return Unit.INSTANCE;
            }
      }
   }
}
