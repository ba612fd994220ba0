package com.mitevel.mitevel.ui.home;

import android.graphics.Bitmap;

import androidx.compose.foundation.text.M0_2;
import androidx.compose.foundation.text.N0_2;

import app.text.ClassHasher;
import app.ui.StateUpdater;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Builds the search text field from the query state; the placeholder depends on the camera mode.
 */
public final class SearchFieldContent implements Function2 {
    public final androidx.compose.runtime.m0_2 query;
    public final CameraMode mode;
    public final Function1 onQueryChange;
    public final Function0 onSearch;
    public final Function0 onClear;
    public final Bitmap icon;
    public final boolean enabled;

    public SearchFieldContent(androidx.compose.runtime.m0_2 query, CameraMode cameraMode, Function1 onQueryChange, Function0 onSearch, Function0 onClear, Bitmap bitmap, boolean z) {
        this.query = query;
        this.mode = cameraMode;
        this.onQueryChange = onQueryChange;
        this.onSearch = onSearch;
        this.onClear = onClear;
        this.icon = bitmap;
        this.enabled = z;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj;
        // The field is not built when the low two bits of the flags equal 2 (e.g. 6 & 3 == 2) and
        // x() is true; N() is called and the method returns.
        if ((((Number) obj2).intValue() & 3) == 2) {
            androidx.compose.runtime.t_2 composerImpl = (androidx.compose.runtime.t_2) composer;
            if (composerImpl.x()) {
                composerImpl.N();
                return Unit.a;
            }
        }
        androidx.compose.ui.text.input.B_2 value = (androidx.compose.ui.text.input.B_2) this.query.getValue();
        androidx.compose.runtime.m0_2 queryState = this.query;
        Function1 onQueryChange = this.onQueryChange;
        CameraMode cameraMode = this.mode;
        CameraMode aiMode = CameraMode.AI;
        androidx.compose.runtime.t_2 composerImpl2 = (androidx.compose.runtime.t_2) composer;
        // Only CameraMode.AI gets the first string resource; every other mode gets the second.
        String placeholder = cameraMode == aiMode ? androidx.compose.ui.platform.a0_2.j(composerImpl2, 181090618, 2131951731, composerImpl2, false) : androidx.compose.ui.platform.a0_2.j(composerImpl2, 181188795, 2131951727, composerImpl2, false);
        androidx.compose.ui.p_2 modifier = androidx.compose.ui.p_2.b;
        N0_2 keyboardOptions = new N0_2(1, 3, 115);
        // Each S(...) call is closed by p(false) after its cache block; keep the two paired when
        // editing either block.
        composerImpl2.S(-825422182);
        boolean changed = composerImpl2.g(queryState) | composerImpl2.g(onQueryChange);
        Object remembered = composerImpl2.H();
        androidx.compose.runtime.e0_2 empty = androidx.compose.runtime.l_2.a;
        // The input handler is rebuilt when g reports a change for queryState or onQueryChange, or
        // when H() returns the l_2.a marker. Otherwise the cached instance is reused.
        if (changed || remembered == empty) {
            remembered = new com.mitevel.mitevel.ui.Components.InputChangeHandler(queryState, onQueryChange, 5);
            composerImpl2.d0(remembered);
        }
        Function1 changeHandler = (Function1) remembered;
        composerImpl2.p(false);
        M0_2 keyboardActions = new M0_2(null, changeHandler, 47);
        composerImpl2.S(-825455183);
        boolean queryChanged = composerImpl2.g(queryState);
        Object rememberedUpdater = composerImpl2.H();
        // This updater depends only on queryState, so a new onQueryChange does not rebuild it.
        if (queryChanged || rememberedUpdater == empty) {
            rememberedUpdater = new StateUpdater(queryState, 10);
            composerImpl2.d0(rememberedUpdater);
        }
        Function1 stateUpdater = (Function1) rememberedUpdater;
        composerImpl2.p(false);
        // onQueryChange is passed directly here as well as through the cached keyboard-action
        // handler.
        ClassHasher.SearchTextField(value, stateUpdater, onQueryChange, this.onSearch, this.onClear, placeholder, modifier, 8, this.icon, keyboardOptions, keyboardActions, null, this.enabled, composerImpl2, 114819072, 0, 4096);
        return Unit.a;
    }
}
