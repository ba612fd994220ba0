/*
 * Holds the arguments of one renderActionButtons call, a modifier with three booleans and two
 * callbacks, and replays them when Compose invokes it with a composer. There is no default-flags
 * word: renderActionButtons receives only the updated changedFlags, with bit 0 set first, so 0x2
 * becomes 0x3.
 */
package com.mitevel.mitevel.ui.Components;


import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.prilevio.ui.MiscUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart block that re-runs renderActionButtons with the captured arguments. */
public final class ToggleLambda implements Function2 {
    public final Modifier modifier;
    /**
     * checked, enabled and selected are three adjacent booleans, so their constructor order must
     * match renderActionButtons, since the compiler cannot catch a swap.
     */
    public final boolean checked;
    public final boolean enabled;
    public final boolean selected;
    public final Function0 onCheckedChange;
    public final Function0 onClick;
    public final int changedFlags;
    public ToggleLambda(final Modifier modifier, final boolean checked, final boolean enabled, final boolean selected, final Function0 onCheckedChange, final Function0 onClick, final int changedFlags) {
        this.modifier = modifier;
        this.checked = checked;
        this.enabled = enabled;
        this.selected = selected;
        this.onCheckedChange = onCheckedChange;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }
    @Override
    public final Object invoke(Object composer, Object raw) {
        final Composer typedComposer;
        typedComposer = (Composer)composer;
        ((Number)raw).intValue();
        final int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0x1);
        MiscUtilsKt.renderActionButtons(this.modifier, this.checked, this.enabled, this.selected, this.onCheckedChange, this.onClick, typedComposer, updatedFlags);
        return Unit.INSTANCE;
    }
}
