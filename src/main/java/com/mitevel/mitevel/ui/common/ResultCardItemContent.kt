/*
 * Composes one lazy-list item by rendering the `SearchResult` at the given index through
 * `ComposeJ.PopulateSearchResult`, passing the three card-click callbacks on. It builds a dirty
 * mask from the changed flags. It asks the composer about scope and index only when the caller
 * left those bits unset. It skips the group when the mask allows.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package com.mitevel.mitevel.ui.common

import androidx.compose.runtime.Composer

class ResultCardItemContent(
    private val items: List<Any?>,
    private val onDocumentCardClicked: ((com.mitevel.mitevel.Models.SearchResult?) -> Unit),
    private val onCourseCardClicked: ((com.mitevel.mitevel.Models.SearchResult?) -> Unit),
    private val onQuestionCardClicked: ((com.mitevel.mitevel.Models.SearchResult?) -> Unit)
) :

    (Any?, Any?, Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        val itemScope = p1 as androidx.compose.foundation.lazy.LazyItemScope
        val index = (p2 as Number).toInt()
        val composer = p3 as androidx.compose.runtime.Composer
        val changed = (p4 as Number).toInt()
        // Record which inputs changed since the last composition
        var dirty = if ((changed and 6) == 0) {
            (if (composer.changed(itemScope)) 4 else 2) or changed
        } else {
            changed
        }
        // The same check applies to the index, using bits 4-5: 32 if it changed, 16 if it did not.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Example: `changed` of 128 with scope and index unchanged gives dirty 128|2|16 = 146, so
        // `shouldCompose` is false.
        val shouldCompose = (dirty and 0x93) != 146
        if (composer.shouldExecute(shouldCompose, dirty and 1)) {
            // The cast throws ClassCastException if this entry is not a SearchResult.
            val item = items[index] as com.mitevel.mitevel.Models.SearchResult
            // The replace group brackets the item call so it can be replaced as a unit.
            composer.startReplaceGroup(1753785446)
            com.mitevel.mitevel.ui.compose.ComposeJ.PopulateSearchResult(
                item,
                onDocumentCardClicked,
                onCourseCardClicked,
                onQuestionCardClicked,
                composer,
                0
            )
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
        // `Unit` is returned in both the compose and skip paths.
        return Unit
    }
}
