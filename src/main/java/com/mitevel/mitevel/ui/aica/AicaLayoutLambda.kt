/*
 * Builds one of three pieces of UI straight through the Composer, chosen by kind: a full-width box
 * with a centered 16dp image, a box holding a padded, scrolling column of loading placeholders, or
 * a full-width row holding a 24dp circular progress indicator. Each branch takes its scope, a
 * Composer and an int of flags, and either skips its group or emits nodes. Every node goes through
 * the same sequence: materialize the modifier, start a reusable node, create or reuse it, set
 * measure policy, composition locals, key hash and modifier, emit children, then end the node.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package com.mitevel.mitevel.ui.aica






import androidx.compose.ui.res.painterResource
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.draw.clip
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.background
import androidx.compose.ui.graphics.Color
import com.mitevel.mitevel.ui.compose.packedWhite
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalShapes
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp
import com.mitevel.mitevel.ui.compose.callComposable
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Shapes
import androidx.compose.runtime.Composer
import com.mitevel.mitevel.ui.Components.LoadingView
import kotlin.jvm.internal.Intrinsics
import androidx.compose.foundation.layout.fillMaxHeight

/** Composable content lambdas, selected by [kind]. */
class AicaLayoutLambda(val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * p1 is the scope, p2 the Composer and p3 the flags; a wrong type in any slot makes its cast
     * throw. Kind 0 and 1 have their own branches, and every other value, including the
     * companion's kind 2, takes the else branch.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val box = p1 as BoxScope
                var composer = p2 as Composer
                val i = (p3 as Number).toInt()
                var it = composer as Composer
                // The group is skipped only when bit 4 of the flags is set, bit 0 is clear and the
                // composer reports skipping. For example, flags 16 may skip, while 17 or 0 always
                // emit the box again.
                if ((i and 0x11) == 16 && it.skipping) {
                    it.skipToGroupEnd()
                } else {
                    val boxModifier = Modifier
                    val fillModifier = Modifier.fillMaxWidth()
                    // The box centers its child; the false flag is passed through as given.
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                    val currentCompositeKeyHash = it.compoundKeyHash
                    val currentCompositionLocalScope = it.currentCompositionLocalMap
                    val modifierApplier = it.materialize(fillModifier)
                    val factory = ComposeUiNode.Constructor
                    // A node is created through the factory only while the composer is inserting;
                    // on later passes the node already at this slot is reused.
                    it.startReusableNode()
                    if (it.inserting) {
                        it.createNode(factory)
                    } else {
                        it.useNode()
                    }
                    Updater<ComposeUiNode>(it).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(it).set(currentCompositionLocalScope, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash2 = ComposeUiNode.SetCompositeKeyHash
                    // O is tested first, so H() is compared with the hash only when O is false.
                    // The hash is stored and applied whenever either side holds.
                    if (it.inserting || !Intrinsics.areEqual(
                            it.rememberedValue(),
                            currentCompositeKeyHash
                        )
                    ) {
                        it.updateRememberedValue(currentCompositeKeyHash); it.apply(currentCompositeKeyHash, setCompositeKeyHash2)
                    }
                    Updater<ComposeUiNode>(it).set(modifierApplier, ComposeUiNode.SetModifier)
                    // The same 16 goes to both height and width.
                    val iconSize = 16f
                    // The size goes on the bare Modifier, not the full-width one, so the image is
                    // 16 by 16dp inside a box that spans the full width.
                    val iconModifier = boxModifier.height(Dp(iconSize)).width(Dp(iconSize))
                    callComposable(it) {
                        Image(painterResource(2131231002), "Down arrow icon", iconModifier)
                    }
                    // Closes the node opened by startReusableNode; each start has to be matched
                    // before invoke returns, or the composer's node tree goes out of step.
                    it.endNode()
                }
            }

            1 -> {
                val column = p1 as PaddingValues
                var columnScope = p2 as Composer
                val i = (p3 as Number).toInt()
                var it = columnScope as Composer
                // The "changed" lookup only runs when the caller left the slot undecided
                var i2 = if ((i and 6) == 0) i or (if (it.changed(column)) 4 else 2) else i
                // If bits 1 and 2 of the incoming flags are both 0, the change check adds 4 when
                // column changed and 2 otherwise. The 0x13 mask keeps bits 0, 1 and 4, and
                // skipping needs exactly 18. Incoming 16 with unchanged padding becomes 18 and may
                // skip, while changed padding gives 20, which masks to 16 and emits again.
                if ((i2 and 0x13) == 18 && it.skipping) {
                    it.skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    // Only the top inset from the PaddingValues is applied, and start, end and
                    // bottom are forced to 0.
                    val modifier2 = modifier.padding(start = Dp(0.0f), top = Dp(column.calculateTopPadding().value), end = Dp(0.0f), bottom = Dp(0.0f))
                    val columnScope3 = Modifier.fillMaxWidth()
                    val modifier3 = modifier2.then(columnScope3)
                    val shape = packedWhite
                    val thumbnailLoader = RectangleShape
                    // shape holds packedWhite and thumbnailLoader holds RectangleShape, so the
                    // outer box gets an unclipped rectangular background in packedWhite's color.
                    val modifier4 = modifier3.background(Color(shape.toULong()), thumbnailLoader)
                    // The outer box places its content at the top start.
                    val measurePolicy2 = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val currentCompositeKeyHash2 = it.compoundKeyHash
                    val currentCompositionLocalScope2 =
                        it.currentCompositionLocalMap
                    val modifierApplier2 = it.materialize(modifier4)
                    val factory2 = ComposeUiNode.Constructor
                    it.startReusableNode()
                    if (it.inserting) {
                        it.createNode(factory2)
                    } else {
                        it.useNode()
                    }
                    Updater<ComposeUiNode>(it).set(measurePolicy2, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(it).set(currentCompositionLocalScope2, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (it.inserting || !Intrinsics.areEqual(
                            it.rememberedValue(),
                            currentCompositeKeyHash2
                        )
                    ) {
                        it.updateRememberedValue(currentCompositeKeyHash2); it.apply(currentCompositeKeyHash2, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(it).set(modifierApplier2, ComposeUiNode.SetModifier)
                    // Starts from the bare Modifier, so the top inset is not applied a second
                    // time. The background comes before the 24dp padding, so the padding area is
                    // colored too, and the padding comes before verticalScroll, so it stays in
                    // place while the content scrolls.
                    val modifier5 = modifier.background(Color(shape.toULong()), thumbnailLoader).padding(Dp(24f)).fillMaxHeight(1.0f)
                        .verticalScroll(callComposable(it) { rememberScrollState() })
                    // Despite the variable's name, this is a column policy: children stack from
                    // the top and align to the start.
                    val rowMeasurePolicy = callComposable(it) { columnMeasurePolicy(Arrangement.Top, Alignment.Start) }
                    val currentCompositeKeyHash3 = it.compoundKeyHash
                    val currentCompositionLocalScope3 =
                        it.currentCompositionLocalMap
                    val modifierApplier3 = it.materialize(modifier5)
                    it.startReusableNode()
                    if (it.inserting) {
                        // The inner node reuses factory2 and, further down, the
                        // SetCompositeKeyHash value read for the outer box.
                        it.createNode(factory2)
                    } else {
                        it.useNode()
                    }
                    Updater<ComposeUiNode>(it).set(rowMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(it).set(currentCompositionLocalScope3, ComposeUiNode.SetResolvedCompositionLocals)
                    if (it.inserting || !Intrinsics.areEqual(
                            it.rememberedValue(),
                            currentCompositeKeyHash3
                        )
                    ) {
                        it.updateRememberedValue(currentCompositeKeyHash3); it.apply(currentCompositeKeyHash3, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(it).set(modifierApplier3, ComposeUiNode.SetModifier)
                    // 0.7f and 32f go to fillMaxWidth and height on the first element, which is sized
                    // apart from the repeated ones below.
                    val modifier6 = modifier.fillMaxWidth(0.7f).height(Dp(32f))
                    val material3 = LocalShapes
                    // The first placeholder is clipped to the large shape of the Shapes read from
                    // LocalShapes.
                    callComposable(it) { LoadingView(
                        modifier6.clip(
                            (it.consume(
                                material3
                            ) as Shapes).large
                        )
                    ) }
                    // The replace group wraps the loop and is closed before the two endNode calls,
                    // so groups and nodes close in the reverse of their opening order.
                    it.startReplaceGroup(-571613438)
                    // 0..5 is inclusive, giving six placeholders, each full width, 16dp below the
                    // previous one and 108dp tall. Together with the 32dp first item, the content
                    // is 32 + 6 × 124 = 776dp, plus 24dp padding at the top and at the bottom.
                    for (i3 in 0..5) {
                        callComposable(it) { LoadingView(
                            modifier.fillMaxWidth(1.0f).padding(start = Dp(0.0f), top = Dp(16f), end = Dp(0.0f), bottom = Dp(0.0f)).height(Dp(108f))
                        ) }
                    }
                    it.endReplaceGroup()
                    // The first endNode closes the inner column and the second closes the outer
                    // box.
                    it.endNode()
                    it.endNode()
                }
            }

            else -> {
                val column2 = p1 as androidx.compose.foundation.lazy.LazyItemScope
                var composer2 = p2 as Composer
                val i4 = (p3 as Number).toInt()
                // Uses the same skip test as kind 0: bit 4 set, bit 0 clear and the composer
                // skipping.
                if ((i4 and 0x11) == 16 && composer2.skipping) {
                    composer2.skipToGroupEnd()
                } else {
                    val modifier7 = Modifier.fillMaxWidth(1.0f)
                    // The row centers its children horizontally and aligns them to the top.
                    val rowMeasurePolicy2 = callComposable(composer2) { rowMeasurePolicy(Arrangement.Center, Alignment.Top) }
                    val currentCompositeKeyHash4 = composer2.compoundKeyHash
                    val currentCompositionLocalScope4 =
                        composer2.currentCompositionLocalMap
                    val modifierApplier5 = composer2.materialize(modifier7)
                    val factory3 = ComposeUiNode.Constructor
                    composer2.startReusableNode()
                    if (composer2.inserting) {
                        composer2.createNode(factory3)
                    } else {
                        composer2.useNode()
                    }
                    Updater<ComposeUiNode>(composer2).set(rowMeasurePolicy2, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer2).set(currentCompositionLocalScope4, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash3 = ComposeUiNode.SetCompositeKeyHash
                    if (composer2.inserting || !Intrinsics.areEqual(
                            composer2.rememberedValue(),
                            currentCompositeKeyHash4
                        )
                    ) {
                        composer2.updateRememberedValue(currentCompositeKeyHash4); composer2.apply(currentCompositeKeyHash4, setCompositeKeyHash3)
                    }
                    Updater<ComposeUiNode>(composer2).set(modifierApplier5, ComposeUiNode.SetModifier)
                    val modifier8 = Modifier.size(Dp(24f))
                    val material4 = LocalColorScheme
                    // Reads primary and surfaceVariant from the color scheme; each read consumes the
                    // local again.
                    val indicatorColor = (composer2.consume(material4) as ColorScheme).primary
                    val indicatorTrack = (composer2.consume(material4) as ColorScheme).surfaceVariant
                    callComposable(composer2) {
                        CircularProgressIndicator(modifier = modifier8, color = indicatorColor, trackColor = indicatorTrack)
                    }
                    composer2.endNode()
                }
            }
        }
        return Unit
    }

    /**
     * Holds one shared instance per kind. ITEM_CONTENT uses kind 2, which the else branch handles.
     */
    companion object {
        @JvmField val CARD_CONTENT = AicaLayoutLambda(0)
        @JvmField val ROW_CONTENT = AicaLayoutLambda(1)
        @JvmField val ITEM_CONTENT = AicaLayoutLambda(2)
    }
}
