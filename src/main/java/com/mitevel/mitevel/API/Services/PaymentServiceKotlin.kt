/*
 * Form-encoded call that sends a Google Play purchase's product id, token and order id, and gets
 * back a PaymentResponse.
 */
package com.mitevel.mitevel.API.Services

import com.mitevel.mitevel.API.Models.Payments.PaymentResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface PaymentServiceKotlin {

  @FormUrlEncoded
  @POST("/api/v2/googlePlayPurchase/")
  suspend fun processPurchase(
    @Field("productId") productId: String?,
    @Field("purchaseToken") purchaseToken: String?,
    @Field("orderId") orderId: String?
  ): Response<PaymentResponse>
}
