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
import androidx.compose.foundation.layout.q0_2
import androidx.compose.material3.a2_2
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.v1
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.node.C_2
import androidx.compose.ui.Modifier

internal object LazyItemContent : fc.c_2 {
    override fun a(obj: Any?, obj1: Any?, obj2: Any?): Any {
        val composer = obj1 as androidx.compose.runtime.Composer
        val changed = (obj2 as Number).toInt()
        // Only the flag pattern 16 under mask 0x11 can take the skip branch; any other value
        // always rebuilds the row.
        if ((changed and 0x11) == 16 && (composer as Composer).skipping) {
            (composer as Composer).skipToGroupEnd()
        } else {
            val modifier = Modifier
            val fullWidth: Modifier = modifier.fillMaxWidth(1.0f)
            val measurePolicy: q0_2 =
                callComposable(composer) { rowMeasurePolicy(Arrangement.Center, Alignment.Top) }
            val composerImpl = composer as Composer
            // The key hash is read before the node is started so that it can be compared after a
            // reused node is entered.
            val compositeKeyHash = composerImpl.compoundKeyHash
            val localMap: CompositionLocalMap = composerImpl.currentCompositionLocalMap
            val materialized: Modifier = composer.materialize(fullWidth)
            val constructor: C_2 = ComposeUiNode.Constructor
            // Start a reusable layout node: create it when inserting, otherwise reuse the existing one
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash: androidx.compose.ui.node.k_2 = ComposeUiNode.SetCompositeKeyHash
            // The hash is written only on a fresh insert or when the stored value differs, so a
            // reused node is not updated needlessly.
            if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                composerImpl.updateRememberedValue(compositeKeyHash)
                composerImpl.apply(compositeKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            val indicatorModifier: Modifier = modifier.size(Dp(24))
            val colorSchemeLocal: v1 = LocalColorScheme
            a2_2.a(
                indicatorModifier,
                (composerImpl.consume(colorSchemeLocal) as ColorScheme).a,
                0.0f,
                (composerImpl.consume(colorSchemeLocal) as ColorScheme).r,
                0,
                composer,
                6,
                20
            )
            // Closes the node opened by W() above; every path through this branch must reach it or
            // the group nesting breaks.
            composerImpl.endNode()
        }
        return Unit
    }
}
