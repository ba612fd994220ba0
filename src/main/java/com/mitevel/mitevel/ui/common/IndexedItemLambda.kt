/*
 * Maps an index to a content type: it looks up items[index], so an out-of-range index throws, and
 * passes that item to contentType.
 */
package com.mitevel.mitevel.ui.common

import kotlin.jvm.internal.Lambda

class IndexedItemLambda(
    private val items: List<*>
) : Lambda<Any?>(1), Function1<Int, Any?> {

    // LazyListScope.items' default contentType: every item gets null.
    private val contentType: Function1<Any?, Any?> = { null }

    override fun invoke(index: Int): Any? =
        contentType(items[index])
}
