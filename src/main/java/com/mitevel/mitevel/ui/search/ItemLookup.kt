package com.mitevel.mitevel.ui.search

/**
 * Content type of a lazy list item; every item has the null type.
 */
class ItemLookup(private val items: List<*>) : Function1<Int, Any?> {
    override operator fun invoke(item: Int): Any? {
        // List.get throws IndexOutOfBoundsException for an index outside the list, even though its
        // result is unused.
        items.get(item)
        return null
    }
}
