/*
 * Click handler for a profile row. It first notifies the ProfileViewModel and then calls the
 * caller's onClick, so the view model call always runs before onClick. Kind 0 records a "Terms and
 * Policies Row" option click; kind 1 and every other kind call getUserInformation(true) instead.
 */
package com.mitevel.mitevel.ui.profile;

import com.mitevel.mitevel.ViewModels.profile.ProfileViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProfileRowAction implements Function0 {
    public final int kind;
    public final ProfileViewModel viewModel;
    public final Function0 onClick;

    public ProfileRowAction(ProfileViewModel viewModel, Function0 onClick, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                this.viewModel.trackOptionClicked("Terms and Policies Row");
                this.onClick.invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                this.viewModel.getUserInformation(true);
                this.onClick.invoke();
                return Unit.INSTANCE;
            }
            default: {
                this.viewModel.getUserInformation(true);
                this.onClick.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
