package com.mitevel.mitevel.ui.search

import androidx.compose.foundation.layout.FillElement
import androidx.compose.material3.D2_2
import androidx.compose.material3.i3_2
import androidx.compose.material3.r3_2
import androidx.compose.material3.s3_2
import androidx.compose.runtime.v1
import callbacks.CallbackWrapper
import com.mitevel.mitevel.ui.Components.CourseSuggestionListContent
import com.mitevel.mitevel.ui.profile.ProfileActions
import com.mitevel.falcon.autocomplete.CourseSuggestion
import app.util.CommonUtils
import kotlinx.coroutines.CoroutineScope
import app.paint.ListItemModel
import app.compose.theme.AppColors
import updater.KeyHashUpdater
import app.mask.AppUtils

// Search field followed by the suggestion list, or an empty-state message when there are no suggestions.
class SearchResultsContent(
    val coroutineScope: CoroutineScope,
    val focusRequester: androidx.compose.ui.focus.t_2,
    val query: String,
    val onQueryChange: (String) -> Unit,
    val items: List<CourseSuggestion>,
    val selectedItem: CourseSuggestion?,
    val onSelectedItem: (CourseSuggestion) -> Unit,
    val modalBottomSheetState: D2_2
) : (androidx.compose.runtime.m_2, Int) -> Unit {
    /**
     * Draws the search field, then either the suggestion list or the empty state.
     */
    override fun invoke(composer: androidx.compose.runtime.m_2, changed: Int) {
        // When changed bits 0–1 equal 2 and t.x() is true, the whole body is skipped.
        if ((changed and 3) == 2 && (composer as androidx.compose.runtime.t_2).x()) {
            (composer as androidx.compose.runtime.t_2).N()
        } else {
            val modifier = androidx.compose.ui.p_2.b
            val sized = androidx.compose.foundation.layout.s0_2.c(
                androidx.compose.foundation.layout.s0_2.b(modifier, 0.95f), 1.0f
            )
            // The same 24 is also used for the modifier before the list and for the empty-state
            // arrangement, so changing it changes all three.
            val horizontalPadding = 24f
            val padded = androidx.compose.foundation.layout.b_2.s(
                sized, horizontalPadding, 0.0f, horizontalPadding, 0.0f, 10
            )
            val columnPolicy = androidx.compose.foundation.layout.B_2.a(
                androidx.compose.foundation.layout.k_2.c,
                androidx.compose.ui.c_2.n, composer, 0
            )
            val t = composer as androidx.compose.runtime.t_2
            val compoundKeyHash = t.P
            val localMap = t.m()
            val materialized = androidx.compose.ui.a_2.d(composer, padded)
            val factory = androidx.compose.ui.node.l_2.b
            // Emit the outer column's layout node
            t.W()
            if (t.O) {
                t.l(factory)
            } else {
                t.g0()
            }
            val setMeasurePolicy = androidx.compose.ui.node.l_2.e
            androidx.compose.runtime.b_2.x(composer, columnPolicy, setMeasurePolicy)
            val setLocalMap = androidx.compose.ui.node.l_2.d
            androidx.compose.runtime.b_2.x(composer, localMap, setLocalMap)
            val setKeyHash = androidx.compose.ui.node.l_2.f
            if (t.O || t.H() != compoundKeyHash) {
                KeyHashUpdater.update(compoundKeyHash, t, compoundKeyHash, setKeyHash)
            }
            val setModifier = androidx.compose.ui.node.l_2.c
            androidx.compose.runtime.b_2.x(composer, materialized, setModifier)
            val fieldColor = AppColors.fieldColor
            val requester = focusRequester
            // fieldModifier carries focusRequester, which is how the focus effect at the end
            // reaches this field.
            val fieldModifier = androidx.compose.ui.focus.c_2.k(modifier, requester)
            t.S(1387014956)
            val queryChange = onQueryChange
            val queryChangeChanged = t.g(queryChange)
            var valueChange = t.H()
            val empty = androidx.compose.runtime.l_2.a
            // The value-change wrapper is recreated only when onQueryChange changes, so the
            // field's callback stays the same across redraws.
            if (queryChangeChanged || valueChange === empty) {
                valueChange = CallbackWrapper(12, queryChange)
                t.d0(valueChange)
            }
            @Suppress("UNCHECKED_CAST")
            val onValueChange = valueChange as (String) -> Unit
            // The search action captures no inputs, so it is created only when the stored value is
            // the l_2.a marker.
            var searchAction = androidx.compose.ui.platform.a0_2.g(t, false, 1387017654)
            if (searchAction === empty) {
                searchAction = ProfileActions(23)
                t.d0(searchAction)
            }
            @Suppress("UNCHECKED_CAST")
            val onSearch = searchAction as () -> Unit
            t.p(false)
            val leadingIcon = SearchResultsLambda.leadingIcon
            CommonUtils.searchField(
                query, onValueChange, onSearch, null, fieldModifier, fieldColor, leadingIcon, null,
                composer, 1769856, 136
            )
            val suggestions = items
            // A non-empty list shows the suggestions, and an empty one shows an icon and a
            // message; the two never show together.
            if (!suggestions.isEmpty()) {
                t.S(48468400)
                androidx.compose.foundation.layout.b_2.d(
                    composer,
                    androidx.compose.foundation.layout.s0_2.d(modifier, horizontalPadding)
                )
                val spacing = androidx.compose.foundation.layout.k_2.g(16f)
                val fill: FillElement = androidx.compose.foundation.layout.s0_2.c
                t.S(1387043965)
                val selected = selectedItem
                val onSelected = onSelectedItem
                val scope = coroutineScope
                val sheetState = modalBottomSheetState
                // A change in the list, the selection, the callback, the scope or the sheet state
                // rebuilds the item content, so rows never see stale values.
                val inputsChanged = t.i(suggestions) or t.i(selected) or t.g(onSelected) or
                    t.i(scope) or t.g(sheetState)
                var listContent = t.H()
                if (inputsChanged || listContent === empty) {
                    listContent = CourseSuggestionListContent(suggestions, selected, onSelected, scope, sheetState)
                    t.d0(listContent)
                }
                val content = listContent as Function1<*, *>
                t.p(false)
                com.google.android.gms.internal.auth.n_2.h(
                    fill, null, null, false, spacing, null, null, false, null,
                    content, composer, 24582, 494
                )
                t.p(false)
            } else {
                t.S(50810605)
                val fill: FillElement = androidx.compose.foundation.layout.s0_2.c
                val emptyPolicy = androidx.compose.foundation.layout.B_2.a(
                    androidx.compose.foundation.layout.k_2.i(horizontalPadding, androidx.compose.ui.c_2.l),
                    androidx.compose.ui.c_2.o, composer, 54
                )
                val emptyKeyHash = t.P
                val emptyLocalMap = t.m()
                val emptyMaterialized = androidx.compose.ui.a_2.d(composer, fill)
                // Emit the empty-state column's layout node
                t.W()
                if (t.O) {
                    t.l(factory)
                } else {
                    t.g0()
                }
                androidx.compose.runtime.b_2.x(composer, emptyPolicy, setMeasurePolicy)
                androidx.compose.runtime.b_2.x(composer, emptyLocalMap, setLocalMap)
                if (t.O || t.H() != emptyKeyHash) {
                    KeyHashUpdater.update(emptyKeyHash, t, emptyKeyHash, setKeyHash)
                }
                androidx.compose.runtime.b_2.x(composer, emptyMaterialized, setModifier)
                val emptyIcon = ListItemModel.painter(2131231089, composer, 6)
                val iconModifier = androidx.compose.foundation.layout.s0_2.k(modifier, 76f)
                val emptyColor = AppColors.mutedText
                androidx.compose.material3.D0_2.a(emptyIcon, null, iconModifier, emptyColor, composer, 3504, 0)
                val message = AppUtils.getString(2131952005, composer)
                val typography: v1 = s3_2.a
                val messageStyle = androidx.compose.ui.text.U_2.a(
                    (t.k(typography) as r3_2).j, emptyColor, 0L, null, null, null, 0L, 0, 0L, null, null, 16777214
                )
                i3_2.b(
                    message, null, 0L, 0L, null, null, null, 0L, null, androidx.compose.ui.text.style.k_2(3), 0L, 0,
                    false, 0, 0, null, messageStyle, composer, 0, 0, 65022
                )
                t.p(true)
                t.p(false)
            }
            t.p(true)
            t.S(-1581824929)
            val scope = coroutineScope
            val scopeChanged = t.i(scope)
            var focusEffect = t.H()
            // Only a new coroutineScope recreates the focus effect; the requester used is the one
            // captured at creation.
            if (scopeChanged || focusEffect === empty) {
                focusEffect = CourseSuggestionsFocusEffect(scope, requester, null)
                t.d0(focusEffect)
            }
            val effect = focusEffect as Function2<*, *, *>
            t.p(false)
            // The constant key ties the effect to this content rather than to any changing value.
            androidx.compose.runtime.b_2.f(composer, "course_suggestions", effect)
        }
    }
}
