/*
 * Returns NullLambdas.ITEM_KEY of the product at the given index; an index outside items throws.
 */
package com.mitevel.mitevel.ui.payments

import com.android.billingclient.api.ProductDetails

class IndexedItemContent(private val items: List<ProductDetails>) : (Int) -> Any? {
    override fun invoke(index: Int) = NullLambdas.ITEM_KEY(items[index])
}
