/*
 * Turns the BillingClient's callback-based connection into one suspend call: a ready client
 * returns at once, otherwise the startConnection listener resumes the waiting coroutine with the
 * setup outcome.
 */
package billingutil

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** True once the client is connected: starts the connection when it is not ready yet. */
suspend fun awaitBillingReady(billingClient: BillingClient): Boolean {
    if (billingClient.isReady) return true
    return suspendCancellableCoroutine { continuation ->
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // The isActive check skips a resume after cancellation or after an earlier
                // callback already resumed, since a second resume would throw.
                if (continuation.isActive) continuation.resume(billingResult.responseCode == BillingClient.BillingResponseCode.OK)
            }

            override fun onBillingServiceDisconnected() {
                if (continuation.isActive) continuation.resume(false)
            }
        })
    }
}
