package com.mitevel.mitevel.ui.aica

/** Maps the item at index i through `contentType`. */
class ContentTypeMapper(private val items: List<*>) : (Int) -> Any? {
    private val contentType: (Any?) -> Any? = NullContentTypeLambda

    /**
     * An index outside items throws IndexOutOfBoundsException before contentType runs.
     */
    override fun invoke(p1: Int): Any? = contentType(items[p1])
}
