/*
 * Gives a content type for a list index by passing items[index] to NullLambdas.INSTANCE, so every
 * index yields null; an index outside items throws.
 */
package com.mitevel.mitevel.ui.payments

import kotlin.jvm.internal.Lambda

class ItemContentTypeMapper(
    private val items: List<*>,
) : Lambda<Any?>(1), Function1<Int, Any?> {
    private val contentType: Function1<Any?, Any?> = NullLambdas.INSTANCE

    override fun invoke(p1: Int): Any? {
        val i = p1
        return contentType.invoke(items[i])
    }
}
