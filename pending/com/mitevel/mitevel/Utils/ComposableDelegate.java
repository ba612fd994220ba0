/*
 * A two-argument function that a Compose caller invokes with a Composer and a boxed Integer.
 * invoke casts both arguments, picks a target by the variant fixed at construction, and calls that
 * target with the stored content, the composer and a value derived from the stored flags. All
 * three fields are final, so one instance always reaches the same target with the same arguments.
 * Every path returns Unit.INSTANCE, and a null or wrongly typed argument makes invoke throw before
 * any target runs.
 */
package com.mitevel.mitevel.Utils;


import androidx.compose.runtime.RecomposeScopeImplKt;
import app.bits.ComposeUtils;
import app.hash.ProfileUtils;
import app.hashing.ClassHasher;
import app.util2.AppUtilsKt;
import com.google.android.gms.internal.auth.n_2;
import com.google.android.gms.internal.measurement.a1_2;
import com.google.android.gms.internal.measurement.f1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Forwards content to one of fifteen composables chosen by variant. Any value other than 0 to 13,
 * negatives included, takes the default PauseSubscriptionScreen branch.
 */
public final class ComposableDelegate implements Function2 {
    /**
     * Read once at the start of invoke. Values 0 to 13 each select a different method, so the same
     * instance always reaches the same composable.
     */
    public final int variant;
    /**
     * Passed unchanged as the first argument to whichever target variant selects. invoke itself
     * never calls it.
     */
    public final Function0 content;
    /**
     * Sole source of the value that every branch forwards. The second argument of invoke plays no
     * part in it.
     */
    public final int flags;

    /**
     * The constructor takes flags before variant, while the fields are assigned in a different
     * order. Callers must keep the argument order.
     */
    public ComposableDelegate(int flags, int variant, Function0 content) {
        this.variant = variant;
        this.content = content;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        int variant = this.variant;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
        // The cast succeeds on null. A null is caught only by the intValue or getClass call in the
        // chosen branch, which throws NullPointerException, while a non-Integer throws
        // ClassCastException here.
        Integer changed = (Integer) changedObj;
        // No branch shares code with another. Each repeats the null check, the flag derivation and
        // the call, so a change to how flags are derived means editing all fifteen branches.
        switch (variant) {
            case 0: {
                // The result is discarded. The call only makes a null argument throw before
                // anything is composed, and its value never reaches the target.
                changed.intValue();
                // Each branch sets the lowest bit of flags before passing it to A. For example,
                // flags 6 become 7, and flags 7 stay 7.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // The target gets the stored content, the composer passed to invoke, and a value
                // derived from the field. For example, stored flags 4 mean that 5 goes into
                // updateChangedFlags.
                AppUtilsKt.KeyboardClosedEffect(this.content, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                // getClass has the same effect here as intValue in the other branches: a null
                // argument throws NullPointerException, and the value is otherwise unused.
                changed.getClass();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                a1_2.h(this.content, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                changed.getClass();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                f1_2.E(this.content, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 3: {
                changed.intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ComposeUtils.BackPressHandler(this.content, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 4: {
                changed.intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                com.bumptech.glide.c_2.e(this.content, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 5: {
                changed.intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                n_2.f(this.content, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 6: {
                changed.intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                n_2.k(this.content, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 7: {
                changed.intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                n_2.i(this.content, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 8: {
                changed.intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                n_2.j(this.content, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 9: {
                changed.getClass();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                a1_2.d(this.content, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 10: {
                changed.intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ClassHasher.ActionScreen(this.content, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 11: {
                changed.intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ClassHasher.ActionSheet(this.content, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 12: {
                changed.intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ClassHasher.ActionButton(this.content, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 13: {
                changed.intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ProfileUtils.ProfileScreen(this.content, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            // Both 14 and every unlisted value end up here.
            default: {
                changed.intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // PauseSubscriptionScreen receives the same arguments as the numbered targets. An
                // out-of-range variant changes only which composable runs, never what it is given.
                ProfileUtils.PauseSubscriptionScreen(this.content, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
