/*
 * Wraps a MutableState and a click callback in a (Composer, Integer) callback that calls one of
 * two dialogs. The constructor picked by argument order fixes kind: state first gives 0 and calls
 * MoveToLibraryDialog, while onClick first gives 1 and calls PauseSubSuccessDialog.
 */
package com.mitevel.mitevel.ui.home;


import androidx.compose.runtime.RecomposeScopeImplKt;
import app.util3.AppUtils;
import com.mitevel.mitevel.ui.profile.SubscriptionModificationScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class HomeComposeAction implements Function2 {
    public final int kind;
    public final androidx.compose.runtime.MutableState state;
    public final Function0 onClick;
    public final int changed;

    /**
     * Overload resolution on argument order picks this constructor, so swapping the two arguments
     * at a call site switches the dialog shown.
     */
    public HomeComposeAction(Function0 onClick, androidx.compose.runtime.MutableState state, int i) {
        this.kind = 1;
        this.onClick = onClick;
        this.state = state;
        this.changed = i;
    }

    public HomeComposeAction(androidx.compose.runtime.MutableState state, Function0 onClick, int i) {
        this.kind = 0;
        this.state = state;
        this.onClick = onClick;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                // MoveToLibraryDialog takes the flags first and the state before onClick, the
                // reverse of PauseSubSuccessDialog's order; e.g. changed 0 passes
                // updateChangedFlags(1).
                AppUtils.MoveToLibraryDialog(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer, this.state, this.onClick);
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                // Bit 0 is set on changed before it goes through updateChangedFlags.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SubscriptionModificationScreenKt.PauseSubSuccessDialog(this.onClick, this.state, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
