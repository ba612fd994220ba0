package com.mitevel.mitevel.Utils.BillingV2

import com.mitevel.mitevel.Application.SessionInfo
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProductDetailsCallback(private val continuation: CancellableContinuation<Any?>) :
    Callback<Any>, x1.e_2<Void?, y1.a_2> {

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        // Resumes with the whole Response even for non-2xx codes, so the caller must check
        // isSuccessful itself.
        continuation.resume(response)
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        continuation.resumeWithException(t)
    }

    override fun onResult(t: Void?) {
        // isActive is false once the continuation is cancelled or completed, so a late callback is
        // ignored instead of resuming twice.
        if (continuation.isActive.not()) { return }
        continuation.resume(Unit)
    }

    override fun a(e: y1.a_2) {
        // Same guard as onResult, so an error after cancellation is dropped.
        if (continuation.isActive.not()) { return }
        continuation.resumeWithException(e)
    }

    fun onProductDetailsResponse(billingResult: w3.e_2, queryProductDetailsResult: com.google.firebase.sessions.l_2) {
        if (billingResult.a == 0) {
            val productDetailsList = queryProductDetailsResult.b as List<w3.i_2>
            val yearlyProductDetails = productDetailsList.find { p ->
                p.c == "subscription_v2_yearly"
            }
            if (yearlyProductDetails != null) {
                val offers = yearlyProductDetails.h
                if (offers.isNullOrEmpty().not()) {
                    // Flag the yearly product when it carries the 2023 yearly offer
                    if (offers!!.any { offer -> offer.c.contains("yearly-2023") }) {
                        SessionInfo.get().isDiscountOfferDetected = true
                    }
                }
            }
            // The full list is returned whether or not the yearly product or its offer was found.
            // A nonzero code leaves the caller suspended.
            continuation.resume(productDetailsList)
        }
    }

}
