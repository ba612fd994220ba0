/*
 * Supplies the body of a navigation destination: when composed with an animated scope, a back
 * stack entry, a composer and change flags, it requires the first two to be non-null, remembers a
 * Function1 built from the held RatingDialogHost, and passes it to
 * IndexMath.RatingNavigationScreen together with the enabled flag, both lists, the modifier and
 * the two callbacks. All of these are fixed at construction; only the remembered callback is kept
 * in the composition.
 */
package com.mitevel.mitevel.ui.rating;



import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.a0_2;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import content.ComposableContent;
import app.callbacks.ActionDispatcher;
import app.callbacks4.DispatchLambda;
import ratingscreens.IndexMath;

// Navigation destination content for the rating screen.
public final class RatingNavigationContent implements ComposableContent {
    public final boolean isEnabled;
    public final ArrayList items;
    public final ArrayList selections;
    public final ActionDispatcher modifier;
    public final Function1 onSubmit;
    public final Function1 onCancel;
    public final RatingDialogHost viewModel;

    public RatingNavigationContent(boolean isEnabled, ArrayList items, ArrayList selections, ActionDispatcher modifier, Function1 onSubmit, Function1 onCancel, RatingDialogHost viewModel) {
        this.isEnabled = isEnabled;
        this.items = items;
        this.selections = selections;
        this.modifier = modifier;
        this.onSubmit = onSubmit;
        this.onCancel = onCancel;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object animatedScopeParam, Object navParam, Object composerParam, Object changedParam) {
        androidx.compose.animation.AnimatedContentScope animatedScope = (androidx.compose.animation.AnimatedContentScope) animatedScopeParam;
        androidx.navigation.NavBackStackEntry navBackStackEntry = (androidx.navigation.NavBackStackEntry) navParam;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerParam;
        ((Number) changedParam).intValue();
        Intrinsics.checkNotNullParameter(animatedScope, "$this$composable");
        Intrinsics.checkNotNullParameter(navBackStackEntry, "it");
        androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
        // The group key must stay constant and the group must be closed by endReplaceGroup before
        // the screen is emitted, so the remembered slot is found at the same position on every
        // recomposition.
        composerImpl.startReplaceGroup(2019266276);
        // Remember the callback, recreating it only when the host changes.
        RatingDialogHost viewModel = this.viewModel;
        boolean changed = composerImpl.changedInstance(viewModel);
        Object cached = composerImpl.rememberedValue();
        // On first composition rememberedValue returns the Empty sentinel, so a DispatchLambda is
        // created and stored; later passes reuse the stored one, which keeps the callback's
        // identity stable across recompositions.
        if (changed || cached == Composer.Companion.getEmpty()) {
            cached = new DispatchLambda(viewModel, 24);
            composerImpl.updateRememberedValue(cached);
        }
        Function1 function = (Function1) cached;
        composerImpl.endReplaceGroup();
        ArrayList items = this.items;
        ArrayList selections = this.selections;
        ActionDispatcher modifierValue = this.modifier;
        // Passing 0 as the changed mask gives RatingNavigationScreen no change information from
        // the caller, so it compares every argument itself.
        IndexMath.RatingNavigationScreen(this.isEnabled, items, selections, modifierValue, this.onSubmit, this.onCancel, function, composerImpl, 0);
        return Unit.INSTANCE;
    }
}
