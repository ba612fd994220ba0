/*
 * Maps an index to `NullResultLambda.primary` applied to that item, which is null.
 */
package com.mitevel.mitevel.ui.common

class IndexedContentLambda(private val items: List<Any?>) : Function1<Int, Any?> {
    private val contentType: (Any?) -> Any? = NullResultLambda.primary

    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
