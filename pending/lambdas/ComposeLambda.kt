/*
 * Builds one Composer function object whose integer kind picks one of nine UI pieces, each reading
 * the two captured values first and second. Kinds 1, 2 and 5 emit a layout node by hand in the
 * same order: start a reusable node, create or reuse it, set the measure policy, composition
 * locals, key hash and modifier, add children, then end the node. Kinds 7, 8 and the default
 * branch build a click action once and keep it in the composer's remembered slot until an input
 * changes. Kind 0 reads a MutableState, while kind 3 only passes two states on.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package lambdas





import androidx.compose.foundation.background
import androidx.compose.ui.graphics.Color
import com.mitevel.mitevel.ui.compose.packedBlack
import com.mitevel.mitevel.ui.compose.packedWhite
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.LocalShapes
import androidx.compose.material3.LocalTypography
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp
import com.mitevel.mitevel.ui.compose.ComposeJ
import com.mitevel.mitevel.ui.compose.callComposable
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import android.content.Context

import androidx.compose.foundation.layout.F_2
import androidx.compose.foundation.layout.s0_2
import androidx.compose.material3.Typography
import androidx.compose.material3.Shapes
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.compose.ui.draw.h_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.G1_2
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.E_2

import com.mitevel.mitevel.ViewModels.profile.ProfileViewModel
import com.mitevel.mitevel.ui.profile.ProfileScreenLambdas
import com.mitevel.mitevel.ui.profile.ProfileDialogLambdas
import com.mitevel.mitevel.ui.profile.ProfileDismissAction

import com.google.android.gms.internal.auth.n_2

import actions.ActionLambda
import buttons.ButtonContentLambda
import icons.StatusIconKt
import labels.ButtonLabel
import app.model2.UserProfile
import nodes.NodeUpdater
import panels.StatesPanelKt
import app.compose.theme.AppColors

/**
 * Draws one of several pieces of content chosen by kind, using first and second as that piece's
 * inputs. The cast each branch applies to first and second throws if a caller passes the wrong
 * type.
 */
