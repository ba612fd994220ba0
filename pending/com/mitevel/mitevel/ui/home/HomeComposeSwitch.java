/*
 * Serves as a (Composer, Integer) callback that calls one of two composables with a captured
 * Function0, a captured Function2 and flags derived from the captured changed bits. The kind
 * chosen at construction picks the target: 0 calls OnboardingGate, and any other value calls
 * HomeScreen.
 */
package com.mitevel.mitevel.ui.home;


import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.util2.AppUtilsKt;

public final class HomeComposeSwitch implements Function2 {
    public final int kind;
    public final Function0 first;
    public final Function2 second;
    public final int changed;

    public HomeComposeSwitch(Function0 first, Function2 second, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                // The second argument is only cast to Integer, which fails on null or on another
                // type; its value is then discarded, so the flags passed on come from changed
                // alone, e.g. changed 6 gives updateChangedFlags(7).
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                // Bit 0 is set on changed before it goes through updateChangedFlags; the default branch does
                // the same.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Function0 action = this.first;
                AppUtilsKt.OnboardingGate(action, this.second, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Function0 action = this.first;
                AppUtilsKt.HomeScreen(action, this.second, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
