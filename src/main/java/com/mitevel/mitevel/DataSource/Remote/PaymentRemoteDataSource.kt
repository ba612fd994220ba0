/*
 * Passes a purchase's product id, token and order id to the payment service and maps the unwrapped
 * PaymentResponse to a payment result.
 */
package com.mitevel.mitevel.DataSource.Remote

import com.mitevel.mitevel.API.Models.Payments.PaymentResponse
import com.mitevel.mitevel.API.Services.PaymentServiceKotlin
import com.mitevel.mitevel.Common.ApiCalls

class PaymentRemoteDataSource(private val paymentService: PaymentServiceKotlin) {

    /**
     * Returns null when unwrapping gives null, otherwise the response mapped by toPaymentResult.
     */
    suspend fun processPurchase(productId: String?, purchaseToken: String?, orderId: String?) =
        (ApiCalls.unwrapResponse {
            // The nullable arguments reach the service unchecked.
            paymentService.processPurchase(productId, purchaseToken, orderId)
        } as PaymentResponse?)?.toPaymentResult()
}
