/*
 * Handles the two consent answers from a dialog shown over a sheet: kind 0 records "allow" and any
 * other kind records "deny" through ProfileViewModel.updateChatConsent. Both branches run the same
 * steps in the same order: raise the response counter, hide the dialog, send the consent, launch a
 * coroutine in the given scope with the sheet state, then mark the sheet hidden. The state holders
 * and scope come from whoever builds the instance, so the writes made here are seen wherever those
 * states are read.
 */
package com.mitevel.mitevel.ui.aica;


import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;

import com.mitevel.mitevel.ViewModels.profile.ProfileViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConsentAction implements Function0 {
    public final kotlinx.coroutines.CoroutineScope scope;
    // Selects which of the merged lambda bodies runs
    public final int kind;
    public final MutableIntState responseCount;
    public final MutableState dialogVisible;
    public final ProfileViewModel viewModel;
    public final MutableState sheetVisible;
    public final SheetState sheetState;

    public ConsentAction(MutableIntState responseCount, MutableState dialogVisible, ProfileViewModel viewModel, kotlinx.coroutines.CoroutineScope scope, MutableState sheetVisible, SheetState sheetState, int kind) {
        this.kind = kind;
        this.responseCount = responseCount;
        this.dialogVisible = dialogVisible;
        this.viewModel = viewModel;
        this.scope = scope;
        this.sheetVisible = sheetVisible;
        this.sheetState = sheetState;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        SheetState sheetState = this.sheetState;
        MutableState sheetVisible = this.sheetVisible;
        kotlinx.coroutines.CoroutineScope scope = this.scope;
        ProfileViewModel viewModel = this.viewModel;
        MutableState dialogVisible = this.dialogVisible;
        MutableIntState responseCount = this.responseCount;
        switch (kind) {
            case 0:
                // The counter is read, raised by one and written back, so a value of 2 becomes 3
                // after either answer.
                int nextCount = ((Number) responseCount.getValue()).intValue() + 1;
                responseCount.setIntValue(nextCount);
                // The same FALSE value is used for both the dialog flag and the sheet flag.
                Boolean hidden = Boolean.FALSE;
                dialogVisible.setValue(hidden);
                viewModel.updateChatConsent("allow");
                // launch returns without waiting for the coroutine, so sheetVisible is set to
                // FALSE on the next line before the sheet coroutine has finished.
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PillsAnimationState(sheetState, null));
                sheetVisible.setValue(hidden);
                return Unit.INSTANCE;
            default:
                int nextCount2 = ((Number) responseCount.getValue()).intValue() + 1;
                responseCount.setIntValue(nextCount2);
                Boolean hidden2 = Boolean.FALSE;
                dialogVisible.setValue(hidden2);
                viewModel.updateChatConsent("deny");
                // This branch differs from the allow branch only in the consent string and in the
                // coroutine body built from sheetState.
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PillsAnimationUpdateListener(sheetState, null));
                sheetVisible.setValue(hidden2);
                return Unit.INSTANCE;
        }
    }
}
