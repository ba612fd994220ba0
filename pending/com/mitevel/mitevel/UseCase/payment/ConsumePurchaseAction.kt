/*
 * Sends a billing purchase's first product, token and order ID to the remote payment source for
 * processing.
 */
package com.mitevel.mitevel.UseCase.payment

import com.android.billingclient.api.Purchase

class ConsumePurchaseAction(private val handler: PurchaseHandler, private val purchase: Purchase) {

    /**
     * Throws if the purchase lists no products; a null order ID is sent as an empty string.
     */
    suspend fun consume(): Any =
        handler.paymentRepository.paymentRemoteDataSource.processPurchase(
            productId = purchase.products.first(),
            purchaseToken = purchase.purchaseToken,
            orderId = purchase.orderId ?: "",
        )
}