class ComposeLambda : Function2<Composer, Int, Unit> {
    /**
     * Values 0 through 8 have their own branch in invoke, and any other value, negatives included,
     * runs the else branch that expects a ProfileViewModel.
     */
    @JvmField
    val kind: Int
    /**
     * Most branches cast these with a nullable target type, so null is handed on to the callee,
     * but kind 0 casts first and kind 5 casts second without one, so a null there throws.
     */
    @JvmField
    val first: Any?
    @JvmField
    val second: Any?

    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    // Takes the captured values in reverse order; the flag is not used.
    constructor(second: Any?, first: Any?, flag: Boolean, kind: Int) {
        this.kind = kind
        this.second = second
        this.first = first
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Composer.Empty marks a remembered slot that has never been written, and kinds 7, 8 and
        // the default compare against it by identity.
        val empty = Composer.Empty
        // Skip when nothing the content reads has changed
        if ((changed and 3) == 2 && (composer as Composer).skipping) {
            composer.skipToGroupEnd()
            return
        }
        when (kind) {
        0 -> {
            // Reading the state's value during composition makes this group recompose when that
            // value changes, and a null value reaches n_2.m as an empty string.
            val value = (first as MutableState<Any?>).value as String?
            n_2.m(value ?: "", second as Function0<Unit>?, false, null, composer, 0, 12)
        }

        // Kind 1 emits a column node whose only children are the title text and the message text.
        1 -> {
            // The same 16f is the arrangement spacing and three of the four padding arguments. The
            // second padding argument is 0.
            val padding = 16f
            val arrangement = Arrangement.spacedBy(Dp(padding))
            val modifier = Modifier.padding(start = Dp(padding), top = Dp(0f), end = Dp(padding), bottom = Dp(padding))
            // The column stacks its children top to bottom, spaced 16 apart and aligned to the
            // start edge.
            val measurePolicy = callComposable(composer) { columnMeasurePolicy(arrangement, Alignment.Start) }
            val impl = composer as Composer
            // The key hash, the locals map and the materialized modifier are all read before the
            // node is started, then written into it once createNode or useNode has run.
            val keyHash = impl.compoundKeyHash
            val localMap = impl.currentCompositionLocalMap
            val materialized = composer.materialize(modifier)
            val constructor = ComposeUiNode.Constructor
            // Emit the layout node
            impl.startReusableNode()
            // inserting is true on the first composition at this position, so a new node is built;
            // on later passes the existing node is reused and only the setters below do work.
            if (impl.inserting) {
                impl.createNode(constructor)
            } else {
                impl.useNode()
            }
            // Updater.set writes a value only when the node is new or the stored value differs, so
            // an unchanged measure policy or locals map costs no node update.
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written when a node is newly inserted or when the stored one
            // differs, so an unchanged node skips the write.
            if (impl.inserting || impl.rememberedValue() != keyHash) {
                NodeUpdater.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            val typographyLocal = LocalTypography
            // consume reads the theme's current Typography, so a theme change recomposes this node
            // and restyles the title.
            val titleBase = (impl.consume(typographyLocal) as Typography).g
            val textColor = AppColors.cardTextColor
            val titleStyle = TextStyle.a(titleBase, textColor, 0L, E_2.g, null, null, 0L, 0, 0L, null, null, 16777210)
            // first is the title and second is the message. Both share textColor and differ only
            // in the typography entry and weight.
            ComposeJ.Text(first as String?, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                titleStyle, composer, 0, 0, 65534)
            val messageStyle = TextStyle.a((impl.consume(typographyLocal) as Typography).j, textColor, 0L, null, null, null, 0L, 0, 0L,
                null, null, 16777214)
            ComposeJ.Text(second as String?, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                messageStyle, composer, 0, 0, 65534)
            // endNode closes the node started above, which makes both Text calls children laid out
            // by the column policy.
            impl.endNode()
        }

        // Kind 2 emits a column holding a status icon and, when second is non-null, a message on a
        // packedWhite background.
        2 -> {
            val modifier = s0_2.a(s0_2.q(first as Modifier?, null, 3), 100f, 96f)
            val background = packedWhite
            val shapesLocal = LocalShapes
            val impl = composer as Composer
            // packedWhite is turned into a Color from its raw bits, so it must already hold a
            // packed Color value; the Shapes entry d is reused for h_2.b below, so the background
            // and that call share one shape.
            val withBackground = modifier.background(Color(background.toULong()), (impl.consume(shapesLocal) as Shapes).d)
            val spacing = 8f
            // spacing is reused below as the padding on the optional message, so changing it moves
            // both.
            val clipped = h_2.b(withBackground.padding(start = Dp(0.0f), top = Dp(spacing), end = Dp(0.0f), bottom = Dp(0.0f)),
                (impl.consume(shapesLocal) as Shapes).d)
            val startArrangement = Arrangement.Start
            // Children are centred on both axes and spaced 16 apart.
            val measurePolicy = callComposable(composer) { columnMeasurePolicy(Arrangement.spacedBy(Dp(16f), Alignment.CenterVertically), Alignment.CenterHorizontally) }
            val keyHash = impl.compoundKeyHash
            val localMap = impl.currentCompositionLocalMap
            val materialized = composer.materialize(clipped)
            val constructor = ComposeUiNode.Constructor
            // Emit the layout node
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(constructor)
            } else {
                impl.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (impl.inserting || impl.rememberedValue() != keyHash) {
                NodeUpdater.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            val base = Modifier
            // The icon is drawn in every pass as the first child, 32 by 32, ahead of the optional
            // message.
            StatusIconKt.StatusIcon(base.size(Dp(32f)), composer, 6)
            // This S call and the p(false) after the if bracket the optional text, so the calls
            // stay balanced whether or not a message is present.
            impl.startReplaceGroup(-1553398293)
            val message = second as String?
            if (message != null) {
                val typographyLocal = LocalTypography
                val style = (impl.consume(typographyLocal) as Typography).l
                val textColor = packedBlack
                // With spacing 8 the message gets 8 at start, end and bottom and 0 on top.
                ComposeJ.Text(message, base.padding(start = Dp(spacing), top = Dp(0.0f), end = Dp(spacing), bottom = Dp(spacing)),
                    textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 432, 0,
                    65528)
            }
            // The replace group is closed before endNode, so the optional text stays inside the
            // column node.
            impl.endReplaceGroup()
            impl.endNode()
        }

        3 -> {
            // The states are passed on without reading their values, so this branch does not
            // itself subscribe to their changes.
            StatesPanelKt.StatesPanel(first as MutableState<Any?>?, second as MutableState<Any?>?, null, composer, 0)
        }

        4 -> {
            val textColor = AppColors.labelTextColor
            // second may be null, and it is passed on as the style unchanged.
            val style = second as TextStyle?
            ComposeJ.Text(first as String?, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                style, composer, 384, 0, 65530)
        }

        // Kind 5 emits a column built from first's modifier and remembered scroll state, with
        // second supplying the children.
        5 -> {
            val intrinsicSize = androidx.compose.foundation.layout.U_2.Max
            val modifier = androidx.compose.foundation.t_2.v(
                androidx.compose.foundation.layout.b_2.v(first as Modifier?, intrinsicSize),
                callComposable(composer) { rememberScrollState() }
            )
            // Children stack from the top, aligned to the start edge.
            val measurePolicy = callComposable(composer) { columnMeasurePolicy(Arrangement.Top, Alignment.Start) }
            val impl = composer as Composer
            val keyHash = impl.compoundKeyHash
            val localMap = impl.currentCompositionLocalMap
            val materialized = composer.materialize(modifier)
            val constructor = ComposeUiNode.Constructor
            // Emit the layout node
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(constructor)
            } else {
                impl.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (impl.inserting || impl.rememberedValue() != keyHash) {
                NodeUpdater.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            // second is invoked with the column scope between useNode and endNode, so everything
            // it emits becomes a child of this node.
            val columnScope = F_2.a
            (second as androidx.compose.runtime.internal.ComposableLambda).a(columnScope, composer, 6)
            impl.endNode()
        }

        6 -> {
            // The button content is wrapped with composableLambda under a fixed key, with first
            // passed as the label, and second serves as the click handler.
            val content = composableLambda(composer, -1255666601, true, ButtonContentLambda(first as ButtonLabel?, 3))
            ComposeJ.IconButton(second as Function0<Unit>?, null, false, null, null, content, composer, 196608, 30)
        }

        // Kind 7 draws through n_2.m with a click action cached against first and second.
        7 -> {
            val label = String()
            val impl = composer as Composer
            // The replace group gives the cached action a stable slot, so rememberedValue finds it
            // at the same position on each pass.
            impl.startReplaceGroup(2049657052)
            // changed compares by equals, whereas kind 8 compares both inputs by identity with
            // changedInstance.
            val state = first as MutableState<Any?>?
            val stateChanged = impl.changed(state)
            val platformHandler = second as G1_2?
            val inputsChanged = stateChanged or impl.changed(platformHandler)
            // The stored action is reused until state or platformHandler changes, or nothing has
            // been stored yet (the empty marker).
            var action = impl.rememberedValue()
            if (inputsChanged || action === empty) {
                // A new action is built with the fixed kind 25 over the current state and handler,
                // so it never closes over stale inputs.
                action = ActionLambda(25, state, platformHandler)
                impl.updateRememberedValue(action)
            }
            val onClick = action as Function0<Unit>
            impl.endReplaceGroup()
            n_2.m(label, onClick, false, null, impl, 384, 8)
        }

        // Kind 8 draws a TextButton whose click action is cached against a Context and a
        // UserProfile.
        8 -> {
            val impl = composer as Composer
            impl.startReplaceGroup(-1814085173)
            val context = first as Context?
            val contextChanged = impl.changedInstance(context)
            val profile = second as UserProfile?
            val inputsChanged = contextChanged or impl.changedInstance(profile)
            // The checks above use a plain or, not the short-circuit form, so every check runs on
            // each pass; each one stores its input in the composer, and skipping one would shift
            // the slots that follow.
            var action = impl.rememberedValue()
            if (inputsChanged || action === empty) {
                action = ActionLambda(29, context, profile)
                impl.updateRememberedValue(action)
            }
            val onClick = action as Function0<Unit>
            impl.endReplaceGroup()
            ComposeJ.TextButton(onClick, null, false, null, null, null, null, null, null, ProfileScreenLambdas.textButtonContent,
                impl, 805306368, 510)
        }

        else -> {
            val impl = composer as Composer
            // Reached by any kind outside 0 to 8.
            impl.startReplaceGroup(278452212)
            val viewModel = second as ProfileViewModel?
            val viewModelChanged = impl.changedInstance(viewModel)
            val state = first as MutableState<Any?>?
            val inputsChanged = viewModelChanged or impl.changed(state)
            var action = impl.rememberedValue()
            if (inputsChanged || action === empty) {
                // The action receives the view model, the state and the fixed value 1, in that
                // order.
                action = ProfileDismissAction(viewModel, state, 1)
                impl.updateRememberedValue(action)
            }
            val onClick = action as Function0<Unit>
            impl.endReplaceGroup()
            // Apart from using ProfileDialogLambdas content instead of ProfileScreenLambdas, this
            // call passes the same arguments as kind 8.
            ComposeJ.TextButton(onClick, null, false, null, null, null, null, null, null, ProfileDialogLambdas.textButtonContent,
                impl, 805306368, 510)
        }
        }
    }
}
