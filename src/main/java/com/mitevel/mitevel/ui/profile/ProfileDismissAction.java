/*
 * Closes a profile dialog. On invocation it calls dismissError on the ProfileViewModel and then
 * sets the shared isDialogOpen state to false, so anything observing that MutableState sees the
 * dialog closed. Both branches of the kind switch run the same two steps in the same order, so the
 * value of kind does not change the result.
 */
package com.mitevel.mitevel.ui.profile;

import androidx.compose.runtime.MutableState;

import com.mitevel.mitevel.ViewModels.profile.ProfileItemEdit;
import com.mitevel.mitevel.ViewModels.profile.ProfileViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

// Publishes the edit result to the view model and closes the dialog.
public final class ProfileDismissAction implements Function0 {
    public final int kind;
    public final ProfileViewModel viewModel;
    public final MutableState isDialogOpen;

    public ProfileDismissAction(ProfileViewModel viewModel, MutableState isDialogOpen, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.isDialogOpen = isDialogOpen;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                this.viewModel.dismissError();
                this.isDialogOpen.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            default: {
                this.viewModel.dismissError();
                this.isDialogOpen.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
        }
    }
}
