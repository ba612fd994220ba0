/*
 * Retrofit endpoint that sends a Google Play purchase to the server as a form-encoded body of
 * product id, purchase token and order id, returning a PaymentResponse.
 */
package com.mitevel.mitevel.API.Services;

import com.mitevel.mitevel.API.Models.Payments.PaymentResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PaymentService {

    @POST("/api/v2/googlePlayPurchase/")
    @FormUrlEncoded
    Call<PaymentResponse> processPurchase(@Field("productId") String productId,
                                         @Field("purchaseToken") String purchaseToken,
                                         @Field("orderId") String orderId);
}
