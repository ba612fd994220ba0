/*
 * Stores the arguments of one composable call and replays it when invoked with a Composer: kind 0
 * calls CHAlertDialog and kind 1 calls TagQuestionScreen. leading and trailing are held as Object
 * because their types depend on which constructor ran. Kind 0 stores Strings, kind 1 stores
 * functions, and invoke casts them back to match. Both kinds set bit 0 of changed before
 * normalising it, and both pass changedExtra through unnormalised.
 */
package com.mitevel.mitevel.ui.Components;


import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import com.mitevel.mitevel.ui.home.TagQuestionScreenKt;
import com.mitevel.mitevel.ui.Components.CHAlertDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldLambda implements Function2 {
    public final int changed;
    public final int changedExtra;
    public final String label;
    public final int kind;

    public final Object trailing;
    public final Function0 onAction;
    public final String value;
    public final Object leading;
    public final Function0 onValueChange;

    /**
     * Builds kind 1. leading must be a Function1 and trailing a Function0, since the default
     * branch of invoke casts them to those types.
     */
    public TextFieldLambda(String label, String value, Function0 onValueChange, Function1 leading, Function0 onAction, Function0 trailing, int changed, int changedExtra) {
        this.kind = 1;
        this.label = label;
        this.value = value;
        this.onValueChange = onValueChange;
        this.leading = leading;
        this.onAction = onAction;
        this.trailing = trailing;
        this.changed = changed;
        this.changedExtra = changedExtra;
    }

    /**
     * Builds kind 0, with leading and trailing as Strings. The parameter order differs from the
     * other constructor: leading is third and onValueChange fourth.
     */
    public TextFieldLambda(String label, String value, String leading, Function0 onValueChange, String trailing, Function0 onAction, int changed, int changedExtra) {
        this.kind = 0;
        this.label = label;
        this.value = value;
        this.leading = leading;
        this.onValueChange = onValueChange;
        this.trailing = trailing;
        this.onAction = onAction;
        this.changed = changed;
        this.changedExtra = changedExtra;
    }

    @Override
    public Object invoke(Object leftN, Object rightN) {
        switch (this.kind) {
            case 0 -> {
                Composer composer = (Composer) leftN;
                ((Integer) rightN).getClass();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CHAlertDialogKt.CHAlertDialog(this.label, this.value, (String) this.leading, this.onValueChange, (String) this.trailing, this.onAction, composer, updatedChanged, this.changedExtra);
                return Unit.INSTANCE;
            }
            default -> {
                Composer composer2 = (Composer) leftN;
                ((Integer) rightN).getClass();
                int updatedChanged2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // trailing becomes the last function argument of TagQuestionScreen, after
                // onAction. Only the first constructor sets kind 1, and it types trailing as
                // Function0, so this cast holds for every object reaching this branch.
                Function0 onAction2 = (Function0) this.trailing;
                TagQuestionScreenKt.TagQuestionScreen(this.label, this.value, this.onValueChange, (Function1) this.leading, this.onAction, onAction2, composer2, updatedChanged2, this.changedExtra);
                return Unit.INSTANCE;
            }
        }
    }
}
