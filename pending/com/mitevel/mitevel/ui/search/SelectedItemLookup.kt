package com.mitevel.mitevel.ui.search

import androidx.compose.runtime.snapshots.w_2

/**
 * Content type of a lazy list item; every item has the null type.
 */
class SelectedItemLookup(private val items: w_2<*>) : Function1<Int, Any?> {
    override operator fun invoke(item: Int): Any? {
        // The item that is looked up is discarded, so every index gives null.
        items.get(item)
        return null
    }
}
