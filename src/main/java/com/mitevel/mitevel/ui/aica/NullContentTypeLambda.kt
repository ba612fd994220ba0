package com.mitevel.mitevel.ui.aica

/** contentType = { null } — the default content type for the AICA LazyColumn. */
object NullContentTypeLambda : (Any?) -> Any? {
    /**
     * Every item gets the same null type, whatever its value.
     */
    override fun invoke(p1: Any?): Any? = null
}
