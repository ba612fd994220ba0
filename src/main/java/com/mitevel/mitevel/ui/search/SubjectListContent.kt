@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package com.mitevel.mitevel.ui.search





import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.clickable
import com.mitevel.mitevel.ui.compose.copyPackedColor
import com.mitevel.mitevel.ui.compose.packedBlack
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
import androidx.compose.material3.Typography
import com.mitevel.mitevel.Models.Search.Subject as SubjectNode
import app.compose.theme.AppColors

/**
 * Lazy list item showing a subject category followed by a row per child subject;
 * the selected child gets a check icon.
 */
class SubjectListContent(
    private val items: List<SubjectNode>,
    private val selectedSubjectParentDelegate: androidx.compose.runtime.MutableState<SubjectNode?>,
    private val onSelectedSubject: Function1<SubjectNode, Unit>,
    private val selectedSubject: SubjectNode?,
) : Function4<androidx.compose.foundation.lazy.LazyItemScope, Int, androidx.compose.runtime.Composer, Int, Unit> {
    override operator fun invoke(
        scope: androidx.compose.foundation.lazy.LazyItemScope,
        index: Int,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if ((composer as androidx.compose.runtime.Composer).changed(scope)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if ((composer as androidx.compose.runtime.Composer).changed(index)) 32 else 16)
        }
        // This is false only when the masked bits equal 146 (0x92): bits 128, 16 and 2 set and bit
        // 1 clear. For example, dirty 0x93 gives true.
        val parametersChanged = (dirty and 0x93) != 146
        val composerImpl = composer as androidx.compose.runtime.Composer
        if (composerImpl.shouldExecute(parametersChanged, dirty and 1)) {
            val category: SubjectNode = items.get(index)
            // Each S call in this method is matched later by a p(false), and each W call by a
            // p(true), in nested order. For example, the S here closes with the final p(false),
            // and the W below closes with the p(true) just before it. Keep every pair intact when
            // adding or removing a step.
            composerImpl.startReplaceGroup(13289168)
            // The same 16 feeds the column arrangement and each child row's modifier, so changing
            // it alters both together.
            val spacing = 16f
            val arrangement = Arrangement.spacedBy(Dp(spacing))
            val modifierCompanion = Modifier
            val columnModifier = modifierCompanion.padding(horizontal = Dp(0.0f), vertical = Dp(5f))
            val columnMeasurePolicy = callComposable(composerImpl) { columnMeasurePolicy(arrangement, Alignment.Start) }
            val columnKeyHash = composerImpl.compoundKeyHash
            val columnLocalMap = composerImpl.currentCompositionLocalMap
            val columnMaterializedModifier = composerImpl.materialize(columnModifier)
            val columnConstructor = ComposeUiNode.Constructor
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(columnConstructor)
            } else {
                composerImpl.useNode()
            }
            Updater<ComposeUiNode>(composerImpl).set(columnMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composerImpl).set(columnLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
            val columnSetKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                composerImpl.updateRememberedValue(columnKeyHash)
                composerImpl.apply(columnKeyHash, columnSetKeyHash)
            }
            Updater<ComposeUiNode>(composerImpl).set(columnMaterializedModifier, ComposeUiNode.SetModifier)
            val nameModifier = modifierCompanion.fillMaxWidth(1.0f)
            composerImpl.startReplaceGroup(-1681458496)
            // The category action is rebuilt only when the category differs or the stored value
            // equals empty.
            val categoryChanged = composerImpl.changedInstance(category)
            var onCategoryClick = composerImpl.rememberedValue()
            val empty = Composer.Empty
            if (categoryChanged || onCategoryClick == empty) {
                // This passes variant 1, unlike SubjectItemContent, which passes 0 for the same
                // action.
                onCategoryClick = SelectCourseAction(category, selectedSubjectParentDelegate, 1)
                composerImpl.updateRememberedValue(onCategoryClick)
            }
            val onCategoryClickFunction = onCategoryClick as Function0<Unit>
            composerImpl.endReplaceGroup()
            val clickableName = nameModifier.clickable(onClick = onCategoryClickFunction)
            val categoryName = category.name
            val categoryStyle = (composerImpl.consume(LocalTypography) as Typography).bodyLarge.copy(color = Color(copyPackedColor(packedBlack, 0.6f).toULong()))
            ComposeJ.Text(
                categoryName, clickableName, 0L, 0L, null, FontWeight.SemiBold, null, 0L, null, null,
                0L, 0, false, 0, 0, null, categoryStyle, composerImpl, 196608, 0, 65500
            )
            composerImpl.startReplaceGroup(-1681443719)
            // A category with no children shows only its name.
            for (child in category.subjects) {
                val rowModifier = modifierCompanion.fillMaxWidth(1.0f).padding(start = Dp(spacing), top = Dp(0.0f), end = Dp(0.0f), bottom = Dp(0.0f))
                val rowMeasurePolicy = callComposable(composerImpl) { rowMeasurePolicy(Arrangement.Start, Alignment.Top) }
                val rowKeyHash = composerImpl.compoundKeyHash
                val rowLocalMap = composerImpl.currentCompositionLocalMap
                val rowMaterializedModifier = composerImpl.materialize(rowModifier)
                val rowConstructor = ComposeUiNode.Constructor
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(rowConstructor)
                } else {
                    composerImpl.useNode()
                }
                Updater<ComposeUiNode>(composerImpl).set(rowMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composerImpl).set(rowLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                val rowSetKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                    composerImpl.updateRememberedValue(rowKeyHash)
                composerImpl.apply(rowKeyHash, rowSetKeyHash)
                }
                Updater<ComposeUiNode>(composerImpl).set(rowMaterializedModifier, ComposeUiNode.SetModifier)
                if (!(1.0f > 0.0)) {
                    throw IllegalArgumentException("invalid weight; must be greater than zero")
                }
                // Weight 1.0 with fill true lets the child name take the row width left beside the
                // check icon.
                val weightElement = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)
                composerImpl.startReplaceGroup(1038149957)
                // The action is rebuilt if either the callback or the child differs. Reusing it
                // otherwise would invoke an old callback or select an old child.
                val childClickChanged = composerImpl.changed(onSelectedSubject) or composerImpl.changedInstance(child)
                var onChildClick = composerImpl.rememberedValue()
                if (childClickChanged || onChildClick == empty) {
                    // The lambda captures this iteration's child, so each row selects its own
                    // subject.
                    onChildClick = { onSelectedSubject.invoke(child) }
                    composerImpl.updateRememberedValue(onChildClick)
                }
                val onChildClickFunction = onChildClick as Function0<Unit>
                composerImpl.endReplaceGroup()
                val clickableChild = weightElement.clickable(onClick = onChildClickFunction)
                ComposeJ.Text(
                    child.name, clickableChild, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    (composerImpl.consume(LocalTypography) as Typography).bodyLarge.copy(color = Color(packedBlack.toULong())),
                    composerImpl, 0, 0, 65532
                )
                composerImpl.startReplaceGroup(1038162515)
                val selected = selectedSubject
                // A null selectedSubject gives a null id, so no icon shows unless child.id is
                // itself null.
                if (selected?.id == child.id) {
                    val checkIcon = callComposable(composerImpl) { painterResource(2131231074) }
                    val tint = AppColors.selectedTint
                    com.mitevel.mitevel.ui.compose.ComposeJ.Icon(
                        checkIcon, null, modifierCompanion.size(Dp(24f)), tint,
                        composerImpl, 3504, 0
                    )
                }
                // This p(false) closes the S opened before the icon check, and the p(true) after
                // it closes this row's W.
                composerImpl.endReplaceGroup()
                composerImpl.endNode()
            }
            // These three calls close, in order, the S before the loop, the column's W and the S
            // at the start of the item.
            composerImpl.endReplaceGroup()
            composerImpl.endNode()
            composerImpl.endReplaceGroup()
        } else {
            composerImpl.skipToGroupEnd()
        }
    }
}
