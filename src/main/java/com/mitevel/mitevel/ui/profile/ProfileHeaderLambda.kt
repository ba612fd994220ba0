@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package com.mitevel.mitevel.ui.profile





import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import com.mitevel.mitevel.ui.compose.packedBlack
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalTypography
import androidx.compose.ui.unit.Dp
import com.mitevel.mitevel.ui.compose.ComposeJ
import com.mitevel.mitevel.ui.compose.callComposable
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Typography
import androidx.compose.runtime.MutableIntState

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.text.TextStyle
import kotlin.jvm.functions.Function3
import androidx.compose.ui.graphics.painter.Painter
import app.compose.theme.AppColors
import androidx.compose.foundation.layout.fillMaxHeight

/**
 * Slot body that draws painter, title and subtitle in a padded column, then runs content. The
 * scroll state gets p1's top padding as an Int on every pass, before any layout is built.
 */
class ProfileHeaderLambda(
    val scrollState: MutableIntState,
    val painter: Painter,
    val title: String,
    val subtitle: String,
    val content: androidx.compose.runtime.internal.ComposableLambda,
) : Function3<Any?, Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        p1 as PaddingValues; p2 as Composer; val p4 = (p3 as Number).toInt()
        // When both bits of mask 6 in p4 are clear, they are filled from p2.changed(p1): 4 if true, else
        // 2. Otherwise p4 is used as given.
        val changed = if (p4 and 6 == 0) p4 or (if (p2.changed(p1)) 4 else 2) else p4
        // Returns early only when the masked value is 18, meaning bits 0x10 and 0x2 are set and
        // bit 0x1 is clear, and p2.skipping is true. For example, p4 = 16 with g false gives 18.
        if (changed and 0x13 == 18 && p2.skipping) { p2.skipToGroupEnd(); return Unit }
        val i = p1.calculateTopPadding().value.toInt()
        scrollState.intValue = i
        val arrangement = Arrangement.Center
        val alignment = Alignment.CenterHorizontally
        val modifier = Modifier
        val padding = 16f
        val columnModifier = modifier.padding(Dp(padding)).fillMaxHeight(1.0f)
        val measurePolicy = callComposable(p2) { columnMeasurePolicy(arrangement, alignment) }
        // Emit the column node and apply its measure policy, locals and modifier
        val compositeKeyHash = p2.compoundKeyHash
        val localMap: CompositionLocalMap = p2.currentCompositionLocalMap
        val materialized = p2.materialize(columnModifier)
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
        if (p2.inserting || p2.rememberedValue() != compositeKeyHash) {
            p2.updateRememberedValue(compositeKeyHash); p2.apply(compositeKeyHash, setCompositeKeyHash)
        }
        Updater<ComposeUiNode>(p2).set(materialized, ComposeUiNode.SetModifier)
        callComposable(p2) { Image(painter = painter, contentDescription = "") }
        val titleColor = packedBlack
        val typographyLocal: ProvidableCompositionLocal<Typography> = LocalTypography
        // Only the font weight of titleMedium is replaced; every other field is kept.
        val titleStyle: TextStyle = (p2.consume(typographyLocal) as Typography).titleMedium.copy(fontWeight = FontWeight.Medium)
        val titleModifier = modifier.padding(Dp(padding))
        // 65528 is 0xFFF8, so only text, modifier and color are supplied and the rest take
        // defaults.
        ComposeJ.Text(title, titleModifier, titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, p2, 432, 0, 65528)
        val subtitleStyle: TextStyle = (p2.consume(typographyLocal) as Typography).bodyLarge
        val subtitleColor = AppColors.secondaryText
        val textAlign = TextAlign.Center
        // 65018 is 0xFDFA: bits 0, 2 and 9 are clear. So only subtitle, color and textAlign are
        // supplied, and the null modifier means the default is used.
        ComposeJ.Text(subtitle, null, subtitleColor, 0L, null, null, null, 0L, null, textAlign, 0L, 0, false, 0, 0, null, subtitleStyle, p2, 384, 0, 65018)
        // Runs after the subtitle, so anything content emits follows the two texts.
        content.invoke(p2, 0)
        // Pairs with p2.startReusableNode() above. Every child call has to stay before this line.
        p2.endNode()
        return Unit
    }
}
