/*
 * Renders one document card per lazy-list slot. It looks the document up by the slot index in a
 * fixed list and reports taps on the card to the given callback.
 */
package com.mitevel.mitevel.ui.documents

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.question.model.Document
import com.mitevel.mitevel.ui.Components.DocumentCardCompat
import com.mitevel.mitevel.ui.compose.callComposable

/**
 * Item content callback for displaying an individual Document item.
 */
class DocumentListItemContent(
    private val items: List<Document>,
    private val onDocumentClicked: (Document) -> Unit,
) :
    Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(
        p1: LazyItemScope,
        p2: Int,
        p3: Composer,
        p4: Int,
    ) = with(p1) {
        // p2 is the slot index and must lie within items, or the lookup throws
        // IndexOutOfBoundsException.
        val document = items[p2]
        callComposable(p3) {
            DocumentCardCompat(
                Modifier
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .clickable(onClick = { onDocumentClicked(document) }),
                document.id,
                document.title,
                document.school.school,
                document.description ?: "",
                document.pageCount.toInt(),
                document.isUnlocked,
            )
        }
    }
}
