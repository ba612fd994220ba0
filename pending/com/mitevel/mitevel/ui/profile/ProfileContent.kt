/*
 * Renders the profile body by driving the Composer directly. a() remembers a Boolean flag and a
 * String text, then emits one scrolling column node. The column holds the header text, then
 * fd.g_2.v for the logout state or fd.g_2.z for a LoggedInState, then spacers around E0.c_2.d.
 * After the column closes, the flag decides whether nd.a_2.g is emitted with the text. Every start
 * call for a group or node must be paired with its end call in this order, or the composer's slot
 * table goes out of step.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package com.mitevel.mitevel.ui.profile





import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import com.mitevel.mitevel.ui.compose.packedBlack
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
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
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Typography
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextStyle
import com.mitevel.mitevel.R
import com.mitevel.mitevel.ViewModels.profile.LoggedInState
import com.mitevel.mitevel.ViewModels.profile.ProfileActionBase
import com.mitevel.mitevel.ViewModels.profile.ProfileActionLogout
import com.mitevel.mitevel.ViewModels.profile.ProfileItemBase
import com.mitevel.mitevel.ui.Components.StateResetAction
import com.mitevel.mitevel.ui.aica.AicaResetLambda

/**
 * Profile screen body: header text, the logged-out or logged-in section, and an error dialog
 * shown while the remembered error flag is set.
 */
