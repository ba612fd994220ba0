/*
 * Maps a list index to the content type that NullContentTypeLambda returns for the item at that
 * index.
 */
package com.mitevel.mitevel.ui.search

class IndexedItemMapper(
    private val items: List<Any?>
) : (Int) -> Any? {
    private val contentType: (Any?) -> Any? = com.mitevel.mitevel.ui.aica.NullContentTypeLambda

    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
