package com.mitevel.mitevel.ui.Components

import kotlin.jvm.internal.Lambda

// Default content type for an indexed lazy list item: the element is read, no content type is assigned.
class AicaAnswerCardViewKtSourcesComponentLambda31Lambda30ItemsIndexedDefault2(
    private val items: List<*>
) : Lambda<Any?>(1), (Int) -> Any? {

    override fun invoke(i: Int): Any? {
        // The element read still applies the bounds check, so an out-of-range index throws.
        items[i]
        return null
    }
}
