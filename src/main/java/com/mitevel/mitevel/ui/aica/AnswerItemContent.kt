/*
 * Renders one lazy-list item. Given the item scope, an index, a Composer and change flags, it
 * shows items[index] as a SearchResult through ComposeJ.PopulateAICASearchResult with the three
 * click callbacks, or skips the group. The flags for the scope and the index are filled in by
 * change checks only where the caller left them at 0. An index out of range, or an item that is
 * not a SearchResult, throws.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package com.mitevel.mitevel.ui.aica

import androidx.compose.runtime.Composer
import com.mitevel.mitevel.Models.SearchResult
import com.mitevel.mitevel.ui.compose.ComposeJ

/** LazyList item-content lambda — renders the card for the item at the given index. */
class AnswerItemContent(
    private val items: List<*>,
    private val onDocumentCardClicked: (Any?) -> Unit,
    private val onCourseCardClicked: (Any?) -> Unit,
    private val onQuestionCardClicked: (Any?) -> Unit
) : (Any?, Any?, Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        val j = p1 as androidx.compose.foundation.lazy.LazyItemScope
        val intValue = (p2 as Number).toInt()
        var composer = p3 as Composer
        var intValue2 = (p4 as Number).toInt()
        val composer2 = composer as Composer
        // Bits 1 and 2 describe the scope: 4 means changed and 2 means unchanged.
        if ((intValue2 and 6) == 0) {
            intValue2 = intValue2 or if (composer2.changed(j)) 4 else 2
        }
        // Bits 4 and 5 (mask 48) describe the index: 32 means changed and 16 means unchanged.
        if ((intValue2 and 48) == 0) {
            intValue2 = intValue2 or if (composer2.changed(intValue)) 32 else 16
        }
        // The mask 147 keeps bits 0, 1, 4 and 7, so the first argument is false only for 146.
        // Incoming 128 with scope and index unchanged gives 128 | 2 | 16 = 146, while incoming 0
        // gives 18 and passes true.
        if (composer2.shouldExecute((intValue2 and 147) != 146, intValue2 and 1)
        ) {
            val item = items[intValue] as SearchResult
            // The fixed-key replace group around the call is closed at endReplaceGroup before
            // invoke returns.
            composer2.startReplaceGroup(-1529341695)
            ComposeJ.PopulateAICASearchResult(
                item,
                onDocumentCardClicked,
                onCourseCardClicked,
                onQuestionCardClicked,
                composer2,
                0
            )
            composer2.endReplaceGroup()
        } else {
            composer2.skipToGroupEnd()
        }
        return Unit
    }
}
