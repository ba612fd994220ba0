/*
 * Draws the search sheet body by calling the Compose Composer directly: one padded column node
 * holds a search field, then either a lazy list of course suggestions or a centered
 * icon-and-message column. Callbacks and list content are kept in the composition's remembered
 * slots and are rebuilt when a captured input reports changed or the slot still holds
 * Composer.Empty. Each startReplaceGroup pairs with an endReplaceGroup and each startReusableNode
 * with an endNode. Every node is set up in the same order: create or reuse, measure policy,
 * composition locals, key hash, modifier. After the column closes, a LaunchedEffect runs a focus
 * effect built from the scope and the focus requester.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class, androidx.compose.runtime.InternalComposeApi::class)
package com.mitevel.mitevel.ui.search



import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LocalTypography
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp
import com.mitevel.mitevel.ui.compose.ComposeJ
import com.mitevel.mitevel.ui.compose.callComposable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.foundation.layout.FillElement
import androidx.compose.material3.SheetState
import androidx.compose.material3.Typography
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import callbacks.CallbackWrapper
import com.mitevel.mitevel.ui.Components.CourseSuggestionListContent
import com.mitevel.mitevel.ui.profile.ProfileActions
import com.mitevel.falcon.autocomplete.CourseSuggestion
import app.util.CommonUtils
import kotlinx.coroutines.CoroutineScope
import app.paint.ListItemModel
import app.compose.theme.AppColors
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.fillMaxHeight

// Search field followed by the suggestion list, or an empty-state message when there are no suggestions.
class SearchResultsContent(
    val coroutineScope: CoroutineScope,
    val focusRequester: androidx.compose.ui.focus.FocusRequester,
    val query: String,
    val onQueryChange: (String) -> Unit,
    val items: List<CourseSuggestion>,
    val selectedItem: CourseSuggestion?,
    val onSelectedItem: (CourseSuggestion) -> Unit,
    val modalBottomSheetState: SheetState
) : (androidx.compose.runtime.Composer, Int) -> Unit {
    /**
     * Composes the content; only the low two change bits are read, and only to decide whether to
     * skip.
     */
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        // When changed bits 0–1 equal 2 and t.skipping is true, the whole body is skipped.
        if ((changed and 3) == 2 && (composer as androidx.compose.runtime.Composer).skipping) {
            (composer as androidx.compose.runtime.Composer).skipToGroupEnd()
        } else {
            val modifier = Modifier
            // Takes 95% of the available height and the full width, so a space 800dp tall gives a
            // column 760dp tall.
            val sized = modifier.fillMaxHeight(0.95f).fillMaxWidth(1.0f)
            // This 24dp value is shared: it is the column's side padding, the height of the spacer
            // above the list and the gap between the empty-state children.
            val horizontalPadding = 24f
            val padded = sized.padding(start = Dp(horizontalPadding), top = Dp(0.0f), end = Dp(horizontalPadding), bottom = Dp(0.0f))
            // Children of the outer column stack from the top and align to the start edge.
            val columnPolicy = callComposable(composer) { columnMeasurePolicy(Arrangement.Top, Alignment.Start) }
            val t = composer as androidx.compose.runtime.Composer
            // The key hash and composition locals are read before the node is started and are
            // applied to it below.
            val compoundKeyHash = t.compoundKeyHash
            val localMap = t.currentCompositionLocalMap
            // Resolves composed modifier elements against this composer before the result is set
            // on the node.
            val materialized = composer.materialize(padded)
            val factory = ComposeUiNode.Constructor
            // Emit the outer column's layout node
            t.startReusableNode()
            // On first composition at this position a new node is built from the factory; on
            // recomposition the existing node is reused, and only the setters below update it.
            if (t.inserting) {
                t.createNode(factory)
            } else {
                t.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
            val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(localMap, setLocalMap)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only when the node is new or the hash differs from the
            // remembered one, so an unchanged hash costs no node update.
            if (t.inserting || t.rememberedValue() != compoundKeyHash) {
                t.updateRememberedValue(compoundKeyHash)
                t.apply(compoundKeyHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composer).set(materialized, setModifier)
            val fieldColor = AppColors.fieldColor
            val requester = focusRequester
            // Attaching the requester lets the focus effect at the end move focus into the search
            // field.
            val fieldModifier = modifier.focusRequester(requester)
            t.startReplaceGroup(1387014956)
            val queryChange = onQueryChange
            // onQueryChange is re-wrapped only when the lambda changed or the slot is empty on
            // first composition; otherwise the field keeps receiving the same callback object.
            val queryChangeChanged = t.changed(queryChange)
            var valueChange = t.rememberedValue()
            val empty = Composer.Empty
            if (queryChangeChanged || valueChange === empty) {
                valueChange = CallbackWrapper(12, queryChange)
                t.updateRememberedValue(valueChange)
            }
            @Suppress("UNCHECKED_CAST")
            val onValueChange = valueChange as (String) -> Unit
            // The search action captures no inputs, so it is created only when the stored value is
            // the Composer.Empty marker.
            var searchAction = t.run { endReplaceGroup(); startReplaceGroup(1387017654); rememberedValue() }
            if (searchAction === empty) {
                searchAction = ProfileActions(23)
                t.updateRememberedValue(searchAction)
            }
            @Suppress("UNCHECKED_CAST")
            val onSearch = searchAction as () -> Unit
            t.endReplaceGroup()
            val leadingIcon = SearchResultsLambda.leadingIcon
            CommonUtils.searchField(
                query, onValueChange, onSearch, null, fieldModifier, fieldColor, leadingIcon, null,
                composer, 1769856, 136
            )
            val suggestions = items
            // Each branch opens its own replace group, so moving between results and no results
            // replaces that branch's content as a whole.
            if (!suggestions.isEmpty()) {
                t.startReplaceGroup(48468400)
                // A 24dp gap separates the field from the list.
                callComposable(composer) { Spacer(modifier.height(Dp(horizontalPadding))) }
                val spacing = Arrangement.spacedBy(Dp(16f))
                val fill: Modifier = Modifier.fillMaxWidth()
                t.startReplaceGroup(1387043965)
                val selected = selectedItem
                val onSelected = onSelectedItem
                val scope = coroutineScope
                val sheetState = modalBottomSheetState
                // Each changed call reads and updates its own slot, so all five must run on every
                // pass; bitwise or avoids the short-circuit that || would cause.
                val inputsChanged = t.changedInstance(suggestions) or t.changedInstance(selected) or t.changed(onSelected) or
                    t.changedInstance(scope) or t.changed(sheetState)
                var listContent = t.rememberedValue()
                if (inputsChanged || listContent === empty) {
                    // The list content captures the suggestions, the selection, the selection
                    // callback, the scope and the sheet state, and a change in any of them
                    // rebuilds it.
                    listContent = CourseSuggestionListContent(suggestions, selected, onSelected, scope, sheetState)
                    t.updateRememberedValue(listContent)
                }
                val content = listContent as Function1<*, *>
                t.endReplaceGroup()
                callComposable(composer) {
                    // The list fills the width and puts 16dp between items.
                    LazyColumn(modifier = fill, verticalArrangement = spacing, content = content as LazyListScope.() -> Unit)
                }
                t.endReplaceGroup()
            } else {
                t.startReplaceGroup(50810605)
                val fill: Modifier = Modifier.fillMaxWidth()
                // Empty-state children are centered both ways, with 24dp between the icon and the
                // message.
                val emptyPolicy = callComposable(composer) { columnMeasurePolicy(Arrangement.spacedBy(Dp(horizontalPadding), Alignment.CenterVertically), Alignment.CenterHorizontally) }
                val emptyKeyHash = t.compoundKeyHash
                val emptyLocalMap = t.currentCompositionLocalMap
                val emptyMaterialized = composer.materialize(fill)
                // Emit the empty-state column's layout node
                t.startReusableNode()
                if (t.inserting) {
                    t.createNode(factory)
                } else {
                    t.useNode()
                }
                Updater<ComposeUiNode>(composer).set(emptyPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(emptyLocalMap, setLocalMap)
                if (t.inserting || t.rememberedValue() != emptyKeyHash) {
                    t.updateRememberedValue(emptyKeyHash)
                    t.apply(emptyKeyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(emptyMaterialized, setModifier)
                val emptyIcon = ListItemModel.painter(2131231089, composer, 6)
                // The empty-state icon is 76dp square and tinted with the muted text color.
                val iconModifier = modifier.size(Dp(76f))
                val emptyColor = AppColors.mutedText
                com.mitevel.mitevel.ui.compose.ComposeJ.Icon(emptyIcon, null, iconModifier, emptyColor, composer, 3504, 0)
                val message = callComposable(composer) { stringResource(2131952005) }
                val typography: ProvidableCompositionLocal<Typography> = LocalTypography
                // The message uses bodyLarge from the current typography, recolored with the same
                // muted color as the icon.
                val messageStyle = (t.consume(typography) as Typography).bodyLarge.copy(color = Color(emptyColor.toULong()))
                ComposeJ.Text(
                    message, null, 0L, 0L, null, null, null, 0L, null, TextAlign.Center, 0L, 0,
                    false, 0, 0, null, messageStyle, composer, 0, 0, 65022
                )
                // Closes the empty-state column; the outer column is closed after both branches so
                // that each branch's nodes stay its children.
                t.endNode()
                t.endReplaceGroup()
            }
            t.endNode()
            // The focus effect is rebuilt when its slot is empty or the coroutine scope instance
            // changes; the requester is not part of the check.
            t.startReplaceGroup(-1581824929)
            val scope = coroutineScope
            val scopeChanged = t.changedInstance(scope)
            var focusEffect = t.rememberedValue()
            if (scopeChanged || focusEffect === empty) {
                focusEffect = CourseSuggestionsFocusEffect(scope, requester, null)
                t.updateRememberedValue(focusEffect)
            }
            val effect = focusEffect as suspend CoroutineScope.() -> Unit
            t.endReplaceGroup()
            // Because the key is a constant string, LaunchedEffect starts the effect when this
            // content enters composition and does not restart it on recomposition, even if a new
            // effect object was stored.
            callComposable(composer) { LaunchedEffect("course_suggestions", effect) }
        }
    }
}
