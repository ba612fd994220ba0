package com.mitevel.mitevel.ui.common

import androidx.compose.runtime.t_2

import com.mitevel.falcon.search.SearchSuggestion

import kotlin.Unit
import kotlin.jvm.internal.Lambda

import lambdas.ComposableItemSlot

import suggestions.SuggestionRows

/**
 * Lazy-list item body that draws one search suggestion row and forwards its clicks.
 */
class LazyItemLambda(
    private val items: List<SearchSuggestion>,
    private val onItemClick: Function1<SearchSuggestion, Unit>,
    private val iconShape: m0.a_2
) : Lambda<Any?>(4), ComposableItemSlot {

    override fun invoke(p0: Any?, p1: Any?, p2: Any?, p3: Any?): Any {
        val item = p0 as androidx.compose.foundation.lazy.b_2
        val index = (p1 as Number).toInt()
        val composer = p2 as androidx.compose.runtime.m_2
        val changed = (p3 as Number).toInt()
        val composer2 = composer as t_2
        // Folds the item scope and index change state into the dirty bits.
        var dirty = if ((changed and 6) == 0) {
            (if (composer2.g(item)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer2.e(index)) 32 else 16)
        }
        val shouldCompose = (dirty and 0x93) != 146
        val skipBit = dirty and 1
        if (composer2.K(skipBit, shouldCompose)) {
            // The index must lie within items, otherwise this throws.
            val entry = items[index]
            composer2.S(-1042365523)
            val emptyModifier = androidx.compose.ui.p_2.b
            composer2.S(382021690)
            // Rebuilt when the callback or the entry changes, so a click never reports an entry
            // that is no longer at this index.
            val invalid = composer2.g(onItemClick) or composer2.i(entry)
            var clickLambda = composer2.H()
            if (invalid || clickLambda == androidx.compose.runtime.l_2.a) {
                clickLambda = { onItemClick(entry) }
                composer2.d0(clickLambda)
            }
            @Suppress("UNCHECKED_CAST")
            val onClick = clickLambda as Function0<Unit>
            composer2.p(false)
            SuggestionRows.DocumentIconRow(
                entry,
                androidx.compose.foundation.t_2.l(emptyModifier, false, null, onClick, 7),
                iconShape,
                composer2,
                0
            )
            composer2.p(false)
        } else {
            composer2.N()
        }
        return Unit
    }
}
