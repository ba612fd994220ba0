package com.mitevel.mitevel.ui.Components;


import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

import com.mitevel.mitevel.ViewModels.LoginViewModel;
import com.mitevel.mitevel.ViewModels.AutocompleteViewModel;
import com.mitevel.mitevel.ui.authentication.AuthScreensKt;

import androidx.credentials.CredentialManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Holds up to four arguments and a variant number; its caller restarts the login screen (the
 * other decompiled composable calls stand in ComposeContentAdapterMerged.java). The caller supplies the two invoke arguments later.
 */
public final class ComposeContentAdapter implements Function2 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int changed;

    /**
     * Nothing is checked here. A variant paired with arguments of the wrong types is only caught
     * by the casts in invoke.
     */
    public ComposeContentAdapter(Object first, Object second, Object third, Object fourth, int changed, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
    }

    // Each variant forwards the stored arguments to a different composable.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                LoginViewModel loginViewModel = (LoginViewModel) this.third;
                AutocompleteViewModel autocompleteViewModel = (AutocompleteViewModel) this.fourth;
                AuthScreensKt.loginScreen((CredentialManager) this.first, (NavHostController) this.second, loginViewModel, autocompleteViewModel, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
