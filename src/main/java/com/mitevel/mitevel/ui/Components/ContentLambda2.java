package com.mitevel.mitevel.ui.Components;


import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.mitevel.mitevel.ui.authentication.AuthScreensKt;
import com.mitevel.mitevel.ViewModels.LoginViewModel;
import com.mitevel.mitevel.ViewModels.AutocompleteViewModel;

import androidx.credentials.CredentialManager;
import app.ops.TensorOps;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * One restart lambda shared by four composables, chosen by variant (3, 10, 11, 12; the other
 * decompiled branches stand in ContentLambda2Merged.java). Each branch casts first, second
 * and third to its callee's parameter types, so the objects stored must match the chosen variant
 * or invoke() throws ClassCastException.
 */
public final class ContentLambda2 implements Function2 {
    // Selects which composable invoke() restarts.
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Flag word captured at construction. Each branch ORs in bit 0 before passing it through
     * updateChangedFlags, so the stored value itself never changes.
     */
    public final int changedFlags;

    /**
     * Stores the arguments in the order given. Use this constructor for variants whose callee
     * reads first, second, third in that order.
     */
    public ContentLambda2(Object first, Object second, Object third, int changedFlags, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changedFlags = changedFlags;
    }

    // The boolean only distinguishes this overload; the first two arguments are stored in swapped order.
    public ContentLambda2(Object second, Object first, Object third, int changedFlags, int variant, boolean marker) {
        this.variant = variant;
        this.second = second;
        this.first = first;
        this.third = third;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Unit unit = Unit.INSTANCE;
        // Every branch casts composerObject to Composer and returns Unit. changedObject is unboxed only
        // in some branches, and its value is thrown away, so a non-Number there throws only in
        // those branches.
        switch (this.variant) {
            case 3: {
                Composer composer = (Composer) composerObject;
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                TensorOps.ErrorTextFieldSection((androidx.compose.runtime.MutableState) this.first, (androidx.compose.runtime.MutableState) this.second, (Modifier) this.third, composer, changed);
                return unit;
            }
            case 10: {
                Composer composer = (Composer) composerObject;
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                AuthScreensKt.loginContent((CredentialManager) this.first, (androidx.navigation.NavHostController) this.second, (LoginViewModel) this.third, composer, changed);
                return unit;
            }
            case 11: {
                Composer composer = (Composer) composerObject;
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // second is passed before first: the String must be in second and the navigation
                // object in first.
                AuthScreensKt.loginStatusDialog((String) this.second, (androidx.navigation.NavHostController) this.first, (LoginViewModel) this.third, composer, changed);
                return unit;
            }
            default: {
                Composer composer = (Composer) composerObject;
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Same swapped order as the case above: the String goes in second and the MutableState in
                // first.
                AuthScreensKt.schoolSelector((String) this.second, (androidx.compose.runtime.MutableState) this.first, (AutocompleteViewModel) this.third, composer, changed);
                return unit;
            }
        }
    }
}
