/*
 * Holds every argument of AicaMessageCell.messageContent and re-invokes it with a composer
 * supplied at invoke time. The sixteen content values are forwarded unchanged. Only the trailing
 * flag ints are transformed before the call.
 */
package com.mitevel.mitevel.ui.aica;


import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import com.mitevel.mitevel.API.Models.AICA.AICAMessageResult;

import com.mitevel.mitevel.Models.UserInfo;
import aicamessage.AicaMessageCell;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Restart lambda for the AICA message composable.
public final class AicaChatLambda implements Function2 {
    /**
     * Fields mirror messageContent's parameters one to one. Adding a parameter there means adding
     * a field, a constructor parameter and an argument here, in the same position.
     */
    public final boolean isLoading;
    public final AICAMessageResult message;
    public final boolean isExpanded;
    public final Function1 onFeedback;
    public final Function1 onMessageClick;
    public final Function0 onRetry;
    public final Function0 onStop;
    public final Function0 onNewChat;
    public final Function1 onPromptSelected;
    public final String inputText;
    public final UserInfo state;
    public final Function0 onSend;
    public final Function0 onAttach;
    public final Function0 onDismiss;
    public final Function0 onRefresh;
    public final Function1 onInputChange;
    public final int changedFlags;
    public final int defaults;
    public final int changedFlags2;

    /**
     * The sixteen values go to messageContent in this order. Neighboring Function0 and
     * Function1 parameters share types, so a swap still compiles.
     */
    public AicaChatLambda(boolean isLoading, AICAMessageResult message, boolean isExpanded, Function1 onFeedback, Function1 onMessageClick, Function0 onRetry, Function0 onStop, Function0 onNewChat, Function1 onPromptSelected, String inputText, UserInfo state, Function0 onSend, Function0 onAttach, Function0 onDismiss, Function0 onRefresh, Function1 onInputChange, int changedFlags, int defaults, int changedFlags2) {
        this.isLoading = isLoading;
        this.message = message;
        this.isExpanded = isExpanded;
        this.onFeedback = onFeedback;
        this.onMessageClick = onMessageClick;
        this.onRetry = onRetry;
        this.onStop = onStop;
        this.onNewChat = onNewChat;
        this.onPromptSelected = onPromptSelected;
        this.inputText = inputText;
        this.state = state;
        this.onSend = onSend;
        this.onAttach = onAttach;
        this.onDismiss = onDismiss;
        this.onRefresh = onRefresh;
        this.onInputChange = onInputChange;
        this.changedFlags = changedFlags;
        this.defaults = defaults;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        // After this cast, p1 is cast to Integer and dereferenced with getClass, so a null or
        // non-Integer argument fails; its value is unused.
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        // Only changedFlags gets bit 0 set (0 becomes 1). defaults goes through updateChangedFlags without it,
        // and changedFlags2 is passed as stored.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags |1);
        // For example, changedFlags 0, defaults 6 and changedFlags2 2 reach messageContent as
        // updateChangedFlags(1), updateChangedFlags(6) and 2.
        int defaultFlags = RecomposeScopeImplKt.updateChangedFlags(defaults);
        // Called on the INSTANCE singleton with the sixteen fields in declaration order, then the
        // composer and the three flag ints.
        AicaMessageCell.INSTANCE.messageContent(isLoading, message, isExpanded, onFeedback, onMessageClick, onRetry, onStop, onNewChat, onPromptSelected, inputText, state, onSend, onAttach, onDismiss, onRefresh, onInputChange, composer, flags, defaultFlags, changedFlags2);
        return Unit.INSTANCE;
    }
}
