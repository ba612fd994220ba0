/*
 * Resumes a suspended coroutine in one of two ways. A Retrofit call resumes with the body of a 2xx
 * response or throws HttpException. handlePurchases resumes with the purchase list on success.
 */
package com.mitevel.mitevel.Utils.BillingV2

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import com.android.billingclient.api.BillingResult

class PurchasesQueryCallback(private val continuation: CancellableContinuation<Any?>) :
    Callback<Any> {

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        if (response.isSuccessful) {
            // The body may be null; unlike BillingResumeCallback, a 2xx without a body resumes
            // with null rather than failing.
            continuation.resume(response.body())
        } else {
            continuation.resumeWithException(HttpException(response))
        }
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        continuation.resumeWithException(t)
    }

    // Only a response code of 0 (success) resumes the caller
    fun handlePurchases(billingResult: BillingResult, purchaseList: List<Any?>) {
        if (billingResult.responseCode == 0) {
            continuation.resume(purchaseList)
        }
    }

}
