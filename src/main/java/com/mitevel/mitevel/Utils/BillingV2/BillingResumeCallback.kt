/*
 * Turns three callback styles into the result of one suspended coroutine: billing client setup, a
 * Retrofit call and a Play services Task. The caller registers the instance with whichever API it
 * is waiting on. Billing setup resumes with true or false, Retrofit with the response body, and a
 * Task with its result. Failures resume with an exception, and a canceled Task cancels the
 * coroutine.
 */
package com.mitevel.mitevel.Utils.BillingV2

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Invocation
import retrofit2.Response
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult

class BillingResumeCallback(private val continuation: CancellableContinuation<Any?>) :
    BillingClientStateListener, Callback<Any>, OnCompleteListener<Any?> {

    // Response code 0 means the billing setup succeeded
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == 0) {
            continuation.resume(true)
        } else {
            continuation.resume(false)
        }
    }

    /**
     * A lost connection is reported as false, the same as a failed setup.
     */
    override fun onBillingServiceDisconnected() {
        continuation.resume(false)
    }

    /**
     * isSuccessful covers status codes 200 to 299; any other status fails with HttpException,
     * which keeps the Response for the caller to inspect.
     */
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        if (response.isSuccessful) {
            val parcel = response.body()
            if (parcel == null) {
                // A successful response without a body is reported as an error
                val invocation = checkNotNull(
                    call.request().tag(
                        Invocation::class.java
                    )
                )
                continuation.resumeWithException(KotlinNullPointerException(
                    "Response from " + invocation.service().name + "." + invocation.method().name +
                        " was null but response body type was declared as non-null"
                ))
            } else {
                continuation.resume(parcel)
            }
        } else {
            continuation.resumeWithException(HttpException(response))
        }
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        continuation.resumeWithException(t)
    }

    override fun onComplete(task: Task<Any?>) {
        val exception = task.exception
        if (exception == null) {
            // With no exception the task either completed or was canceled; cancel gets a null
            // cause, so the coroutine sees a plain CancellationException.
            if (task.isCanceled) {
                continuation.cancel(exception)
            } else {
                continuation.resume(task.result)
            }
        } else {
            continuation.resumeWithException(exception)
        }
    }

}
