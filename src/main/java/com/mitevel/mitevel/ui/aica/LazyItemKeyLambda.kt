package com.mitevel.mitevel.ui.aica

// Builds the key for the item at the given index
class LazyItemKeyLambda(private val key: (Int, Any) -> Any, private val items: List<Any>) : (Int) -> Any {
    /**
     * Passes the index and its item to key. An index outside items throws.
     */
    override fun invoke(p1: Int): Any {
        return key(p1, items[p1])
    }
}
