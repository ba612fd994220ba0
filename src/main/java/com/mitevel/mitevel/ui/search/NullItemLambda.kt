package com.mitevel.mitevel.ui.search

/**
 * Gives every item the same null content type but still throws on an invalid index.
 */
class NullItemLambda(
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Looks the item up for the index check only; the content type is always null.
        items[index]
        return null
    }
}
