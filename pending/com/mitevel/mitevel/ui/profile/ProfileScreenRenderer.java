/*
 * Stores a full set of ProfileScreen arguments and, each time it is invoked with a composer, calls
 * ClassHasher.ProfileScreen again with them. The constructor fills fifteen final fields, so every
 * invoke passes the same references and the same two flag words. invoke casts the composer and
 * checks only the type of its second argument. It then turns the stored flags into the masks
 * ProfileScreen expects, delegates and returns Unit.
 */
package com.mitevel.mitevel.ui.profile;


import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import com.mitevel.mitevel.ViewModels.profile.LoggedInState;
import com.mitevel.mitevel.ViewModels.profile.ProfileItemBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import profilescreens.ClassHasher;

// Recomposition lambda that re-runs the profile screen with updated change flags.
public final class ProfileScreenRenderer implements Function2 {
    public final LoggedInState viewModel;
    public final ProfileItemBase uiState;
    /**
     * Several callbacks share the type Function0 or Function1. Swapping two of them at the
     * constructor or at the ProfileScreen call still compiles, but it wires the wrong handler.
     */
    public final Function0 onClickTerms;
    public final Function1 onClickItem;
    public final Function0 onClickLogout;
    public final Function0 onClickBack;
    public final Function0 onClickEdit;
    public final Function1 onSelect;
    public final Function0 onClickRetry;
    public final Function0 onClickHelp;
    public final MutableState state1;
    public final MutableState state2;
    public final Function0 onDismiss;
    /**
     * invoke never alters either flag word, and each call derives fresh masks from these stored
     * values.
     */
    public final int changedFlags;
    public final int forceFlags;

    /**
     * Captures every argument of ProfileScreen so that a later call can repeat it unchanged. Only
     * the composer comes from the caller.
     */
    public ProfileScreenRenderer(LoggedInState viewModel, ProfileItemBase uiState, Function0 onClickTerms, Function1 onClickItem, Function0 onClickLogout, Function0 onClickBack, Function0 onClickEdit, Function1 onSelect, Function0 onClickRetry, Function0 onClickHelp, MutableState state1, MutableState state2, Function0 onDismiss, int changedFlags, int forceFlags) {
        this.viewModel = viewModel;
        this.uiState = uiState;
        this.onClickTerms = onClickTerms;
        this.onClickItem = onClickItem;
        this.onClickLogout = onClickLogout;
        this.onClickBack = onClickBack;
        this.onClickEdit = onClickEdit;
        this.onSelect = onSelect;
        this.onClickRetry = onClickRetry;
        this.onClickHelp = onClickHelp;
        this.state1 = state1;
        this.state2 = state2;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
        this.forceFlags = forceFlags;
    }

    @Override
    public final Object invoke(Object composerParam, Object changedParam) {
        // A composer of another type throws ClassCastException. The second argument is only
        // type-checked and its value is never read, so the stored flags alone decide the masks.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerParam;
        ((Integer) changedParam).getClass();
        // Bit 0 is set before the flags go to updateChangedFlags. For example, changedFlags 6 becomes 7, and 7
        // stays 7.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // forceFlags goes to updateChangedFlags without the bit 0 OR that changedFlags gets.
        int forceChanged = RecomposeScopeImplKt.updateChangedFlags(this.forceFlags);
        MutableState state2 = this.state2;
        Function0 onDismissAction = this.onDismiss;
        // The arguments follow the constructor order, with composer and the two masks last and
        // changed before forceChanged.
        ClassHasher.ProfileScreen(this.viewModel, this.uiState, this.onClickTerms, this.onClickItem, this.onClickLogout, this.onClickBack, this.onClickEdit, this.onSelect, this.onClickRetry, this.onClickHelp, this.state1, state2, onDismissAction, composer, changed, forceChanged);
        return Unit.INSTANCE;
    }
}
