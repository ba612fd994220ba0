package com.mitevel.mitevel.ui.rating

/**
 * Reads the item at the given index and reports no value for it.
 */
class ReasonItemLookup(
    val items: ArrayList<Pair<String, Boolean>>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {

        // Indexing throws for an index outside 0..items.size - 1, even though the value is
        // discarded.
        items[index]

        return null
    }
}
