@file:JvmName("DevOptionsContentKt")
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package com.mitevel.mitevel.ui.Components






import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.background
import androidx.compose.ui.graphics.Color
import com.mitevel.mitevel.ui.compose.packedBlack
import com.mitevel.mitevel.ui.compose.packedWhite
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.LocalTypography
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp
import com.mitevel.mitevel.ui.compose.ComposeJ
import com.mitevel.mitevel.ui.compose.callComposable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import android.content.Context

import androidx.compose.material3.Typography
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput

import com.mitevel.mitevel.API.ApiConstants
import com.mitevel.mitevel.ViewModels.ReviewFailedState
import com.mitevel.mitevel.ui.authentication.AuthGestureHandler
import com.mitevel.mitevel.ui.authentication.emailFieldHeader
import com.mitevel.mitevel.ui.authentication.headerSection
import com.mitevel.mitevel.ui.dev.DevFlagSetter
import prefs.UserPrefs
import app.compose.theme.AppColors

/**
 * A single slot whose render runs the body of variant 1 (the other decompiled bodies stand in
 * DevOptionsContentMerged.kt). The fields are typed Any?; variant 1 expects all three as MutableState
 * states. A field of the wrong
 * type fails with ClassCastException only when render runs, not when the object is built.
 */
class DevOptionsContent(
    @JvmField val variant: Int,
    @JvmField val textState: androidx.compose.runtime.MutableState<Any?>,
    @JvmField val sharedState: Any?,
    @JvmField val context: Any?,
    @JvmField val navigateAction: Any?
) : Function3<Any?, Any?, Any?, Any> {

    /**
     * Always sets variant to 2, whose body (the dev options list) stands in DevOptionsContentMerged.kt;
     * render composes nothing for it, and no caller builds one (that list is ui/dev/DeveloperScreen.kt).
     */
    constructor(
        sharedState: Function0<Unit>,
        context: Context,
        navigateAction: Function0<Unit>,
        textState: androidx.compose.runtime.MutableState<Any?>,
    ) : this(
        variant = 2,
        textState = textState,
        sharedState = sharedState,
        context = context,
        navigateAction = navigateAction,
    )

    /**
     * content, modifier and config are cast differently in each branch; config must always be a
     * Number and modifier a Composer, or the cast throws.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        content: Any?,
        modifier: Any?,
        config: Any?
    ): Any {
        // These are read once at the start and shared by the branch. emptySlot is compared
        // by identity (===) against each rememberedValue() result.
        val backgroundShape = androidx.compose.ui.graphics.RectangleShape
        val baseModifier = Modifier
        val emptySlot = Composer.Empty
        when (variant) {
            1 -> {
                val paddingValues = content as androidx.compose.foundation.layout.PaddingValues
                val composer = modifier as androidx.compose.runtime.Composer
                var changed1: Int = (config as Number).toInt()
                if ((changed1 and 6) == 0) {
                    changed1 = changed1 or if (composer.changed(paddingValues)) 4 else 2
                }
                if ((changed1 and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val composer1 = composer as androidx.compose.runtime.Composer
                    val focusManager = composer1.consume(androidx.compose.ui.platform.LocalFocusManager) as androidx.compose.ui.focus.FocusManager
                    val weightModifier = baseModifier.fillMaxWidth(1.0f)
                    val shapedBackground = weightModifier.background(Color(packedWhite.toULong()), backgroundShape)
                    // Unit is a constant key, so the pointer input modifier gets the same key on
                    // every pass; only the handler object can differ.
                    val key = Unit
                    // Each S(key) in this method is followed by a p(false) at the same nesting
                    // level once its slot has been read or written; adding or removing one side
                    // alone unbalances them.
                    composer1.startReplaceGroup(547977934)
                    val shouldInvalidate = composer1.changedInstance(focusManager)
                    var userRateLimitEnabled = composer1.rememberedValue()
                    // A new AuthGestureHandler is made on the first pass, while the slot still
                    // holds emptySlot, or when i(focusManager) returns true. Otherwise the stored
                    // handler is reused.
                    if (shouldInvalidate || userRateLimitEnabled === emptySlot) {
                        userRateLimitEnabled = AuthGestureHandler(focusManager, 1)
                        composer1.updateRememberedValue(userRateLimitEnabled)
                    }
                    val handler = userRateLimitEnabled as PointerInputEventHandler
                    composer1.endReplaceGroup()
                    val pointerInputModifier =
                        shapedBackground.pointerInput(key, handler)
                    val horizontalPadding = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val ed = composer1.compoundKeyHash
                    val pd = composer1.currentCompositionLocalMap
                    val cd = composer1.materialize(pointerInputModifier)

                    val fp = ComposeUiNode.Constructor
                    // startReusableNode() starts a node, and the endNode() at the end of this branch ends it, so
                    // every child below must be emitted between the two. horizontalPadding, pd and
                    // cd are passed to Updater.set with SetMeasurePolicy, SetResolvedCompositionLocals and SetModifier, in that order.
                    composer1.startReusableNode()
                    if (composer1.inserting) composer1.createNode(fp) else composer1.useNode()
                    Updater<ComposeUiNode>(composer1).set(horizontalPadding, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer1).set(pd, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // applyCompositeKeyHash runs only when inserting or when the remembered value differs
                    // from the key hash read above, so an unchanged hash is not applied again.
                    if (composer1.inserting || composer1.rememberedValue() != ed) {
                        composer1.updateRememberedValue(ed)
                        composer1.apply(ed, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer1).set(cd, ComposeUiNode.SetModifier)
                    val paddingCompacted05 = paddingValues.calculateTopPadding().value
                    val isPremium = sharedState as androidx.compose.runtime.MutableState<Any?>
                    headerSection(paddingCompacted05, textState, isPremium, null, composer1, 432)
                    composer1.startReplaceGroup(-1006616263)
                    val subscribedNeverDirtyKey = context as androidx.compose.runtime.MutableState<Any?>
                    // The error banner is composed only while the context state holds true; any
                    // non-Boolean value makes the cast throw.
                    if (subscribedNeverDirtyKey.value as Boolean) {
                        // The second value is 16 more than paddingValues.calculateTopPadding().value: with a top padding of 40 it is
                        // 56.
                        val errorBannerModifier = baseModifier.padding(horizontal = Dp(24f), vertical = Dp(paddingValues.calculateTopPadding().value + 16f))
                        val globeControlVisible = callComposable(composer1) { stringResource(2131952145) }
                        composer1.startReplaceGroup(-1006604089)
                        var responseData1 = composer1.rememberedValue()
                        // Unlike the handler above, this action has no key. It is built on the
                        // first pass and reused afterwards, even if context later holds a
                        // different state.
                        if (responseData1 === emptySlot) {
                            responseData1 = StateResetAction(subscribedNeverDirtyKey, 7)
                            composer1.updateRememberedValue(responseData1)
                        }
                        val onRetry = responseData1 as Function0<Unit>
                        composer1.endReplaceGroup()
                        callComposable(composer1) { ErrorMessage(
                            errorBannerModifier,
                            globeControlVisible,
                            onRetry
                        ) }
                    }
                    composer1.endReplaceGroup()
                    composer1.startReplaceGroup(-1006599396)
                    // The header appears only while navigateAction's state holds a
                    // ReviewFailedState. Its value is 80 more than the top padding, so 40 gives 120.
                    if ((navigateAction as androidx.compose.runtime.MutableState<Any?>).value is ReviewFailedState) {
                        emailFieldHeader(paddingValues.calculateTopPadding().value + 80f, composer1, 0)
                    }
                    composer1.endReplaceGroup()
                    composer1.endNode()
                }
            }
        }
        // Every variant returns Unit; the result carries no state.
        return Unit
    }
}
