/*
 * Starts a coroutine that works on sheetState in scope each time it is invoked, choosing the
 * coroutine class by kind. Every branch calls BuildersKt.launch with EmptyCoroutineContext and
 * CoroutineStart.DEFAULT, so the coroutine is scheduled right away and invoke returns without
 * waiting for it. All three fields are final, so a given instance launches the same coroutine
 * class against the same sheet on every call.
 */
package com.mitevel.mitevel.ui.Components;


import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.compose.material3.SheetState;

import com.mitevel.mitevel.ui.common.ModalSheetEffect;
import com.mitevel.mitevel.ui.home.HideModalSheet;
import com.mitevel.mitevel.ui.home.HideSchoolSheet;
import com.mitevel.mitevel.ui.home.HideSubjectSheet;
import com.mitevel.mitevel.ui.home.ModalBottomSheetVisibilityEffect;
import com.mitevel.mitevel.ui.home.NotificationsSheetRevealCoroutine;
import com.mitevel.mitevel.ui.home.ShowPaywallSheetEffect;
import com.mitevel.mitevel.ui.search.HideSchoolSheetEffect;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Launches, in the given scope, the sheet coroutine selected by kind.
 */
public final class CoroutineLaunchAction implements Function0 {
    /**
     * 0 to 9 each name a coroutine class; any other value launches HideSchoolSheetEffect.
     */
    public final int kind;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final SheetState sheetState;

    /**
     * The parameter order (scope, sheetState, kind) differs from the field order, which matters
     * when reading call sites such as new CoroutineLaunchAction(scope, state, 6).
     */
    public CoroutineLaunchAction(kotlinx.coroutines.CoroutineScope scope, SheetState sheetState, final int kind) {
        this.kind = kind;
        this.scope = scope;
        this.sheetState = sheetState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                ShowModalSheetCoroutine block = new ShowModalSheetCoroutine(this.sheetState, null);
                // EmptyCoroutineContext adds nothing, so the coroutine runs with the scope's own
                // context, dispatcher and parent job.
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
                return Unit.INSTANCE;
            }
            case 1: {
                ShowSheetCoroutine block = new ShowSheetCoroutine(this.sheetState, null);
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
                return Unit.INSTANCE;
            }
            case 2: {
                // Kind 2 returns the Job from launch, while every other branch returns
                // Unit.INSTANCE, so a caller that looks at the result sees different types
                // depending on kind.
                return BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new com.mitevel.mitevel.ui.aica.ShowCameraFlowSheet(this.sheetState, null));
            }
            case 3: {
                ModalSheetEffect block = new ModalSheetEffect(this.sheetState, null);
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
                return Unit.INSTANCE;
            }
            case 4: {
                HideModalSheet block = new HideModalSheet(this.sheetState, null);
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
                return Unit.INSTANCE;
            }
            case 5: {
                ModalBottomSheetVisibilityEffect block = new ModalBottomSheetVisibilityEffect(this.sheetState, null);
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
                return Unit.INSTANCE;
            }
            case 6: {
                NotificationsSheetRevealCoroutine block = new NotificationsSheetRevealCoroutine(this.sheetState, null);
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
                return Unit.INSTANCE;
            }
            case 7: {
                ShowPaywallSheetEffect block = new ShowPaywallSheetEffect(this.sheetState, null);
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
                return Unit.INSTANCE;
            }
            case 8: {
                HideSubjectSheet block = new HideSubjectSheet(this.sheetState, null);
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
                return Unit.INSTANCE;
            }
            case 9: {
                HideSchoolSheet block = new HideSchoolSheet(this.sheetState, null);
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
                return Unit.INSTANCE;
            }
            default: {
                HideSchoolSheetEffect block = new HideSchoolSheetEffect(this.sheetState, null);
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
                return Unit.INSTANCE;
            }
        }
    }
}
