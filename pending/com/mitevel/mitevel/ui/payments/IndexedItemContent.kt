package com.mitevel.mitevel.ui.payments

import app.billing.i_2

/**
 * Maps a lazy-list index to a value derived from items[index]. An out-of-range index throws.
 */
class IndexedItemContent(private val items: List<i_2>) : (Int) -> Any? {
    override fun invoke(index: Int) = NullLambdas.NullLambdaSecond(items[index])
}
