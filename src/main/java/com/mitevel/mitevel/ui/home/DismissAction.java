/*
 * Works as a no-argument action that hides a dialog by setting its MutableState to false and opens
 * the questions library through openQuestionsLibrary with the captured context and onDismiss. The
 * two constructors differ only in parameter order, and both take kind from the caller. The kind
 * decides the order of the two steps: 0 and any kind other than 1 or 2 hide first, while 1 and 2
 * open the library first.
 */
package com.mitevel.mitevel.ui.home;

import android.content.Context;

import app.util3.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAction implements Function0 {
    public final int kind;
    public final Context context;
    public final Function0 onDismiss;
    public final androidx.compose.runtime.MutableState visibleState;

    public DismissAction(androidx.compose.runtime.MutableState visibleState, Context context, Function0 onDismiss, int i) {
        this.kind = i;
        this.visibleState = visibleState;
        this.context = context;
        this.onDismiss = onDismiss;
    }

    public DismissAction(Context context, Function0 onDismiss, androidx.compose.runtime.MutableState visibleState, int i) {
        this.kind = i;
        this.context = context;
        this.onDismiss = onDismiss;
        this.visibleState = visibleState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Boolean bool = Boolean.FALSE;
                // Hiding first means the state is already false if openQuestionsLibrary throws; in
                // kinds 1 and 2, a throw leaves the state unchanged.
                this.visibleState.setValue(bool);
                AppUtils.openQuestionsLibrary(this.context, this.onDismiss);
                return Unit.INSTANCE;
            }
            case 1:
                AppUtils.openQuestionsLibrary(this.context, this.onDismiss);
                this.visibleState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                AppUtils.openQuestionsLibrary(this.context, this.onDismiss);
                this.visibleState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default: {
                Boolean bool = Boolean.FALSE;
                this.visibleState.setValue(bool);
                AppUtils.openQuestionsLibrary(this.context, this.onDismiss);
                return Unit.INSTANCE;
            }
        }
    }
}
