/*
 * Emits one category entry by driving the Composer directly instead of calling Column and Row. A
 * column node with 16 dp spacing and 5 dp vertical padding holds a semibold header, and below it
 * one row node per child, indented 16 dp. The header click is a remembered SelectCourseAction on
 * the shared parent state. Each child click calls onSelectedSubject with that child, and a 24 dp
 * icon ends the row whose id matches selectedSubject. Every startReplaceGroup and
 * startReusableNode is closed in reverse order by endReplaceGroup or endNode; breaking that
 * pairing corrupts the slot table.
 */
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
        // If the caller gives no scope state (mask 6), the composer compares the scope itself: 4
        // means changed, 2 unchanged.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        // The index bits (mask 0x30) work the same way, with 32 for changed and 16 for unchanged.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Only a masked value of exactly 146 lets the entry skip; for example, a new index sets 32
        // instead of 16 and forces recomposition.
        val parametersChanged = (dirty and 0x93) != 146
        if (composer.shouldExecute(parametersChanged, dirty and 1)) {
            // index must be within items, or get throws.
            val category: SubjectNode = items.get(index)
            composer.startReplaceGroup(13289168)
            // One 16 dp value sets both the column spacing and the child indent, so changing it
            // moves both.
            val spacing = 16f
            val arrangement = Arrangement.spacedBy(Dp(spacing))
            val modifierCompanion = Modifier
            val columnModifier = modifierCompanion.padding(horizontal = Dp(0.0f), vertical = Dp(5f))
            val columnMeasurePolicy = callComposable(composer) { columnMeasurePolicy(arrangement, Alignment.Start) }
            // Key hash, composition locals and materialized modifier are captured here and written
            // to the node by the Updater calls below.
            val columnKeyHash = composer.compoundKeyHash
            val columnLocalMap = composer.currentCompositionLocalMap
            val columnMaterializedModifier = composer.materialize(columnModifier)
            val columnConstructor = ComposeUiNode.Constructor
            // While inserting, a fresh layout node is created; on recomposition the node already
            // at this position is reused.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(columnConstructor)
            } else {
                composer.useNode()
            }
            // Updater.set writes a value to the node only on insert or when it differs from the
            // value last stored.
            Updater<ComposeUiNode>(composer).set(columnMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(columnLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
            val columnSetKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash follows the same remember-and-compare pattern by hand, applied on
            // insert or when the stored hash no longer matches.
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                composer.updateRememberedValue(columnKeyHash)
                composer.apply(columnKeyHash, columnSetKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(columnMaterializedModifier, ComposeUiNode.SetModifier)
            val nameModifier = modifierCompanion.fillMaxWidth(1.0f)
            composer.startReplaceGroup(-1681458496)
            val categoryChanged = composer.changedInstance(category)
            var onCategoryClick = composer.rememberedValue()
            val empty = Composer.Empty
            // The header action is rebuilt only for a different category instance or an empty
            // slot; otherwise the remembered one is reused.
            if (categoryChanged || onCategoryClick == empty) {
                onCategoryClick = SelectCourseAction(category, selectedSubjectParentDelegate, 1)
                composer.updateRememberedValue(onCategoryClick)
            }
            val onCategoryClickFunction = onCategoryClick as Function0<Unit>
            composer.endReplaceGroup()
            val clickableName = nameModifier.clickable(onClick = onCategoryClickFunction)
            val categoryName = category.name
            // The header color comes from packedBlack through copyPackedColor with 0.6, while
            // child names use packedBlack directly.
            val categoryStyle = (composer.consume(LocalTypography) as Typography).bodyLarge.copy(color = Color(copyPackedColor(packedBlack, 0.6f).toULong()))
            // The mask 65500 differs from the children's 65532 by exactly 32, the bit of the one
            // extra argument given here, FontWeight.SemiBold.
            ComposeJ.Text(
                categoryName, clickableName, 0L, 0L, null, FontWeight.SemiBold, null, 0L, null, null,
                0L, 0, false, 0, 0, null, categoryStyle, composer, 196608, 0, 65500
            )
            // Wrapping the loop in a replace group keeps later slots aligned when the number of
            // children changes between compositions.
            composer.startReplaceGroup(-1681443719)
            // An empty subjects list leaves the column with only the header.
            for (child in category.subjects) {
                val rowModifier = modifierCompanion.fillMaxWidth(1.0f).padding(start = Dp(spacing), top = Dp(0.0f), end = Dp(0.0f), bottom = Dp(0.0f))
                val rowMeasurePolicy = callComposable(composer) { rowMeasurePolicy(Arrangement.Start, Alignment.Top) }
                val rowKeyHash = composer.compoundKeyHash
                val rowLocalMap = composer.currentCompositionLocalMap
                val rowMaterializedModifier = composer.materialize(rowModifier)
                val rowConstructor = ComposeUiNode.Constructor
                // Same node pattern as the column, once per child; each startReusableNode here is
                // closed by the endNode at the bottom of the loop body.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(rowConstructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(rowMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(rowLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                val rowSetKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    composer.updateRememberedValue(rowKeyHash)
                composer.apply(rowKeyHash, rowSetKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(rowMaterializedModifier, ComposeUiNode.SetModifier)
                // With the constant weight 1.0 this guard passes; a weight of zero or less would
                // throw.
                if (!(1.0f > 0.0)) {
                    throw IllegalArgumentException("invalid weight; must be greater than zero")
                }
                // A weighted element with fill true takes the row width left after unweighted
                // children, so the name takes the space beside the icon.
                val weightElement = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)
                composer.startReplaceGroup(1038149957)
                // The child action is rebuilt when the callback or the child instance changes, so
                // a new onSelectedSubject never hides behind a stale lambda.
                val childClickChanged = composer.changed(onSelectedSubject) or composer.changedInstance(child)
                var onChildClick = composer.rememberedValue()
                if (childClickChanged || onChildClick == empty) {
                    // Captures this iteration's child, so each row reports its own subject.
                    onChildClick = { onSelectedSubject.invoke(child) }
                    composer.updateRememberedValue(onChildClick)
                }
                val onChildClickFunction = onChildClick as Function0<Unit>
                composer.endReplaceGroup()
                val clickableChild = weightElement.clickable(onClick = onChildClickFunction)
                ComposeJ.Text(
                    child.name, clickableChild, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    (composer.consume(LocalTypography) as Typography).bodyLarge.copy(color = Color(packedBlack.toULong())),
                    composer, 0, 0, 65532
                )
                // The icon gets its own replace group because it appears in some rows and not in
                // others.
                composer.startReplaceGroup(1038162515)
                val selected = selectedSubject
                // When selectedSubject is null, the left side is null, so the icon shows only for
                // a child whose id is also null.
                if (selected?.id == child.id) {
                    val checkIcon = callComposable(composer) { painterResource(2131231074) }
                    val tint = AppColors.selectedTint
                    com.mitevel.mitevel.ui.compose.ComposeJ.Icon(
                        checkIcon, null, modifierCompanion.size(Dp(24f)), tint,
                        composer, 3504, 0
                    )
                }
                composer.endReplaceGroup()
                // Closes this child's row node before the next iteration starts another.
                composer.endNode()
            }
            composer.endReplaceGroup()
            // Closes the column node opened before the header, then the outer group opened after
            // reading the category.
            composer.endNode()
            composer.endReplaceGroup()
        } else {
            // Skipping keeps the composed column, its rows and their remembered click actions.
            composer.skipToGroupEnd()
        }
    }
}
