/*
 * Builds one themed column from scaffold padding, the composer and change bits, using only state
 * captured in the constructor. The column node is opened with startReusableNode and given its
 * measure policy, locals, key hash and modifier. It is then filled with an optional banner call, a
 * call that depends on the subscription, and an n_2.e call, and endNode closes it. After the
 * column, the uiState subtype decides whether ProfileWidgets.stateContent, n_2.f or onSuccess
 * runs. Each pass that is not skipped reads viewModel.subscription again, so a recomposition sees
 * its current flags.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package com.mitevel.mitevel.ui.profile




import androidx.compose.foundation.background
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalColorScheme
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp
import com.mitevel.mitevel.ui.compose.callComposable
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import com.mitevel.mitevel.ViewModels.profile.LoggedInState
import com.mitevel.mitevel.ViewModels.profile.ProfileSectionBase
import com.mitevel.mitevel.ViewModels.profile.ProfileSectionBio
import com.mitevel.mitevel.ViewModels.profile.ProfileSectionHeader
import com.mitevel.mitevel.ViewModels.profile.ProfileSectionReviews
import com.google.android.gms.internal.auth.n_2

import widgets.ProfileWidgets

class ProfileStateLambda(
    val uiState: ProfileSectionBase,
    val onSuccess: () -> Unit,
    val onRetry: () -> Unit,
    val showBanner: Boolean,
    val onDismiss: () -> Unit,
    val viewModel: LoggedInState,
    val onAction: () -> Unit,
    val onSecondaryAction: () -> Unit
) : Function3<Any?, Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        // p3 carries the change bits as a Number. A p1 or p2 of another type fails its cast with
        // ClassCastException before anything is emitted.
        p1 as PaddingValues; p2 as Composer; val p4 = (p3 as Number).toInt()
        val changed = if (p4 and 6 == 0) p4 or (if (p2.changed(p1)) 4 else 2) else p4
        // For example, p4 = 0 with p1 unchanged gives 2, and 2 and 0x13 is 2, so the body runs. p4
        // = 16 with p1 unchanged gives 18, so the whole body is skipped when p2.skipping is true.
        if (changed and 0x13 == 18 && p2.skipping) { p2.skipToGroupEnd(); return Unit }
        val modifier = Modifier
        val colorSchemeLocal: ProvidableCompositionLocal<ColorScheme> = LocalColorScheme
        val background = modifier.background((p2.consume(colorSchemeLocal) as ColorScheme).background, androidx.compose.ui.graphics.RectangleShape)
        val horizontal = 24f
        // The top padding adds 16 dp to p1's top inset, so a 56 dp inset gives 72 dp. The bottom
        // is 0, so p1's bottom inset is never applied here.
        val padded = background.padding(start = Dp(horizontal), top = Dp(p1.calculateTopPadding().value + 16), end = Dp(horizontal), bottom = Dp(0.0f))
        val measurePolicy = callComposable(p2) { columnMeasurePolicy(Arrangement.spacedBy(Dp(8f)), Alignment.Start) }
        // Emit the column node and apply its measure policy, locals and modifier
        val compositeKeyHash = p2.compoundKeyHash
        val localMap: CompositionLocalMap = p2.currentCompositionLocalMap
        val materialized = p2.materialize(padded)
        val nodeFactory = ComposeUiNode.Constructor
        p2.startReusableNode()
        if (p2.inserting) {
            p2.createNode(nodeFactory)
        } else {
            p2.useNode()
        }
        Updater<ComposeUiNode>(p2).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(p2).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash reaches the node only when inserting or when it differs from the remembered
        // copy, so an unchanged hash costs no apply.
        if (p2.inserting || p2.rememberedValue() != compositeKeyHash) {
            p2.updateRememberedValue(compositeKeyHash); p2.apply(compositeKeyHash, setCompositeKeyHash)
        }
        Updater<ComposeUiNode>(p2).set(materialized, ComposeUiNode.SetModifier)
        // Each optional call sits inside its own startReplaceGroup and endReplaceGroup pair, so the taken and
        // skipped paths share a group.
        p2.startReplaceGroup(1014629970)
        if (showBanner) {
            n_2.j(onDismiss, p2, 0)
        }
        p2.endReplaceGroup()
        p2.startReplaceGroup(1014644559)
        // Either action call needs an active subscription that is not in dunning. For example,
        // active, not in dunning and paused leads to n_2.k with onAction, while the same flags
        // without paused lead to n_2.i with onSecondaryAction.
        val subscription = viewModel.subscription
        if (subscription.isSubscriptionActive && !subscription.subscriptionInDunning) {
            if (subscription.paused) {
                p2.startReplaceGroup(1389368421)
                n_2.k(onAction, p2, 0)
                p2.endReplaceGroup()
            } else {
                p2.startReplaceGroup(1389461607)
                n_2.i(onSecondaryAction, p2, 0)
                p2.endReplaceGroup()
            }
        }
        p2.endReplaceGroup()
        // Runs on every pass that is not skipped, whatever showBanner or the subscription hold,
        // with null as its first argument.
        n_2.e(null, viewModel, onRetry, p2, 0)
        // Closes the column opened by p2.startReusableNode(). The uiState content below is emitted after this
        // call.
        p2.endNode()

        // Only the first matching branch runs. Any ProfileSectionBase that is none of the three
        // listed subtypes takes else.
        when (uiState) {
            is ProfileSectionReviews -> {
                p2.startReplaceGroup(-1052008179)
                ProfileWidgets.stateContent(0, p2)
                p2.endReplaceGroup()
            }
            is ProfileSectionHeader -> {
                p2.startReplaceGroup(-1051890844)
                p2.endReplaceGroup()
                // onSuccess runs during composition, after its group closes, so it runs again on
                // every recomposition that reaches this branch.
                onSuccess()
            }
            is ProfileSectionBio -> {
                p2.startReplaceGroup(-1051771618)
                n_2.f(onRetry, p2, 0)
                p2.endReplaceGroup()
            }
            else -> {
                p2.startReplaceGroup(-1051629638)
                p2.endReplaceGroup()
            }
        }

        return Unit
    }
}
