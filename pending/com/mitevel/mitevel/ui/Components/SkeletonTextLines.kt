/*
 * Draws a skeleton placeholder: a column of fixed-height bars. For non-blank text, the number of
 * bars is read from a layout of that text measured against the scope's constraints; for blank text
 * it is lineCount. The measurer and the measured layout are kept in composer slots, and the layout
 * is also stored in the measurer's own cache, so the text is laid out again only when the text or
 * the measurer's inputs change. Once the count is known, a full-width column node with spacing dp
 * between children is emitted, and the loop adds the bars into it.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package com.mitevel.mitevel.ui.Components



import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp
import com.mitevel.mitevel.ui.compose.callComposable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import kotlin.math.ceil

/**
 * The modifier is applied to each bar, not to the column, and style is used only when measuring
 * the text.
 */
class SkeletonTextLines(
    @JvmField val lineCount: Int,
    @JvmField val text: String,
    @JvmField val spacing: Float,
    @JvmField val style: androidx.compose.ui.text.TextStyle,
    @JvmField val modifier: androidx.compose.ui.Modifier
) : fc.c_2 {
    /**
     * Scope, composer and change flags arrive untyped and are cast here, so a wrong argument type
     * throws ClassCastException.
     */
    override fun a(
        scopeArg: Any?,
        composerArg: Any?,
        changedArg: Any?
    ): Any? {
        val scope = scopeArg as androidx.compose.foundation.layout.A_2
        val composer = composerArg as androidx.compose.runtime.Composer
        val changed = (changedArg as Number).toInt()

        // If the caller left the two low bits of changed unset, the scope is compared here: 4
        // marks it changed and 2 unchanged. For example, changed 0 with an equal scope gives 2.
        val modifiedPartialMask0 = if (changed and 6 == 0) {
            changed or (if ((composer as androidx.compose.runtime.Composer).changed(scope)) 4 else 2)
        } else {
            changed
        }

        // Masking with 19 keeps the two scope bits plus bits 0 and 4. Only 18 (2 from the scope
        // check plus 16, with bit 0 clear) lets the body be skipped, and then only while the
        // composer is skipping.
        if (modifiedPartialMask0 and 19 == 18 && (composer as androidx.compose.runtime.Composer).skipping) {
            (composer as androidx.compose.runtime.Composer).skipToGroupEnd()
        } else {
            val composerImpl = composer as androidx.compose.runtime.Composer
            // This group wraps both branches of the text check and closes right after them, so
            // each branch must leave the group stack balanced.
            composerImpl.startReplaceGroup(-1509826247)
            val measuredLineCount: Int
            if (text.isNotBlank()) {
                // Measures the text within the box constraints to find how many lines it takes.
                val fontFamilyResolver =
                    composerImpl.consume(androidx.compose.ui.platform.T0_2.k) as androidx.compose.ui.text.font.q_2
                val density = composerImpl.consume(androidx.compose.ui.platform.T0_2.h) as S0.c_2
                val layoutDirection = composerImpl.consume(androidx.compose.ui.platform.T0_2.n) as S0.m_2
                // The measurer is rebuilt when the font resolver, density or layout direction
                // changes, and the constant 8 used to build it also takes part in the comparison.
                val measurerChanged = composerImpl.changed(fontFamilyResolver) or composerImpl.changed(density) or
                    composerImpl.changed(layoutDirection) or composerImpl.changed(8)
                // Remembered slots are read in order: the first holds the measurer and the one
                // inside the next group holds the layout. Reordering these reads would hand each
                // cast the wrong object.
                var rememberedMeasurer = composerImpl.rememberedValue()
                val empty = Composer.Empty
                if (measurerChanged || rememberedMeasurer === empty) {
                    rememberedMeasurer = androidx.compose.ui.text.S_2(fontFamilyResolver, density, layoutDirection, 8)
                    composerImpl.updateRememberedValue(rememberedMeasurer)
                }
                val textMeasurer = rememberedMeasurer as androidx.compose.ui.text.S_2
                // The inner group is compared only on text, so a new text string forces a new
                // layout.
                composerImpl.startReplaceGroup(-1509820950)
                val textChanged = composerImpl.changed(text)
                var rememberedLayout = composerImpl.rememberedValue()
                if (textChanged || rememberedLayout === empty) {
                    val constraints = scope.b
                    val measurerLayoutDirection = textMeasurer.c
                    val annotatedText = androidx.compose.ui.text.h_2(text)
                    val placeholders = emptyList<Nothing>()
                    // This input carries the text, the style, no placeholders, Int.MAX_VALUE, the
                    // measurer's fields and the scope's b constraints. It also serves as the cache
                    // key.
                    val layoutInput = androidx.compose.ui.text.O_2(
                        annotatedText,
                        style,
                        placeholders,
                        Int.MAX_VALUE,
                        true,
                        1,
                        textMeasurer.b,
                        measurerLayoutDirection,
                        textMeasurer.a,
                        constraints
                    )
                    var cachedLayout: androidx.compose.ui.text.P_2? = null
                    val cache = textMeasurer.d
                    // Two cache forms are handled: a keyed cache in c, or a single slot where d
                    // holds the last key and e its layout. A hit is used only if candidate.b.a.a()
                    // returns false.
                    if (cache != null) {
                        val key = androidx.compose.ui.text.l_2(layoutInput)
                        val lruCache = cache.c as androidx.collection.t_2?
                        val candidate = if (lruCache != null) {
                            lruCache.g(key) as androidx.compose.ui.text.P_2?
                        } else if (cache.d as androidx.compose.ui.text.l_2? == key) {
                            cache.e as androidx.compose.ui.text.P_2?
                        } else {
                            null
                        }
                        if (candidate != null && !candidate.b.a.a()) {
                            cachedLayout = candidate
                        }
                    }
                    if (cachedLayout != null) {
                        val paragraph = cachedLayout.b
                        // Reuses the cached paragraph but recomputes the size for the current
                        // constraints. Width goes in the upper 32 bits and height in the lower 32.
                        // For example, width 120.3 and height 40 pack as (121L shl 32) or 40
                        // before S0.b_2.d gets them.
                        val width = ceil(paragraph.d).toInt()
                        val size = S0.b_2.d(
                            constraints,
                            (ceil(paragraph.e).toInt().toLong() and 0xffffffffL) or (width.toLong() shl 32)
                        )
                        rememberedLayout = androidx.compose.ui.text.P_2(layoutInput, paragraph, size)
                    } else {
                        val resolvedStyle =
                            com.google.android.gms.internal.measurement.a1_2.E(style, measurerLayoutDirection)
                        val intrinsics = androidx.compose.ui.text.v_2(
                            annotatedText,
                            resolvedStyle,
                            placeholders,
                            textMeasurer.b,
                            textMeasurer.a
                        )
                        val minWidth = S0.a_2.j(constraints)
                        // maxWidth is h(constraints) only when d(constraints) returns true;
                        // otherwise it is Int.MAX_VALUE.
                        val maxWidth = if (S0.a_2.d(constraints)) {
                            S0.a_2.h(constraints)
                        } else {
                            Int.MAX_VALUE
                        }
                        // When the min and max widths are equal, the intrinsics are not consulted.
                        // Otherwise ceil(intrinsics.c()) is passed to kc.k_2.f together with both
                        // bounds. For example, min = max = 300 gives width 300 directly, while min
                        // 0 and max 300 takes the kc.k_2.f path.
                        val width = if (minWidth != maxWidth) {
                            kc.k_2.f(ceil(intrinsics.c()).toInt(), minWidth, maxWidth)
                        } else {
                            maxWidth
                        }
                        val paragraph = androidx.compose.ui.text.s_2(
                            intrinsics,
                            R.e_2.m(0, width, 0, S0.a_2.g(constraints)),
                            Int.MAX_VALUE,
                            1
                        )
                        // Uses the same width-high, height-low packing as the cached path, with
                        // the operands written in the other order.
                        val layoutResult = androidx.compose.ui.text.P_2(
                            layoutInput,
                            paragraph,
                            S0.b_2.d(
                                constraints,
                                (ceil(paragraph.d).toInt().toLong() shl 32) or
                                    (ceil(paragraph.e).toInt().toLong() and 0xffffffffL)
                            )
                        )
                        // Stores the fresh result in whichever cache form exists, so a later equal
                        // layoutInput key can hit it in the lookup above.
                        if (cache != null) {
                            val lruCache = cache.c as androidx.collection.t_2?
                            if (lruCache != null) {
                                lruCache.k(androidx.compose.ui.text.l_2(layoutInput), layoutResult)
                            } else {
                                cache.d = androidx.compose.ui.text.l_2(layoutInput)
                                cache.e = layoutResult
                            }
                        }
                        rememberedLayout = layoutResult
                    }
                    composerImpl.updateRememberedValue(rememberedLayout)
                }
                val result = rememberedLayout as androidx.compose.ui.text.P_2
                composerImpl.endReplaceGroup()
                // The bar count is field f of the remembered layout's paragraph.
                measuredLineCount = result.b.f
            } else {
                // Blank text, including whitespace-only text, skips measuring and uses lineCount
                // unchanged.
                measuredLineCount = lineCount
            }
            composerImpl.endReplaceGroup()

            val columnModifier = Modifier.fillMaxWidth(1.0f)
            val columnMeasurePolicy = callComposable(composerImpl) { columnMeasurePolicy(Arrangement.spacedBy(Dp(spacing)), Alignment.Start) }
            val compositeKeyHash = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentCompositionLocalMap
            val materializedModifier = composerImpl.materialize(columnModifier)
            val nodeConstructor = ComposeUiNode.Constructor
            // Emits the column layout node. It is created when inserting, reused otherwise, and
            // closed by endNode after the bars are added.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeConstructor)
            } else {
                composerImpl.useNode()
            }
            Updater<ComposeUiNode>(composerImpl).set(columnMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composerImpl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is applied only when inserting or when it differs from the value
            // remembered in this slot.
            if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                composerImpl.updateRememberedValue(compositeKeyHash)
                composerImpl.apply(compositeKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composerImpl).set(materializedModifier, ComposeUiNode.SetModifier)
            composerImpl.startReplaceGroup(1262501290)
            // Placeholder bars with a random width between 40% and 100%.
            for (line in 0..measuredLineCount) {
                // The fraction is not remembered, so every run of the loop calls d again. The
                // range 0..measuredLineCount is inclusive, so a count of 3 gives 4 bars, each 14
                // dp high and built on the caller's modifier.
                val fraction = ic.e_2.c.d(40, 100) / 100.0f
                org.slf4j.helpers.n_2.c(
                    modifier.fillMaxWidth(fraction).height(Dp(14)),
                    composerImpl,
                    0
                )
            }
            composerImpl.endReplaceGroup()
            composerImpl.endNode()
        }
        return Unit
    }

}
