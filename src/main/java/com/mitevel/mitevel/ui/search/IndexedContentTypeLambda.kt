/*
 * Maps a lazy-list index to a content type by passing items[index] to NullContentTypeLambda.
 */
package com.mitevel.mitevel.ui.search

class IndexedContentTypeLambda(
    private val items: List<Any?>
) : (Int) -> Any? {
    private val contentType: (Any?) -> Any? = com.mitevel.mitevel.ui.aica.NullContentTypeLambda

    override fun invoke(index: Int): Any? = contentType(items[index])
}
