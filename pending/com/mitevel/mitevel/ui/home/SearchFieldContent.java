/*
 * Builds the search text field as a (Composer, Integer) composable body around a captured query
 * state, camera mode, callbacks, icon and enabled flag. It reads the current TextFieldValue, picks
 * a placeholder string by mode, caches two handlers in the composition, and passes everything to
 * SearchTextField. The handler built from queryState and onQueryChange becomes the keyboard search
 * action, while a StateUpdater over queryState is the field's second argument.
 */
package com.mitevel.mitevel.ui.home;


import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import android.graphics.Bitmap;

import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import com.mitevel.mitevel.ui.compose.ComposeText;

import app.text.ClassHasher;
import app.ui.StateUpdater;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SearchFieldContent implements Function2 {
    /**
     * Holds the field's TextFieldValue; reading it in invoke records the read in composition, and
     * both cached handlers are keyed on it.
     */
    public final androidx.compose.runtime.MutableState query;
    public final CameraMode mode;
    public final Function1 onQueryChange;
    public final Function0 onSearch;
    public final Function0 onClear;
    public final Bitmap icon;
    public final boolean enabled;

    public SearchFieldContent(androidx.compose.runtime.MutableState query, CameraMode cameraMode, Function1 onQueryChange, Function0 onSearch, Function0 onClear, Bitmap bitmap, boolean z) {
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
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // The field is not built when the low two bits of the flags equal 2 (e.g. 6 & 3 == 2) and
        // skipping is true; skipToGroupEnd() is called and the method returns.
        if ((((Number) obj2).intValue() & 3) == 2) {
            androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        androidx.compose.ui.text.input.TextFieldValue value = (androidx.compose.ui.text.input.TextFieldValue) this.query.getValue();
        androidx.compose.runtime.MutableState queryState = this.query;
        Function1 onQueryChange = this.onQueryChange;
        CameraMode cameraMode = this.mode;
        CameraMode aiMode = CameraMode.AI;
        androidx.compose.runtime.Composer composerImpl2 = (androidx.compose.runtime.Composer) composer;
        String placeholder;
        // Only CameraMode.AI gets the first placeholder resource; every other mode gets the
        // second. The two distinct group keys keep each branch's slots apart, so switching mode
        // replaces the group rather than reusing the other branch's content.
        if (cameraMode == aiMode) {
            composerImpl2.startReplaceGroup(181090618);
            placeholder = StringResources_androidKt.stringResource(2131951731, composerImpl2, 0);
        } else {
            composerImpl2.startReplaceGroup(181188795);
            placeholder = StringResources_androidKt.stringResource(2131951727, composerImpl2, 0);
        }
        composerImpl2.endReplaceGroup();
        androidx.compose.ui.Modifier modifier = Modifier.Companion;
        KeyboardOptions keyboardOptions = ComposeText.searchKeyboardOptions;
        // Each startReplaceGroup call is closed by endReplaceGroup after its cache block; keep the two paired when
        // editing either block.
        composerImpl2.startReplaceGroup(-825422182);
        // Uses | rather than || so both changed() calls run on every pass; each records its
        // argument in the slot table, and skipping one would shift the slots read after it.
        boolean changed = composerImpl2.changed(queryState) | composerImpl2.changed(onQueryChange);
        Object remembered = composerImpl2.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        // The input handler is rebuilt when g reports a change for queryState or onQueryChange, or
        // when rememberedValue() returns the Composer.Empty marker. Otherwise the cached instance is reused.
        if (changed || remembered == empty) {
            remembered = new com.mitevel.mitevel.ui.Components.InputChangeHandler(queryState, onQueryChange, 5);
            composerImpl2.updateRememberedValue(remembered);
        }
        Function1 changeHandler = (Function1) remembered;
        composerImpl2.endReplaceGroup();
        // The cached handler is the fifth constructor argument, onSearch, so it runs when the
        // keyboard's search action fires; the other actions are null.
        KeyboardActions keyboardActions = new KeyboardActions(null, null, null, null, changeHandler, null);
        composerImpl2.startReplaceGroup(-825455183);
        boolean queryChanged = composerImpl2.changed(queryState);
        Object rememberedUpdater = composerImpl2.rememberedValue();
        // Keyed on queryState alone, unlike the handler above, so a new onQueryChange does not
        // rebuild this updater.
        if (queryChanged || rememberedUpdater == empty) {
            rememberedUpdater = new StateUpdater(queryState, 10);
            composerImpl2.updateRememberedValue(rememberedUpdater);
        }
        Function1 stateUpdater = (Function1) rememberedUpdater;
        composerImpl2.endReplaceGroup();
        // The same onQueryChange goes in as the third argument beside the cached updater, and
        // modifier is the bare Modifier.Companion.
        ClassHasher.SearchTextField(value, stateUpdater, onQueryChange, this.onSearch, this.onClear, placeholder, modifier, 8, this.icon, keyboardOptions, keyboardActions, null, this.enabled, composerImpl2, 114819072, 0, 4096);
        return Unit.INSTANCE;
    }
}
