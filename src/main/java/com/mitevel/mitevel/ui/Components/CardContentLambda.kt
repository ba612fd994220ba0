/*
 * Emits a Box layout node by hand against the Composer, then places two Text calls inside it. The
 * Box fills its parent and aligns children to CenterStart. The title is pinned to the bottom start
 * with 16 dp side padding, 10 dp bottom padding, 16 sp size and packedBlack colour. The subtitle
 * takes its vertical offset from animatedPadding and both its font size and line height from
 * animatedAlpha, and reading those State values during invoke ties recomposition to their changes.
 * The node calls must stay in order (startReusableNode, createNode or useNode, the Updater sets,
 * endNode) so the slot table matches across recompositions.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package com.mitevel.mitevel.ui.Components





import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.ui.Alignment
import com.mitevel.mitevel.ui.compose.packedBlack
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.Dp
import com.mitevel.mitevel.ui.compose.ComposeJ
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.State
import androidx.compose.runtime.Composer
import com.mitevel.mitevel.ui.theme.fontFamily as appFontFamily
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.ui.unit.sp

/**
 * Card content: a title and a subtitle inside a Box that fills the card.
 */
class CardContentLambda(
    val title: String,
    val animatedPadding: State<Float>,
    val animatedAlpha: State<Float>,
    val subtitle: String,
    val subtitleColor: Long,
) :
    Function3<ColumnScope, Composer, Int, Unit> {

    override fun invoke(
        cardScope: ColumnScope,
        composer: Composer,
        changed: Int,
    ) {
        // Only the 0x11 bits of changed are tested. 16 with skipping true takes the skipToGroupEnd() path, and any
        // other value emits the content.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            val boxModifier = modifier.fillMaxWidth(1.0f).fillMaxHeight(1.0f)
            val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.CenterStart, false)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            // materialize resolves composed modifier elements for this composer before the result
            // is set on the node.
            val materializedModifier = composer.materialize(boxModifier)
            val nodeFactory = ComposeUiNode.Constructor

            // Create or reuse the Box layout node
            composer.startReusableNode()
            // inserting is true on first composition, so a new node is created; on later passes
            // the existing node is reused.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The hash is kept in a remembered slot and applied only when inserting or when it
            // differs. A stable key therefore does not re-set the node on every pass.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)

            // Title
            val alignedTitle = with(androidx.compose.foundation.layout.BoxScopeInstance) { modifier.align(Alignment.BottomStart) }
            val horizontalPadding = 16f
            val titleModifier = alignedTitle.padding(start = Dp(horizontalPadding), top = Dp(0.0f), end = Dp(horizontalPadding), bottom = Dp(10f))
            // packedValue passes the sp size as a raw Long, which is the form ComposeJ.Text takes
            // here.
            val titleFontSize = 16.sp.packedValue
            val fontFamily = appFontFamily
            val titleColor = packedBlack
            ComposeJ.Text(
                title, titleModifier, titleColor, titleFontSize, null, null, fontFamily, 0L, null, null, 0L, 2, false,
                1, 0, null, null, composer, 1576320, 3120, 120752
            )

            // Subtitle, offset by the animated padding and sized by the animated value
            val subtitleModifier = modifier.padding(horizontal = Dp(horizontalPadding), vertical = Dp(0.0f))
                .wrapContentSize()
                .offset(y = Dp(animatedPadding.value))
            // Example: an animatedAlpha.value of 14f gives 14 sp for both font size and line
            // height, so the line height follows the size while it animates. An animatedPadding of
            // 8f shifts the subtitle 8 dp down.
            val subtitleFontSize = animatedAlpha.value.sp.packedValue
            val subtitleLineHeight = animatedAlpha.value.sp.packedValue
            ComposeJ.Text(
                subtitle, subtitleModifier, subtitleColor, subtitleFontSize, null, null, fontFamily, 0L, null, null,
                subtitleLineHeight, 0, false, 0, 0, null, null, composer, 1572864, 0, 129968
            )
            // Closes the node opened by startReusableNode() on this branch, and must stay paired with it.
            composer.endNode()
        }
    }
}
