@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package com.mitevel.mitevel.ui.Components





import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import com.mitevel.mitevel.ui.compose.packedBlack
import com.mitevel.mitevel.ui.compose.packedWhite
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.material3.LocalTypography
import androidx.compose.ui.unit.Dp
import com.mitevel.mitevel.ui.compose.ComposeJ
import com.mitevel.mitevel.ui.compose.callComposable
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.r0_2
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import checks.Preconditions
import nodes.ComposeNodeHelpers
import ranges.Ranges
import resources.PainterResources
import slots.ComposableSlot
import app.compose.theme.AppColors
import units.TextUnits

/**
 * Composable content that shows [label] as text for buttons, cards, animated
 * visibility blocks and list items; [caseIndex] selects the variant.
 */
class ButtonLabelContent(
    @JvmField val label: String,
    @JvmField val caseIndex: Int,
) : ComposableSlot {
    /**
     * The receiver must match the type that the branch for caseIndex casts it to, or a
     * ClassCastException is thrown. changedArg must be a Number. The result is always Unit.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // Where present, the (changed and 0x11) == 0x10 check skips recomposition when nothing changed.
        when(caseIndex) {
            0 -> {
                val scope = receiver as r0_2
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 0x10 && (composer as Composer).skipping) { (composer as Composer).skipToGroupEnd() } else {
                    val style = ((composer as Composer).consume(LocalTypography) as Typography).h
                    // In the last argument, the clear bits line up with the parameters given real
                    // values. 65534 is 0xFFFE, so only bit 0, the label, is clear.
                    ComposeJ.Text(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65534)
                }
                return Unit
            }
            1 -> {
                val scope = receiver as r0_2
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 0x10 && (composer as Composer).skipping) { (composer as Composer).skipToGroupEnd() } else {
                    val style = ((composer as Composer).consume(LocalTypography) as Typography).h
                    ComposeJ.Text(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65534)
                }
                return Unit
            }
            2 -> {
                val scope = receiver as androidx.compose.foundation.layout.E_2
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 0x10 && (composer as Composer).skipping) { (composer as Composer).skipToGroupEnd() } else {
                    val arrangement = Arrangement.Center
                    val modifier = Modifier
                    // A fill fraction of 1.0f takes the full size that the parent offers.
                    val fillModifier = modifier.fillMaxWidth(1.0f)
                    val padding = 8f
                    // The same 8f is passed for both padding axes.
                    val paddedModifier = fillModifier.padding(horizontal = Dp(padding), vertical = Dp(padding))
                    val measurePolicy = callComposable(composer) { rowMeasurePolicy(arrangement, Alignment.Top) }
                    val composerImpl = composer as Composer
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materialized = composer.materialize(paddedModifier)
                    val constructor = ComposeUiNode.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written when the first flag is set or when the stored hash
                    // differs from keyHash. Otherwise the write is skipped.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        ComposeNodeHelpers.setCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // The description string is the icon's accessibility text. It should be kept
                    // in step with the drawable if the resource changes.
                    androidx.compose.foundation.t_2.c(PainterResources.painterResource(2131231189, composer, 6),
                            "White exclamation circle", null, null, null, 0.0f, null, composer, 48, 124)
                    val textColor = packedWhite
                    val fontSize = TextUnits.sp(14)
                    val startPadding = modifier.padding(horizontal = Dp(padding), vertical = Dp(0.0f))
                    // With the literal 1.0f this check never throws. A weight of zero or less
                    // would throw IllegalArgumentException here.
                    if (!(1.0f > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    // Coercing to Float.MAX_VALUE leaves 1.0f unchanged. With fill set to true,
                    // the text takes all of the row width left after the icon and its 8f start
                    // padding.
                    val weighted = startPadding.c(LayoutWeightElement(Ranges.coerceAtMost(1.0f, Float.MAX_VALUE),
                            true))
                    val textAlign = androidx.compose.ui.text.style.k_2(1)
                    // 130544 is 0x1FDF0. Its clear bits 0 to 3 and 9 match label, modifier, color,
                    // fontSize and textAlign.
                    ComposeJ.Text(label, weighted, textColor, fontSize, null, null, null, 0L, null, textAlign, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 130544)
                    composerImpl.endNode()
                }
                return Unit
            }
            3 -> {
                val scope = receiver as r0_2
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 0x10 && (composer as Composer).skipping) { (composer as Composer).skipToGroupEnd() } else {
                    val style = ((composer as Composer).consume(LocalTypography) as Typography).m
                    val weight = androidx.compose.ui.text.font.E_2(500)
                    // 65502 is 0xFFDE. Its clear bits 0 and 5 mark the label and the 500 font
                    // weight as supplied.
                    ComposeJ.Text(label, null, 0L, 0L, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 196608, 0, 65502)
                }
                return Unit
            }
            4 -> {
                val scope = receiver as r0_2
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 0x10 && (composer as Composer).skipping) { (composer as Composer).skipToGroupEnd() } else {
                    val style = ((composer as Composer).consume(LocalTypography) as Typography).m
                    val weight = androidx.compose.ui.text.font.E_2(500)
                    ComposeJ.Text(label, null, 0L, 0L, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 196608, 0, 65502)
                }
                return Unit
            }
            5 -> {
                val scope = receiver as androidx.compose.animation.K_2
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // Unlike the row-scope branches, cases 5 and 6 have no skip check. changed is
                // never read, so the text is emitted on every call.
                run {
                    val style = TextStyle.a(((composer as Composer).consume(LocalTypography) as Typography).h, 0L, 0L,
                            androidx.compose.ui.text.font.E_2.g, null, null, 0L, 0, 0L, null, null, 16777211)
                    ComposeJ.Text(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65534)
                }
                return Unit
            }
            6 -> {
                val scope = receiver as androidx.compose.animation.K_2
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                run {
                    val style = TextStyle.a(((composer as Composer).consume(LocalTypography) as Typography).d, packedBlack,
                            0L, androidx.compose.ui.text.font.E_2.g, null, null, 0L, 0, 0L, null, null, 16777210)
                    // Only the start edge gets the 24f padding. The vertical padding is 0.
                    val modifier = Modifier.padding(horizontal = Dp(24f), vertical = Dp(0.0f))
                    ComposeJ.Text(label, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65532)
                }
                return Unit
            }
            7 -> {
                val scope = receiver as r0_2
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 0x10 && (composer as Composer).skipping) { (composer as Composer).skipToGroupEnd() } else {
                    ComposeJ.Text(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
                return Unit
            }
            8 -> {
                val scope = receiver as r0_2
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 0x10 && (composer as Composer).skipping) { (composer as Composer).skipToGroupEnd() } else {
                    ComposeJ.Text(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
                return Unit
            }
            9 -> {
                val scope = receiver as r0_2
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 0x10 && (composer as Composer).skipping) { (composer as Composer).skipToGroupEnd() } else {
                    val style = ((composer as Composer).consume(LocalTypography) as Typography).j
                    val weight = androidx.compose.ui.text.font.E_2.g
                    // 65498 is 0xFFDA. Its clear bits 0, 2 and 5 mark the label,
                    // AppColors.primaryText and the weight as supplied.
                    ComposeJ.Text(label, null, AppColors.primaryText, 0L, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 196992, 0, 65498)
                }
                return Unit
            }
            10 -> {
                val scope = receiver as r0_2
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 0x10 && (composer as Composer).skipping) { (composer as Composer).skipToGroupEnd() } else {
                    ComposeJ.Text(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
                return Unit
            }
            11 -> {
                val scope = receiver as r0_2
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 0x10 && (composer as Composer).skipping) { (composer as Composer).skipToGroupEnd() } else {
                    ComposeJ.Text(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
                return Unit
            }
            else -> {
                // Every caseIndex outside 0 to 11 lands here, negative values included. That means
                // the receiver must be this lazy scope type.
                val scope = receiver as androidx.compose.foundation.lazy.LazyItemScope
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 0x10 && (composer as Composer).skipping) { (composer as Composer).skipToGroupEnd() } else {
                    val style = TextStyle.a(((composer as Composer).consume(LocalTypography) as Typography).g, packedBlack,
                            0L, androidx.compose.ui.text.font.E_2.g, null, null, 0L, 0, 0L, null, null, 16777210)
                    ComposeJ.Text(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65534)
                }
                return Unit
            }
        }
    }
}
