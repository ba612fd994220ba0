/*
 * Acts as a slot lambda whose branch is fixed by kind at construction, and the ten companion
 * instances cover kinds 0 through 9. For kinds 0 to 8, invoke ignores p1, resolves one string
 * resource and hands it to ComposeJ.Text, unless the composer may skip. For any other kind it
 * casts p1 to PaddingValues and builds the same themed, padded, 8 dp spaced column as
 * ProfileStateLambda. That column holds TermsOfUseOption, PrivacyPolicyOption and HonorCodeOption
 * in that order and is closed by endNode.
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
import com.mitevel.mitevel.ui.compose.ComposeJ
import com.mitevel.mitevel.ui.compose.callComposable
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource

/**
 * kind 0–8 shows one string resource as a single text. Any other kind, such as 9 for tenthLabel,
 * builds a padded column of the three terms and policies rows instead.
 */
class ProfileLabelLambdas(val kind: Int) : Function3<Any?, Any?, Any?, Any> {
    /**
     * Each field is one shared instance, so every use of, say, firstLabel passes the same object.
     * The kind 9 of tenthLabel falls to the else branch of invoke.
     */
    companion object {
        @JvmField val firstLabel = ProfileLabelLambdas(0)
        @JvmField val secondLabel = ProfileLabelLambdas(1)
        @JvmField val thirdLabel = ProfileLabelLambdas(2)
        @JvmField val fourthLabel = ProfileLabelLambdas(3)
        @JvmField val fifthLabel = ProfileLabelLambdas(4)
        @JvmField val sixthLabel = ProfileLabelLambdas(5)
        @JvmField val seventhLabel = ProfileLabelLambdas(6)
        @JvmField val eighthLabel = ProfileLabelLambdas(7)
        @JvmField val ninthLabel = ProfileLabelLambdas(8)
        @JvmField val tenthLabel = ProfileLabelLambdas(9)
    }

