/*
 * Holds the full argument list of one SearchBar call and replays it when Compose invokes it with a
 * composer and a flags value. Only changedFlags is altered: bit 0 is set and the result passes
 * through updateChangedFlags, while defaultFlags goes unchanged as SearchBar's last argument. The
 * arguments keep the order SearchBar takes, with the long color between modifier and the two
 * Function2 slots.
 */
package com.mitevel.mitevel.ui.Components;


import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.util.CommonUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restart block that re-runs SearchBar with the captured arguments. */
public final class QuestionViewModel implements Function2 {
    public final String title;
    public final Function1 onValueChange;
    public final Function0 onClick;
    public final String label;
    public final Modifier modifier;
    public final long color;
    public final Function2 leadingContent;
    public final Function2 trailingContent;
    public final int changedFlags;
    public final int defaultFlags;
    public QuestionViewModel(final String title, final Function1 onValueChange, final Function0 onClick, final String label, final Modifier modifier, final long color, final Function2 leadingContent, final Function2 trailingContent, final int changedFlags, final int defaultFlags) {
        this.title = title;
        this.onValueChange = onValueChange;
        this.onClick = onClick;
        this.label = label;
        this.modifier = modifier;
        this.color = color;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
    @Override
    public final Object invoke(Object composer, Object raw) {
        final Composer typedComposer;
        typedComposer = (Composer)composer;
        ((Number)raw).intValue();
        // Example: changedFlags 0x10 becomes 0x11 before updateChangedFlags.
        final int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
        Function2 trailingContent = this.trailingContent;
        int defaultFlags = this.defaultFlags;
        CommonUtils.SearchBar(this.title, this.onValueChange, this.onClick, this.label, this.modifier, this.color, this.leadingContent, trailingContent, typedComposer, updatedFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}
