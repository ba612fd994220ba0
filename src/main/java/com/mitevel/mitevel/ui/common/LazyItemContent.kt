/*
 * Emits a full-width row, centered horizontally and top-aligned, holding a 24dp circular progress
 * indicator. The indicator's color and track come from the current Material 3 color scheme's
 * `primary` and `surfaceVariant`. It drives the `Composer` directly. It opens a reusable layout
 * node, then sets that node's measure policy, composition locals, key hash and modifier through
 * `Updater`. It then composes the indicator as the row's child and closes the node. The setters
 * act on the node opened just before them, so this order has to be kept.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package com.mitevel.mitevel.ui.common




import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LocalColorScheme
import androidx.compose.ui.unit.Dp
import com.mitevel.mitevel.ui.compose.callComposable
import androidx.compose.runtime.Updater
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Modifier

internal object LazyItemContent : Function3<Any?, Any?, Any?, Any> {
    override fun invoke(obj: Any?, obj1: Any?, obj2: Any?): Any {
        val composer = obj1 as androidx.compose.runtime.Composer
        val changed = (obj2 as Number).toInt()
        // The group is skipped only when bit 4 of `changed` is set, bit 0 is clear, and the
        // composer reports that it is skipping.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            val fullWidth: Modifier = modifier.fillMaxWidth(1.0f)
            // Because `rowMeasurePolicy` is composable, it is called through `callComposable` with
            // this composer.
            val measurePolicy: MeasurePolicy =
                callComposable(composer) { rowMeasurePolicy(Arrangement.Center, Alignment.Top) }
            val compositeKeyHash = composer.compoundKeyHash
            val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
            // `materialize` resolves the full-width modifier against this composer before it is
            // stored on the node.
            val materialized: Modifier = composer.materialize(fullWidth)
            val constructor = ComposeUiNode.Constructor
            // Start a reusable layout node: create it when inserting, otherwise reuse the existing one
            composer.startReusableNode()
            // On first composition a node is created; on recomposition the existing node is
            // reused.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is re-applied only on insert or when it differs from the remembered
            // hash, which avoids redundant writes.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            // The 24dp size applies only to the indicator, while the full-width modifier stays on
            // the row.
            val indicatorModifier: Modifier = modifier.size(Dp(24f))
            val colorSchemeLocal = LocalColorScheme
            // Both color reads consume the same `LocalColorScheme` value.
            val indicatorColor = (composer.consume(colorSchemeLocal) as ColorScheme).primary
            val indicatorTrack = (composer.consume(colorSchemeLocal) as ColorScheme).surfaceVariant
            callComposable(composer) {
                CircularProgressIndicator(modifier = indicatorModifier, color = indicatorColor, trackColor = indicatorTrack)
            }
            // Closes the node opened by startReusableNode() above; every path through this branch must reach it or
            // the group nesting breaks.
            composer.endNode()
        }
        return Unit
    }
}
