/*
 * Renders one SearchSuggestion per lazy-list item. It takes the item scope, the index, the
 * Composer and change flags, and folds them into dirty bits. When the composer says to execute, it
 * draws SuggestionItem for items[index]. The item gets a clickable modifier built from a
 * remembered callback, plus the given iconShape.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package com.mitevel.mitevel.ui.common



import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer

import com.mitevel.falcon.search.SearchSuggestion

import kotlin.Unit
import kotlin.jvm.internal.Lambda

import androidx.compose.foundation.shape.CornerBasedShape
import com.mitevel.mitevel.ui.compose.callComposable

class LazyItemLambda(
    private val items: List<SearchSuggestion>,
    private val onItemClick: Function1<SearchSuggestion, Unit>,
    private val iconShape: CornerBasedShape
) : Lambda<Any?>(4), (Any?, Any?, Any?, Any?) -> Any? {

    override fun invoke(p0: Any?, p1: Any?, p2: Any?, p3: Any?): Any? {
        val item = p0 as androidx.compose.foundation.lazy.LazyItemScope
        val index = (p1 as Number).toInt()
        val composer = p2 as androidx.compose.runtime.Composer
        val changed = (p3 as Number).toInt()
        // Folds the item scope and index change state into the dirty bits.
        var dirty = if ((changed and 6) == 0) {
            (if (composer.changed(item)) 4 else 2) or changed
        } else {
            changed
        }
        // Bits 4-5 cover the index: 32 means changed, 16 means unchanged. The composer is asked
        // only when the caller left these bits 0.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // With changed 128 and nothing changed, dirty is 128 | 2 | 16 = 146, so shouldCompose is
        // false and the composer may skip. With changed 0, dirty is 18 and shouldCompose is true.
        val shouldCompose = (dirty and 0x93) != 146
        val skipBit = dirty and 1
        if (composer.shouldExecute(shouldCompose, skipBit)) {
            val entry = items[index]
            composer.startReplaceGroup(-1042365523)
            val emptyModifier = Modifier
            composer.startReplaceGroup(382021690)
            // changed compares onItemClick by equality, and changedInstance compares the entry by
            // reference. Either one rebuilds the callback, so the callback holds the current
            // entry.
            val invalid = composer.changed(onItemClick) or composer.changedInstance(entry)
            var clickLambda = composer.rememberedValue()
            if (invalid || clickLambda == Composer.Empty) {
                clickLambda = { onItemClick(entry) }
                composer.updateRememberedValue(clickLambda)
            }
            @Suppress("UNCHECKED_CAST")
            val onClick = clickLambda as Function0<Unit>
            composer.endReplaceGroup()
            callComposable(composer) { SuggestionItem(entry, emptyModifier.clickable(onClick = onClick), iconShape) }
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
