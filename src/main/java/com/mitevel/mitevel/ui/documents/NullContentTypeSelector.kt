/*
 * Returns null for every input, so no item gets a content type.
 */
package com.mitevel.mitevel.ui.documents

object NullContentTypeSelector : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
