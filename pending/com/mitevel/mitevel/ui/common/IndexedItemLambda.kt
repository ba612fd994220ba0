package com.mitevel.mitevel.ui.common

import kotlin.jvm.internal.Lambda

class IndexedItemLambda(
    private val items: List<*>
) : Lambda<Any?>(1), Function1<Int, Any?> {

    private val contentType: Function1<Any?, Any?> = CommonLambdas.contentType

    /**
     * Returns the content type of the item at index; an index outside items throws.
     */
    override fun invoke(index: Int): Any? =
        contentType(items[index])
}
