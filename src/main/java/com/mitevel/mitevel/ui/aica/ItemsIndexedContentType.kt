package com.mitevel.mitevel.ui.aica

class ItemsIndexedContentType(
    private val items: List<Any?>
) : Function1<Int, Any?> {
    /**
     * An out-of-range index still throws, since the item is read before null is returned.
     */
    override fun invoke(index: Int): Any? {
        // The item is read but every entry shares the same (null) content type
        @Suppress("UNUSED_VARIABLE")
        val item = items[index]
        return null
    }
}
