package com.mitevel.mitevel.ui.Components

import kotlin.jvm.internal.Lambda

// Key lookup for an indexed lazy list item: passes the index and the element to the key function.
class AicaAnswerCardViewKtSourcesComponentLambda31Lambda30ItemsIndexedDefault1(
    private val key: (Int, Any?) -> Any?,
    private val items: List<*>
) : Lambda<Any?>(1), (Int) -> Any? {

    override fun invoke(i: Int): Any? {
        // i must be within the bounds of items, or the lookup throws IndexOutOfBoundsException.
        return key(i, items[i])
    }
}
