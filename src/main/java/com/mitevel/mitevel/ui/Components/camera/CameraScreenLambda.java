/*
 * Re-invokes one of three AuthScreensKt composables with the stored target, the composer and
 * changedFlags, with bit 0 set and updateChangedFlags applied. caseIndex 1 expects a
 * NavHostController for loginPromptText and 2 expects a ManagedActivityResultLauncher for
 * dialogTriggerButton. Any other index, 0 included, expects a MutableState for showAlertDialog. A
 * mismatched target fails its cast with ClassCastException.
 */
package com.mitevel.mitevel.ui.Components.camera;


import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

import com.mitevel.mitevel.ui.authentication.AuthScreensKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Restart lambda for composables that take one argument; caseIndex picks the composable and the argument's type
// (1 to 3 here; the other decompiled cases stand in CameraScreenLambdaMerged.java).
public final class CameraScreenLambda implements Function2 {
    public final int caseIndex;
    public final Object target;
    public final int changedFlags;

    /**
     * changedFlags and caseIndex are both int, so transposing them compiles and silently selects
     * another branch.
     */
    public CameraScreenLambda(int changedFlags, int caseIndex, Object target) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        int index = this.caseIndex;
        Composer composer = (Composer) p0;
        Integer changed = (Integer) p1;
        // Each branch unboxes p1 only to require an Integer, and its value is dropped.
        switch (index) {
            case 1: {
                changed.intValue();
                // For example, changedFlags 4 becomes 5 before updateChangedFlags.
                int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                AuthScreensKt.loginPromptText((NavHostController) target,composer,flags);
                return Unit.INSTANCE;
            }
            case 2: {
                changed.intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                AuthScreensKt.dialogTriggerButton((androidx.activity.compose.ManagedActivityResultLauncher) target,composer,flags);
                return Unit.INSTANCE;
            }
            default: {
                changed.intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                AuthScreensKt.showAlertDialog((MutableState) target,composer,flags);
                return Unit.INSTANCE;
            }
        }
    }
}
