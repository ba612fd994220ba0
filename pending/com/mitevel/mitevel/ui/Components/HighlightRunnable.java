/*
 * Captures the arguments of one composable call so invoke can replay it with a composer, and kind
 * picks the target among DocumentCardCompat, TextRow, ActionRow, ListRow and FilterRow. Three
 * constructors fix kind at 0, 1 or 4, and the first takes kind from its caller. Fields are typed
 * Object because each kind stores different types in them. invoke casts them back per branch, so a
 * field holding the wrong type for its kind fails with ClassCastException at replay, not at
 * construction. Each branch sets bit 0 on one flag word before passing it through
 * updateChangedFlags.
 */
package com.mitevel.mitevel.ui.Components;


import androidx.compose.runtime.RecomposeScopeImplKt;
import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.TextStyle;
import helpers.AppUtils;
import app.paint.ListItemModel;
import rows.BitMixer;
import app.util.ViewModelProviderHelper;
import com.mitevel.falcon.search.ContentType;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restart block shared by five composables; the kind selects which one is re-run. */
public final class HighlightRunnable implements Function2 {
    /**
     * The fixed constructors set 0, 1 or 4, and any value outside 0 to 3 takes invoke's default
     * branch.
     */
    public final int kind;
    /**
     * Holds a Modifier for kinds 0 to 3 and a List for kind 4.
     */
    public final Object modifier;
    public final Object data;
    public final String label;
    /**
     * Holds a String for kinds 0, 2 and 3, a Function0 for kind 1 and a Function1 for kind 4.
     */
    public final Object action;
    public final boolean enabled;
    /**
     * Holds a String for kind 0, a ListItemModel for kind 1, a Function0 for kinds 2 and 3 and a
     * k1_2 for kind 4.
     */
    public final Object extra;
    /**
     * In kinds 0 and 1 the two flag words swap roles: defaultFlags is the word given bit 0 and
     * sent through updateChangedFlags, and changedFlags is passed as a plain int argument.
     */
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Used for kinds 2 and 3. data must be a ListItemModel for kind 2 and a ImageVector for kind 3, or the
     * later cast throws.
     */
    public HighlightRunnable(final Modifier modifier, final Object data, final String label, final String action, final boolean enabled, final Function0 extra, final int changedFlags, final int defaultFlags, final int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.data = data;
        this.label = label;
        this.action = action;
        this.enabled = enabled;
        this.extra = extra;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
    /**
     * Fixes kind 4, which only invoke's default branch serves.
     */
    public HighlightRunnable(final List modifier, final Function1 action, final ContentType data, final String label, final boolean enabled, final androidx.compose.foundation.k1_2 extra, final int changedFlags, final int defaultFlags) {
        this.kind = 4;
        this.modifier = modifier;
        this.action = action;
        this.data = data;
        this.label = label;
        this.enabled = enabled;
        this.extra = extra;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
    public HighlightRunnable(final Modifier modifier, final String label, final String action, final String data, final String extra, final int changedFlags, final boolean enabled, final int defaultFlags) {
        this.kind = 0;
        this.modifier = modifier;
        this.label = label;
        this.action = action;
        this.data = data;
        this.extra = extra;
        this.changedFlags = changedFlags;
        this.enabled = enabled;
        this.defaultFlags = defaultFlags;
    }
    /**
     * Always kind 1. data holds a TextStyle and extra holds a ListItemModel.
     */
    public HighlightRunnable(final Modifier modifier, final Function0 action, final boolean enabled, final String label, final TextStyle data, final ListItemModel extra, final int changedFlags, final int defaultFlags) {
        this.kind = 1;
        this.modifier = modifier;
        this.action = action;
        this.enabled = enabled;
        this.label = label;
        this.data = data;
        this.extra = extra;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
    @Override
    public final Object invoke(Object composer, Object raw) {
        final int kind;
        kind = this.kind;
        final Composer typedComposer;
        // Every branch casts composer and checks that raw is a Number, then discards its value, so
        // a null or non-Number raw throws before the target composable runs.
        switch (kind) {
            // Also reached by any kind outside 0 to 3, so for this branch to succeed, modifier
            // must be a List, action a Function1, data a ContentType and extra a k1_2.
            default: {
                typedComposer = (Composer)composer;
                ((Number)raw).intValue();
                // Example: changedFlags 0x6 gains bit 0 and becomes 0x7 before updateChangedFlags,
                // while defaultFlags is passed as captured.
                final int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                final androidx.compose.foundation.k1_2 extra = (androidx.compose.foundation.k1_2)this.extra;
                final int defaultFlags = this.defaultFlags;
                AppUtils.FilterRow((List)this.modifier, (Function1)this.action, (ContentType)this.data, this.label, this.enabled, extra, typedComposer, updatedFlags, defaultFlags);
                return Unit.INSTANCE;
            }
            // Kinds 3 and 2 pass their arguments in the same order and differ only in the type of
            // data and the target, ListRow here and ActionRow below.
            case 3: {
                typedComposer = (Composer)composer;
                ((Number)raw).intValue();
                final int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                final ImageVector vector = (ImageVector)this.data;
                final String label = this.label;
                final Function0 onRun = (Function0)this.extra;
                final int defaultFlags2 = this.defaultFlags;
                ViewModelProviderHelper.ListRow((Modifier)this.modifier, vector, label, (String)this.action, this.enabled, onRun, typedComposer, updatedFlags2, defaultFlags2);
                return Unit.INSTANCE;
            }
            case 2: {
                typedComposer = (Composer)composer;
                ((Number)raw).intValue();
                final int updatedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                final Function0 trailingIcon = (Function0)this.extra;
                final int defaultFlags3 = this.defaultFlags;
                ViewModelProviderHelper.ActionRow((Modifier)this.modifier, (ListItemModel)this.data, this.label, (String)this.action, this.enabled, trailingIcon, typedComposer, updatedFlags3, defaultFlags3);
                return Unit.INSTANCE;
            }
            case 1: {
                typedComposer = (Composer)composer;
                ((Number)raw).intValue();
                // Here defaultFlags, not changedFlags, gets bit 0, so 0x4 becomes 0x5 and goes
                // last, while changedFlags is passed raw just before the composer.
                final int updatedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags | 0x1);
                final ListItemModel listItemModel = (ListItemModel)this.extra;
                final int changedFlags = this.changedFlags;
                BitMixer.TextRow((Modifier)this.modifier, (Function0)this.action, this.enabled, this.label, (TextStyle)this.data, listItemModel, changedFlags, typedComposer, updatedFlags4);
                return Unit.INSTANCE;
            }
            case 0: {
                typedComposer = (Composer)composer;
                ((Number)raw).intValue();

                // defaultFlags with bit 0 set goes through updateChangedFlags, and a trailing 0 is
                // the final argument. changedFlags goes in as the int before enabled, matching its
                // place in the kind 0 constructor.
                DocumentCardKt.DocumentCardCompat((Modifier)this.modifier, this.label, (String)this.action, (String)this.data, (String)this.extra, this.changedFlags, this.enabled, typedComposer, RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags | 0x1), 0);
                return Unit.INSTANCE;
            }
        }
    }
}
