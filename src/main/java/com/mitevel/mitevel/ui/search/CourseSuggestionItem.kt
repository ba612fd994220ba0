/*
 * Composes one lazy-list item for the suggestion at the given index by calling the Composer
 * directly. A horizontal row node holds the course code, weighted to take the leftover width, plus
 * a 24dp check icon when the selected item has the same id. The course name, if it is not empty,
 * is emitted after the row node closes. The click callback captures the selection, the suggestion,
 * the selection callback, the scope and the sheet state, and it is cached in a remembered slot
 * until any of them changes. Caller change bits are merged into a dirty mask that lets the whole
 * item be skipped.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class, androidx.compose.runtime.InternalComposeApi::class)
package com.mitevel.mitevel.ui.search





import androidx.compose.foundation.clickable
import com.mitevel.mitevel.ui.compose.packedBlack
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LocalTypography
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp
import com.mitevel.mitevel.ui.compose.ComposeJ
import com.mitevel.mitevel.ui.compose.callComposable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.material3.SheetState
import androidx.compose.material3.Typography
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.Color
import com.mitevel.falcon.autocomplete.CourseSuggestion
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.res.painterResource
import app.compose.theme.AppColors

// One list row per suggestion: course code, a check mark when selected, then the course name.
class CourseSuggestionItem(
    private val items: List<CourseSuggestion>,
    private val selectedItem: CourseSuggestion?,
    private val onSelectedItem: (CourseSuggestion) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val modalBottomSheetState: SheetState
) : (androidx.compose.foundation.lazy.LazyItemScope, Int, androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(
        itemScope: androidx.compose.foundation.lazy.LazyItemScope,
        index: Int,
        composer: androidx.compose.runtime.Composer,
        changed: Int
    ) {
        // Bits 1–2 describe itemScope; when the caller left them zero the composer is asked, which
        // adds 4 if the scope changed or 2 if not, so changed = 0 with the same scope gives dirty
        // = 2.
        var dirty = if ((changed and 6) == 0) {
            (if (composer.changed(itemScope)) 4 else 2) or changed
        } else {
            changed
        }
        // Bits 4–5 describe index in the same way: 32 when it changed, 16 when it did not.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Mask 0x93 keeps bits 0, 1, 4 and 7, and skipping is possible only when they equal 146:
        // scope same (2), index same (16), bit 7 (128) set by the caller and bit 0 clear; dirty =
        // 18 therefore still composes.
        val shouldCompose = (dirty and 0x93) != 146
        val t = composer as androidx.compose.runtime.Composer
        // When the composer declines, skipToGroupEnd leaves the previously composed row in place.
        if (t.shouldExecute(shouldCompose, dirty and 1)) {
            // The index must lie inside items, or the lookup throws.
            val suggestion = items[index]
            t.startReplaceGroup(1985173258)
            val modifier = Modifier
            t.startReplaceGroup(-2014171678)
            // All five changed calls run every time because each one consumes its own slot;
            // bitwise or prevents short-circuiting.
            val inputsChanged = t.changedInstance(selectedItem) or t.changedInstance(suggestion) or t.changed(onSelectedItem) or
                t.changedInstance(coroutineScope) or t.changed(modalBottomSheetState)
            var onClick = t.rememberedValue()
            if (inputsChanged || onClick === Composer.Empty) {
                onClick = CourseSuggestionSelectAction(
                    selectedItem, suggestion, onSelectedItem, coroutineScope,
                    modalBottomSheetState
                )
                t.updateRememberedValue(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            val clickAction = onClick as () -> Unit
            t.endReplaceGroup()
            // The whole row is the click target.
            val rowModifier = modifier.clickable(onClick = clickAction)
            // Row children are 8dp apart and vertically centered.
            val rowPolicy = callComposable(t) { rowMeasurePolicy(Arrangement.spacedBy(Dp(8f)), Alignment.CenterVertically) }
            val compoundKeyHash = t.compoundKeyHash
            val localMap = t.currentCompositionLocalMap
            val materialized = t.materialize(rowModifier)
            val factory = ComposeUiNode.Constructor
            // Emit the row's layout node
            t.startReusableNode()
            if (t.inserting) {
                t.createNode(factory)
            } else {
                t.useNode()
            }
            Updater<ComposeUiNode>(t).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(t).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (t.inserting || t.rememberedValue() != compoundKeyHash) {
                t.updateRememberedValue(compoundKeyHash)
                t.apply(compoundKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(t).set(materialized, ComposeUiNode.SetModifier)
            val deptAndNumber = suggestion.deptAndNumber
            val typography: ProvidableCompositionLocal<Typography> = LocalTypography
            val titleStyle = (t.consume(typography) as Typography).bodyLarge
            val textColor = packedBlack
            val codeStyle = titleStyle.copy(color = Color(textColor.toULong()))
            require(1.0f > 0.0) { "invalid weight; must be greater than zero" }
            // A weight of 1 with fill gives the code text all the width the check icon leaves,
            // which pushes the icon to the row's end.
            ComposeJ.Text(
                deptAndNumber, LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true), 0L, 0L, null, null,
                null, 0L, null, null, 0L, 0, false, 1, 0, null, codeStyle, t, 0, 3072, 57340
            )
            t.startReplaceGroup(-1031274537)
            val selected = selectedItem
            // Selection is matched by id, so a different object with the same id still shows the
            // check.
            if (selected != null && selected.id == suggestion.id) {
                val checkIcon = callComposable(t) { painterResource(2131231074) }
                val checkTint = AppColors.checkTint
                com.mitevel.mitevel.ui.compose.ComposeJ.Icon(
                    checkIcon, null, modifier.size(Dp(24f)), checkTint, t,
                    3504, 0
                )
            }
            t.endReplaceGroup()
            // Ending the row node here makes the course name a separate node of the item, not a
            // child of the row.
            t.endNode()
            t.startReplaceGroup(-2014121698)
            // An empty name emits nothing, which leaves only the row.
            if (suggestion.name.length > 0) {
                ComposeJ.Text(
                    suggestion.name, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                    (t.consume(typography) as Typography).bodySmall.copy(color = Color(textColor.toULong())), t, 0, 3072, 57342
                )
            }
            t.endReplaceGroup()
            // Closes the group that was opened right after the suggestion was read.
            t.endReplaceGroup()
        } else {
            t.skipToGroupEnd()
        }
    }
}
