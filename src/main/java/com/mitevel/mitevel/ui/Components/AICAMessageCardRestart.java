/*
 * Holds the arguments of one AICAMessageCard call and replays them when Compose invokes it with a
 * composer. The constructor stores fifteen arguments plus three flag words in the order
 * AICAMessageCard takes them, and invoke passes them back in that order. Adding or moving a
 * parameter of AICAMessageCard therefore needs matching edits in the field list, the constructor
 * and the call.
 */
package com.mitevel.mitevel.ui.Components;


import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.mitevel.mitevel.API.Models.AICA.AICAMessageResult;

import app.prilevio.ui.MiscUtilsKt;
import com.mitevel.mitevel.Models.UserInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restart block that re-runs AICAMessageCard with the captured arguments. */
public final class AICAMessageCardRestart implements Function2 {
    public final AICAMessageResult result;
    public final Function1 onFeedback;
    public final Function1 onReport;
    public final boolean visible;
    public final Function0 onShow;
    public final Function0 onHide;
    public final Function0 onClose;
    public final Function1 onExpand;
    public final String text;
    public final UserInfo state;
    public final Function0 onOpen;
    public final Function0 onDone;
    public final Function0 onBack;
    public final Function0 onNext;
    public final Function1 onSelect;
    public final int changedFlags;
    public final int defaultFlags;
    public final int extraFlags;
    /**
     * All fields are final and set once here, so each replay uses the arguments of the call that
     * built this object.
     */
    public AICAMessageCardRestart(final AICAMessageResult result, final Function1 onFeedback, final Function1 onReport, final boolean visible, final Function0 onShow, final Function0 onHide, final Function0 onClose, final Function1 onExpand, final String text, final UserInfo state, final Function0 onOpen, final Function0 onDone, final Function0 onBack, final Function0 onNext, final Function1 onSelect, final int changedFlags, final int defaultFlags, final int extraFlags) {
        this.result = result;
        this.onFeedback = onFeedback;
        this.onReport = onReport;
        this.visible = visible;
        this.onShow = onShow;
        this.onHide = onHide;
        this.onClose = onClose;
        this.onExpand = onExpand;
        this.text = text;
        this.state = state;
        this.onOpen = onOpen;
        this.onDone = onDone;
        this.onBack = onBack;
        this.onNext = onNext;
        this.onSelect = onSelect;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
        this.extraFlags = extraFlags;
    }
    @Override
    public final Object invoke(Object composer, Object raw) {
        final int changedFlags = this.changedFlags;
        final Composer typedComposer;
        // composer is cast without a check of its own, so a non-Composer argument throws
        // ClassCastException before raw is read.
        typedComposer = (Composer)composer;
        ((Number)raw).intValue();
        // Bit 0 is set on changedFlags only, so 0x8 becomes 0x9. defaultFlags goes through updateChangedFlags
        // without it, and extraFlags is passed untouched.
        final int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0x1);
        final int updatedDefaults = RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags);
        final Function1 onSelect = this.onSelect;
        final int extraFlags = this.extraFlags;
        // visible, text and state are passed as captured, so a replay shows the values from the
        // originating call, not values read at replay time.
        MiscUtilsKt.AICAMessageCard(this.result, this.onFeedback, this.onReport, this.visible, this.onShow, this.onHide, this.onClose, this.onExpand, this.text, this.state, this.onOpen, this.onDone, this.onBack, this.onNext, onSelect, typedComposer, updatedFlags, updatedDefaults, extraFlags);
        return Unit.INSTANCE;
    }
}
