package com.mitevel.mitevel.ui.search

import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * Content type of a lazy list item; every item has the null type.
 */
class SelectedItemLookup(private val items: SnapshotStateList<*>) : Function1<Int, Any?> {
    override operator fun invoke(item: Int): Any? {
        // The item that is looked up is discarded, so every index gives null.
        items.get(item)
        return null
    }
}
