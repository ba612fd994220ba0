package com.mitevel.mitevel.ui.search

// Default content type for lazy list items: none.
private object NullContentType : (Any) -> Nothing? {
    /**
     * Every item gets the same null type, so Compose may reuse any item's composition for another.
     */
    override fun invoke(item: Any) = null
}
