/*
 * Acts as a no-argument action that starts coroutines on a SheetState in a captured scope. The
 * constructor chosen by argument order fixes kind: with the SheetState second, kind is 0 and
 * always launches modalSheetDismissCoroutine with the sheet and the visible state; with the
 * MutableState second, kind is 1 and launches hideCourseSheetEffect on the sheet only while the
 * state holds true.
 */
package com.mitevel.mitevel.ui.home;


import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.compose.material3.SheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HomeLaunchAction implements Function0 {
    public final int kind;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final SheetState drawerState;
    public final androidx.compose.runtime.MutableState visibleState;

    public HomeLaunchAction(kotlinx.coroutines.CoroutineScope scope, SheetState drawerState, androidx.compose.runtime.MutableState visibleState) {
        this.kind = 0;
        this.scope = scope;
        this.drawerState = drawerState;
        this.visibleState = visibleState;
    }

    public HomeLaunchAction(kotlinx.coroutines.CoroutineScope scope, androidx.compose.runtime.MutableState visibleState, SheetState drawerState) {
        this.kind = 1;
        this.scope = scope;
        this.visibleState = visibleState;
        this.drawerState = drawerState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // launch returns at once with a Job that is dropped, so invoke neither waits for
                // the coroutine to finish nor can cancel it; the scope owns the coroutine.
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> ModalSheetDismissCoroutineKt.modalSheetDismissCoroutine(this.drawerState, this.visibleState, continuation));
                return Unit.INSTANCE;
            default:
                if (((Boolean) this.visibleState.getValue()).booleanValue()) {
                    BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (scope, continuation) -> com.mitevel.mitevel.ui.search.HideCourseSheetEffectKt.hideCourseSheetEffect(this.drawerState, continuation));
                }
                return Unit.INSTANCE;
        }
    }
}
