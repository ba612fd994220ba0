/*
 * Resumes a suspended coroutine from three unrelated callbacks: a Retrofit call, a
 * credential-clearing request and a billing product details query. Retrofit responses are passed
 * on whole whatever their status, and network failures are thrown. The product details path sets a
 * session flag when the yearly subscription carries a matching offer, then resumes with the full
 * list.
 */
package com.mitevel.mitevel.Utils.BillingV2

import androidx.credentials.CredentialManagerCallback
import androidx.credentials.exceptions.ClearCredentialException
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.mitevel.mitevel.Application.SessionInfo
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProductDetailsCallback(private val continuation: CancellableContinuation<Any?>) :
    Callback<Any>, CredentialManagerCallback<Void?, ClearCredentialException>, ProductDetailsResponseListener {

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        // Unlike BillingResumeCallback, error statuses are not turned into HttpException here; the
        // caller must check the Response itself.
        continuation.resume(response)
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        continuation.resumeWithException(t)
    }

    override fun onResult(t: Void?) {
        // The active check drops a result that arrives after the coroutine was canceled or already
        // resumed.
        if (continuation.isActive.not()) { return }
        continuation.resume(Unit)
    }

    override fun onError(e: ClearCredentialException) {
        if (continuation.isActive.not()) { return }
        continuation.resumeWithException(e)
    }

    override fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: List<ProductDetails>) {
        if (billingResult.responseCode == 0) {
            // Only the first product whose id is subscription_v2_yearly is inspected; the returned
            // list is unchanged either way.
            val yearlyProductDetails = productDetailsList.find { p ->
                p.productId == "subscription_v2_yearly"
            }
            if (yearlyProductDetails != null) {
                val offers = yearlyProductDetails.subscriptionOfferDetails
                if (offers.isNullOrEmpty().not()) {
                    // Flag the yearly product when it carries the 2023 yearly offer
                    if (offers!!.any { offer -> offer.offerId?.contains("yearly-2023") == true }) {
                        SessionInfo.get().isDiscountOfferDetected = true
                    }
                }
            }
            continuation.resume(productDetailsList)
        }
    }

}
