package com.mitevel.mitevel.ui.search

import selection.SelectableItem

// Maps a list index to the content type of the item at that position.
class IndexedItemMapper2(
    private val items: List<SelectableItem>
) : (Int) -> Any? {
    private val contentType: (SelectableItem) -> Any? = com.mitevel.mitevel.ui.aica.NullContentTypeLambda

    /**
     * The index must be within items; an out-of-range index throws.
     */
    override operator fun invoke(index: Int): Any? = contentType(items[index])
}