public class ProfileContent(
    @JvmField val state: ProfileActionBase,
    @JvmField val onPrimaryAction: () -> Unit,
    @JvmField val onSecondaryAction: () -> Unit,
    @JvmField val viewModel: ProfileItemBase,
    @JvmField val onQueryChange: () -> Unit,
    @JvmField val onReset: (Any?) -> Unit,
    @JvmField val onBack: () -> Unit,
    @JvmField val onNavigate: () -> Unit,
    @JvmField val onItemClick: () -> Unit,
    @JvmField val onItemSelected: (Any?) -> Unit,
    @JvmField val onActionClick: () -> Unit,
    @JvmField val onExtraAction: () -> Unit,
) : fc.c_2 {
    /**
     * Arguments arrive untyped: scope must be PaddingValues, composer a Composer and changed a
     * Number, otherwise the casts throw.
     */
    override fun a(scope: Any?, composer: Any?, changed: Any?): Any {
        val columnScope = scope as PaddingValues
        val changedBits = (changed as Number).toInt()
        val composer2 = composer as androidx.compose.runtime.Composer
        // When bits 1–2 (mask 6) are clear, the caller gave no change information for scope, so
        // the composer is asked: 4 marks it changed, 2 unchanged.
        val bitsToCheck = if ((changedBits and 6) == 0) changedBits or (if (composer2.changed(columnScope)) 4 else 2) else changedBits
        // Skips only when the masked bits equal 18 (0b10010) and the composer allows skipping. For
        // example, changed = 16 with an unchanged scope gives 16 | 2 = 18, so the old output is
        // kept. With a changed scope it gives 20, masked to 16, and the body runs.
        if ((bitsToCheck and 0x13) == 18 && composer2.skipping) {
            composer2.skipToGroupEnd()
        } else {
            composer2.startReplaceGroup(-1193017608)
            // The flag is created only on first composition, when the slot holds Composer.Empty.
            // Later recompositions get the same MutableState back.
            var onSearchClicked = composer2.rememberedValue()
            val empty = Composer.Empty
            if (onSearchClicked == empty) {
                onSearchClicked = mutableStateOf(false)
                composer2.updateRememberedValue(onSearchClicked)
            }
            val hasError = onSearchClicked as MutableState<Any?>
            // Closes the first group before opening the second, so each remembered state sits in
            // its own group; the text starts as an empty string.
            var onBackClick = composer2.run { endReplaceGroup(); startReplaceGroup(-1193014603); rememberedValue() }
            if (onBackClick == empty) {
                onBackClick = mutableStateOf("")
                composer2.updateRememberedValue(onBackClick)
            }
            val error = onBackClick as MutableState<Any?>
            composer2.endReplaceGroup()
            val modifier = Modifier
            // Padding precedes verticalScroll, so the 21 dp top gap lies outside the scrolled
            // content. The scroll state is remembered, so the position survives recomposition.
            val scrollableModifier = modifier.padding(start = Dp(0.0f), top = Dp(21f), end = Dp(0.0f), bottom = Dp(0.0f))
                .verticalScroll(callComposable(composer2) { rememberScrollState() })
            val rowScope = Arrangement.Top
            val biasAlignment = Alignment.Start
            val measurePolicy = callComposable(composer2) { columnMeasurePolicy(rowScope, biasAlignment) }
            val compositionLocalMap = composer2.compoundKeyHash
            val compositionLocalMap2 = composer2.currentCompositionLocalMap
            val materialized = composer2.materialize(scrollableModifier)
            val factory = ComposeUiNode.Constructor
            // createNode on first insertion, useNode to reuse the existing node afterwards.
            // endNode below closes it, and everything emitted in between becomes a child of this
            // column.
            composer2.startReusableNode()
            if (composer2.inserting) {
                composer2.createNode(factory)
            } else {
                composer2.useNode()
            }
            Updater<ComposeUiNode>(composer2).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer2).set(compositionLocalMap2, ComposeUiNode.SetResolvedCompositionLocals)
            val function2 = ComposeUiNode.SetCompositeKeyHash
            // The key hash is stored and applied to the node only when inserting or when it
            // differs from the remembered value.
            if (composer2.inserting || composer2.rememberedValue() != compositionLocalMap) {
                composer2.updateRememberedValue(compositionLocalMap)
                composer2.apply(compositionLocalMap, function2)
            }
            Updater<ComposeUiNode>(composer2).set(materialized, ComposeUiNode.SetModifier)
            // headlineLarge from the current LocalTypography is copied with black colour and
            // medium weight. The other Text arguments are passed as empty values.
            ComposeJ.Text(
                J3.a_2.C(R.string.this_section_contains_your_personal_profile_information,
                    composer2),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                (composer2.consume(LocalTypography) as Typography).headlineLarge
                    .copy(color = Color(packedBlack.toULong()), fontWeight = FontWeight.Medium),
                composer2, 0, 0, 65534)
            callComposable(composer2) { Spacer(modifier.height(Dp(24f))) }
            // ProfileActionLogout is matched by equality and LoggedInState by type. Any other
            // state opens and closes an empty group and then throws Sb.p_2(0), so a new state type
            // needs its own branch here.
            if (state == ProfileActionLogout) {
                composer2.startReplaceGroup(1044720633)
                fd.g_2.v(onPrimaryAction, onSecondaryAction, composer2, 0)
                composer2.endReplaceGroup()
            } else if (state is LoggedInState) {
                composer2.startReplaceGroup(1045014451)
                val loggedInState = state as LoggedInState
                composer2.startReplaceGroup(-520458887)
                val onRetry = onActionClick
                // The wrapper built from onActionClick and the flag is rebuilt only on first
                // composition or when onActionClick changes; otherwise the remembered instance is
                // reused.
                val shouldClearErrors = composer2.changed(onRetry)
                var previousValue = composer2.rememberedValue()
                if (shouldClearErrors || previousValue == empty) {
                    previousValue = AicaResetLambda(onRetry, hasError, 4)
                    composer2.updateRememberedValue(previousValue)
                }
                val onConfirm = previousValue as () -> Unit
                composer2.endReplaceGroup()
                // Receives the flag and text state objects themselves, the same ones read after
                // endNode below.
                fd.g_2.z(loggedInState, viewModel, onQueryChange, onReset, onBack, onNavigate, onItemClick, onItemSelected, onSecondaryAction, onConfirm, hasError, error, onExtraAction, composer2, 8, 54)
                composer2.endReplaceGroup()
            } else {
                composer2.startReplaceGroup(-520489928)
                composer2.endReplaceGroup()
                throw Sb.p_2(0)
            }
            callComposable(composer2) { Spacer(modifier.height(Dp(48f))) }
            val alignment = Alignment.CenterHorizontally
            E0.c_2.d(HorizontalAlignElement(alignment), null, composer2, 0)
            callComposable(composer2) { Spacer(modifier.height(Dp(50f))) }
            // Closes the column node opened by startReusableNode.
            composer2.endNode()
            // Read after the column is closed, so this block is emitted outside the scrolling
            // column. Reading the state makes this composition track the flag.
            if (hasError.value as Boolean) {
                composer2.startReplaceGroup(-1192940840)
                val invoke = error.value as CharSequence
                // Blank text falls back to a string resource: "" or "   " gives the resource text,
                // while "Timeout" is shown as is. The String cast throws if another CharSequence
                // type was stored.
                val message = (if (invoke.isBlank()) J3.a_2.C(R.string.job_search_keywords_hint, composer2) else invoke) as String
                composer2.endReplaceGroup()
                val horizontalAlignment = columnScope.c()
                composer2.startReplaceGroup(-1192934236)
                var onRetry2 = composer2.rememberedValue()
                if (onRetry2 == empty) {
                    // Remembered with no key, so it is built once. It holds the flag state, which
                    // stays the same object across recompositions.
                    onRetry2 = StateResetAction(hasError, 20)
                    composer2.updateRememberedValue(onRetry2)
                }
                val delayMs = onRetry2 as () -> Unit
                composer2.endReplaceGroup()
                nd.a_2.g(horizontalAlignment, message, delayMs, composer2, 384)
            }
        }
        // Returns Unit whether the body ran or was skipped.
        return Unit
    }
}
