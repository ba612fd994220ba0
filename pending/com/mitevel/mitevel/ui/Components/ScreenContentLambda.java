/*
 * Captures the arguments of one of two large composable calls and replays it on invoke. Kind 0
 * re-runs AICAMessageContent with an AICAMessageResult, and any other kind re-runs
 * ProfileActionContent with a ProfileActionBase and a ProfileItemBase. The two constructors fix
 * the kind and store their parameters in the shared Object slots target, text and state, whose
 * types differ by kind, so invoke casts them back per branch. Both branches handle the three flag
 * words the same way.
 */
package com.mitevel.mitevel.ui.Components;


import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.mitevel.mitevel.API.Models.AICA.AICAMessageResult;
import com.mitevel.mitevel.ViewModels.profile.ProfileActionBase;
import com.mitevel.mitevel.ViewModels.profile.ProfileItemBase;

import app.prilevio.ui.MiscUtilsKt;
import hashing.ClassHasher;
import com.mitevel.mitevel.Models.UserInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restart block shared by the AICA message content and the profile action content. */
public final class ScreenContentLambda implements Function2 {
    public final int kind;
    /**
     * Holds an AICAMessageResult for kind 0 and a ProfileActionBase for kind 1.
     */
    public final Object target;
    public final Function0 onAction;
    public final Function0 onRetry;
    public final Function0 onDismiss;
    public final Function1 onChange;
    /**
     * Holds a String for kind 0 and a ProfileItemBase for kind 1.
     */
    public final Object text;
    /**
     * Holds a UserInfo for kind 0 and a Function0 for kind 1.
     */
    public final Object state;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final Function0 onSubmit;
    public final Function0 onSkip;
    public final Function1 onSelect;
    public final int changedFlags;
    public final int defaultFlags;
    public final int extraFlags;
    /**
     * Fixes kind 0 and stores the callbacks in the order AICAMessageContent takes them, so invoke
     * can pass them back by position.
     */
    public ScreenContentLambda(final AICAMessageResult target, final Function0 onAction, final Function0 onRetry, final Function0 onDismiss, final Function1 onChange, final String text, final UserInfo state, final Function0 onConfirm, final Function0 onCancel, final Function0 onSubmit, final Function0 onSkip, final Function1 onSelect, final int changedFlags, final int defaultFlags, final int extraFlags) {
        this.kind = 0;
        this.target = target;
        this.onAction = onAction;
        this.onRetry = onRetry;
        this.onDismiss = onDismiss;
        this.onChange = onChange;
        this.text = text;
        this.state = state;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.onSubmit = onSubmit;
        this.onSkip = onSkip;
        this.onSelect = onSelect;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
        this.extraFlags = extraFlags;
    }
    /**
     * Fixes kind 1. Field names are shared with kind 0, so each field holds this constructor's
     * parameter of that name, and ProfileActionContent receives them in this constructor's
     * parameter order.
     */
    public ScreenContentLambda(final ProfileActionBase target, final ProfileItemBase text, final Function0 onAction, final Function0 onRetry, final Function1 onChange, final Function0 onDismiss, final Function0 onConfirm, final Function0 onCancel, final Function1 onSelect, final Function0 onSubmit, final Function0 onSkip, final Function0 state, final int changedFlags, final int defaultFlags, final int extraFlags) {
        this.kind = 1;
        this.target = target;
        this.text = text;
        this.onAction = onAction;
        this.onRetry = onRetry;
        this.onChange = onChange;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.onSelect = onSelect;
        this.onSubmit = onSubmit;
        this.onSkip = onSkip;
        this.state = state;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
        this.extraFlags = extraFlags;
    }
    @Override
    public final Object invoke(Object composer, Object raw) {
        final int kind = this.kind;
        final Composer typedComposer;
        switch (kind) {
            // Every kind except 0 takes this branch. Only the two constructors set kind, so it
            // runs exactly for objects built by the ProfileActionBase constructor.
            default -> {
                typedComposer = (Composer)composer;
                ((Number)raw).intValue();
                // Bit 0 is forced on changedFlags only, so 0x2 becomes 0x3. defaultFlags goes
                // through updateChangedFlags as captured, and extraFlags is passed unchanged.
                final int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                final int updatedDefaults = RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags);
                final Function1 onSelect = this.onSelect;
                final int extraFlags = this.extraFlags;
                ClassHasher.ProfileActionContent((ProfileActionBase) this.target, (ProfileItemBase) this.text, this.onAction, this.onRetry, this.onChange, this.onDismiss, this.onConfirm, this.onCancel, onSelect, this.onSubmit, this.onSkip, (Function0) this.state, typedComposer, updatedFlags, updatedDefaults, extraFlags);
                return Unit.INSTANCE;
            }
            case 0 -> {
                typedComposer = (Composer)composer;
                ((Number)raw).intValue();
                final int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                final int updatedDefaults2 = RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags);
                final Function1 onSelect2 = this.onSelect;
                final int extraFlags2 = this.extraFlags;
                // text and state are cast back to String and UserInfo, the types that only the
                // kind 0 constructor stores.
                MiscUtilsKt.AICAMessageContent((AICAMessageResult)this.target, this.onAction, this.onRetry, this.onDismiss, this.onChange, (String)this.text, (UserInfo)this.state, this.onConfirm, this.onCancel, this.onSubmit, this.onSkip, onSelect2, typedComposer, updatedFlags2, updatedDefaults2, extraFlags2);
                return Unit.INSTANCE;
            }
        }
    }
}
