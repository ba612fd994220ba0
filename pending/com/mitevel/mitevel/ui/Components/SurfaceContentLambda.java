/*
 * A restart lambda with two constructors that each fix the kind. The Modifier form sets kind 0 and
 * re-renders ViewModelProviderHelper.ListItem, and the MutableState form sets kind 1 and
 * re-renders DialogScreens.CompleteLaterDialog. Both forms share four untyped slots, one long and
 * the changed flags, which are cast back to the expected types in the matching branch. Because the
 * constructor decides the kind, the casts line up as long as each slot keeps the type its
 * constructor stored.
 */
package com.mitevel.mitevel.ui.Components;


import androidx.compose.runtime.RecomposeScopeImplKt;
import android.content.Context;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import app.dialog.DialogScreens;
import app.paint.ListItemModel;
import app.util.ViewModelProviderHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SurfaceContentLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final long longValue;
    public final int changed;

    /**
     * The two states, the launcher and the context are stored in argument order, and longValue
     * goes to CompleteLaterDialog unchanged.
     */
    public SurfaceContentLambda(MutableState mutableState, MutableState mutableState2, ManagedActivityResultLauncher activityLauncher, Context context, long j10, int i10) {
        this.kind = 1;
        this.first = mutableState;
        this.second = mutableState2;
        this.third = activityLauncher;
        this.fourth = context;
        this.longValue = j10;
        this.changed = i10;
    }

    /**
     * The String goes into third and the Function0 into fourth, which is not argument order;
     * longValue passes to ListItem unchanged.
     */
    public SurfaceContentLambda(Modifier modifier, ListItemModel listItemModel, String str, long j10, Function0 function0, int i10) {
        this.kind = 0;
        this.first = modifier;
        this.second = listItemModel;
        this.third = str;
        this.longValue = j10;
        this.fourth = function0;
        this.changed = i10;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The low bit of changed is set before the value goes through updateChangedFlags, and the
                // stored field itself never changes.
                int update = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ViewModelProviderHelper.ListItem((Modifier) this.first, (ListItemModel) this.second, (String) this.third, this.longValue, (Function0) this.fourth, composer, update);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // This is the same low-bit step as in kind 0, so changed 2 becomes 3 before
                // updateChangedFlags.
                int update2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                DialogScreens.CompleteLaterDialog((MutableState) this.first, (MutableState) this.second, (ManagedActivityResultLauncher) this.third, (Context) this.fourth, this.longValue, composer2, update2);
                return Unit.INSTANCE;
        }
    }
}