    /**
     * p3 must be a Number holding the change bits. A p2 that is not a Composer, or a p3 that is
     * not a Number, throws ClassCastException before any branch runs.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        p2 as Composer; val p4 = (p3 as Number).toInt()
        when (kind) {
            0 -> {
                // Text is drawn unless bit 0x10 is set, bit 0x01 is clear and p2.skipping is true. For
                // example, p4 = 16 with x() true takes the else path.
                if (p4 and 0x11 != 16 || !p2.skipping) {
                    // stringResource is called through callComposable with this composer, so the
                    // label is read from the resources of the current configuration.
                    val label = callComposable(p2) { stringResource(2131951974) }
                    ComposeJ.Text(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p2, 0, 0, 131070)
                    return Unit
                } else { p2.skipToGroupEnd(); return Unit }
            }
            1 -> {
                // This is the same test as kind 0. For example, p4 = 17 has bit 0x01 set, so 17
                // and 0x11 is 17, not 16, and the label is drawn even when p2.skipping is true.
                if (p4 and 0x11 != 16 || !p2.skipping) {
                    // Kinds 1 and 3 resolve the same resource id, so they draw the same text.
                    val label = callComposable(p2) { stringResource(2131951873) }
                    ComposeJ.Text(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p2, 0, 0, 131070)
                    return Unit
                } else { p2.skipToGroupEnd(); return Unit }
            }
            2 -> {
                if (p4 and 0x11 != 16 || !p2.skipping) {
                    val label = callComposable(p2) { stringResource(2131952379) }
                    ComposeJ.Text(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p2, 0, 0, 131070)
                    return Unit
                } else { p2.skipToGroupEnd(); return Unit }
            }
            3 -> {
                if (p4 and 0x11 != 16 || !p2.skipping) {
                    val label = callComposable(p2) { stringResource(2131951873) }
                    ComposeJ.Text(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p2, 0, 0, 131070)
                    return Unit
                } else { p2.skipToGroupEnd(); return Unit }
            }
            4 -> {
                if (p4 and 0x11 != 16 || !p2.skipping) {
                    val label = callComposable(p2) { stringResource(2131952720) }
                    ComposeJ.Text(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p2, 0, 0, 131070)
                    return Unit
                } else { p2.skipToGroupEnd(); return Unit }
            }
            5 -> {
                if (p4 and 0x11 != 16 || !p2.skipping) {
                    // Kinds 5 and 6 share this resource id.
                    val label = callComposable(p2) { stringResource(2131952044) }
                    ComposeJ.Text(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p2, 0, 0, 131070)
                    return Unit
                } else { p2.skipToGroupEnd(); return Unit }
            }
            6 -> {
                if (p4 and 0x11 != 16 || !p2.skipping) {
                    val label = callComposable(p2) { stringResource(2131952044) }
                    ComposeJ.Text(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p2, 0, 0, 131070)
                    return Unit
                } else { p2.skipToGroupEnd(); return Unit }
            }
            7 -> {
                if (p4 and 0x11 != 16 || !p2.skipping) {
                    // Kinds 7 and 8 share this resource id as well.
                    val label = callComposable(p2) { stringResource(2131951616) }
                    ComposeJ.Text(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p2, 0, 0, 131070)
                    return Unit
                } else { p2.skipToGroupEnd(); return Unit }
            }
            8 -> {
                if (p4 and 0x11 != 16 || !p2.skipping) {
                    val label = callComposable(p2) { stringResource(2131951616) }
                    ComposeJ.Text(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p2, 0, 0, 131070)
                    return Unit
                } else { p2.skipToGroupEnd(); return Unit }
            }
            else -> {
                // p1 is cast only here. Kinds 0 to 8 never touch it, but this branch throws
                // ClassCastException if p1 is not PaddingValues.
                p1 as PaddingValues
                // Same fill as elsewhere: when both bits of mask 6 are clear, they become 4 or 2
                // depending on p2.changed(p1).
                val changed = if (p4 and 6 == 0) p4 or (if (p2.changed(p1)) 4 else 2) else p4
                // For example, p4 = 0 with p2.changed(p1) true gives 4, and 4 and 0x13 is 0, so
                // the column is built. p4 = 16 with p1 unchanged gives 18, which skips when
                // p2.skipping is true.
                if (!(changed and 0x13 == 18 && p2.skipping)) {
                    val modifier = Modifier
                    val background = modifier.background((p2.consume(LocalColorScheme) as ColorScheme).background, androidx.compose.ui.graphics.RectangleShape)
                    // The top is p1's top inset plus 16 dp, so 40 dp becomes 56 dp. The sides are
                    // 24 dp and the bottom is 0.
                    val padded = background.padding(start = Dp(24f), top = Dp(p1.calculateTopPadding().value + 16), end = Dp(24f), bottom = Dp(0f))
                    // Rows get 8 dp gaps between them and align to the start edge.
                    val measurePolicy = callComposable(p2) { columnMeasurePolicy(Arrangement.spacedBy(Dp(8f)), Alignment.Start) }
                    val compositeKeyHash = p2.compoundKeyHash
                    val localMap = p2.currentCompositionLocalMap
                    val materialized = p2.materialize(padded)
                    val nodeFactory = ComposeUiNode.Constructor
                    p2.startReusableNode()
                    // A first composition creates the node with ComposeUiNode.Constructor. Later
                    // passes reuse the existing node, so the setters below update it in place.
                    if (p2.inserting) { p2.createNode(nodeFactory) } else { p2.useNode() }
                    Updater<ComposeUiNode>(p2).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(p2).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash reaches the node only when inserting or when it differs from
                    // the remembered value.
                    if (p2.inserting || p2.rememberedValue() != compositeKeyHash) {
                        p2.updateRememberedValue(compositeKeyHash); p2.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    // The modifier is set after the measure policy and locals, in the form that
                    // materialize resolved against the current locals.
                    Updater<ComposeUiNode>(p2).set(materialized, ComposeUiNode.SetModifier)
                    callComposable(p2) { TermsOfUseOption() }
                    callComposable(p2) { PrivacyPolicyOption() }
                    callComposable(p2) { HonorCodeOption() }
                    // Pairs with p2.startReusableNode() above, so it has to follow all three items.
                    p2.endNode()
                } else {
                    // Skipping jumps past the whole group and leaves the column emitted earlier,
                    // with its three rows, as it was.
                    p2.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
