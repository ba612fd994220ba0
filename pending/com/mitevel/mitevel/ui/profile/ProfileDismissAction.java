package com.mitevel.mitevel.ui.profile;

import androidx.compose.runtime.MutableState;

import com.mitevel.mitevel.ViewModels.profile.ProfileItemEdit;
import com.mitevel.mitevel.ViewModels.profile.ProfileSettingsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

// Publishes the edit result to the view model and closes the dialog.
public final class ProfileDismissAction implements Function0 {
    public final int kind;
    public final ProfileSettingsViewModel viewModel;
    public final MutableState isDialogOpen;

    public ProfileDismissAction(ProfileSettingsViewModel viewModel, MutableState isDialogOpen, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.isDialogOpen = isDialogOpen;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                ProfileItemEdit item = ProfileItemEdit.FIRST;
                // The result goes to optInResult first and the dialog flag is cleared afterwards.
                // If optInResult is null, getClass throws and isDialogOpen stays as it was.
                MutableStateFlow resultFlow = this.viewModel.optInResult;
                resultFlow.getClass();
                resultFlow.setValue(item);
                this.isDialogOpen.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            default: {
                ProfileItemEdit item = ProfileItemEdit.FIRST;
                MutableStateFlow resultFlow = this.viewModel.optInResult;
                resultFlow.getClass();
                resultFlow.setValue(item);
                this.isDialogOpen.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
        }
    }
}
