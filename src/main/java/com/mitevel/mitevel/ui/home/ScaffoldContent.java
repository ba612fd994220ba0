/*
 * Stores a MutableState, a ManagedActivityResultLauncher and a back callback and, when invoked
 * with a composer, calls one of three prompt dialogs with them. All three dialogs take the same
 * arguments in the same order; only kind, given by the caller, decides which one is called.
 */
package com.mitevel.mitevel.ui.home;


import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.util3.AppUtils;

public final class ScaffoldContent implements Function2 {
    public final int kind;
    public final androidx.compose.runtime.MutableState state;
    /**
     * Holds a ManagedActivityResultLauncher, passed to the dialog as its second argument.
     */
    public final androidx.activity.compose.ManagedActivityResultLauncher backDispatcher;
    public final Function0 onBack;
    /**
     * Captured flags; invoke derives the dialog's flags from these alone, since the Integer
     * argument is only cast and then ignored.
     */
    public final int changed;

    public ScaffoldContent(androidx.compose.runtime.MutableState state, androidx.activity.compose.ManagedActivityResultLauncher backDispatcher, Function0 onBack, int changed, int kind) {
        this.kind = kind;
        this.state = state;
        this.backDispatcher = backDispatcher;
        this.onBack = onBack;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                // Casting the second argument fails on null or on a non-Integer, even though its
                // value goes unused; e.g. changed 8 reaches the dialog as updateChangedFlags(9).
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                // Kind 0 shows UpgradePromptDialog. Bit 0 is set on changed before it goes through
                // updateChangedFlags.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AppUtils.UpgradePromptDialog(this.state, this.backDispatcher, this.onBack, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Kind 1 shows PurchasePromptDialog.
                AppUtils.PurchasePromptDialog(this.state, this.backDispatcher, this.onBack, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Any kind other than 0 or 1 shows QuestionIdPromptDialog.
                AppUtils.QuestionIdPromptDialog(this.state, this.backDispatcher, this.onBack, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
