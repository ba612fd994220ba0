/*
 * Maps a list index to its item's content type, which is always null.
 */
package com.mitevel.mitevel.ui.documents

class IndexedContentTypeSelector(private val items: List<Any?>) : Function1<Int, Any?> {
    private val contentType: Function1<Any?, Any?> = NullContentTypeSelector

    override fun invoke(p1: Int): Any? {
        return contentType(items[p1])
    }
}
