/*
 * Bridges callback-based credential providers into suspend functions. Each call looks up a
 * provider for the request through EmojiInitializer.findProvider, suspends the coroutine, and
 * hands the continuation to a callback object. Either the provider or the no-provider path then
 * reports to that callback. Coroutine cancellation reaches the provider through a
 * CancellationSignal.
 */
package app.credentials2

import android.content.Context
import android.os.CancellationSignal
import androidx.credentials.exceptions.ClearCredentialUnknownException
import app.credentials2.exceptions.GetCredentialUnsupportedException
import app.emoji.EmojiInitializer
import com.mitevel.mitevel.Repositories.ActionHandler
import com.mitevel.mitevel.Utils.BillingV2.ProductDetailsCallback
import kotlinx.coroutines.suspendCancellableCoroutine

interface CredentialProvider {

    suspend fun getCredential(
        context: Context,
        request: GetCredentialRequest2
    ): Any? {
        return suspendCancellableCoroutine<Any?> { continuation ->
            val androidxCredentialProvider =
                EmojiInitializer.findProvider(EmojiInitializer(context, 1), request)
            val canceller = CancellationSignal()
            // Registered before the provider is called, so cancelling the coroutine cancels the
            // signal the provider was given.
            continuation.invokeOnCancellation { canceller.cancel() }
            val callback = ActionHandler(continuation, 19)
            // With no provider found, the failure is reported to the same callback that would
            // receive the provider's result, rather than thrown here.
            if (androidxCredentialProvider == null) callback.onError(GetCredentialUnsupportedException(1, "getCredentialAsync no provider dependencies found - please ensure the desired provider dependencies are added"))
            else androidxCredentialProvider.onGetCredential(context, request, canceller, com.bumptech.glide.g_2(2), callback)
        }
    }

    suspend fun clearCredential(request: ClearCredentialRequest) {
        suspendCancellableCoroutine<Unit> { continuation ->
            val context = (this@CredentialProvider as ContextCredentialProvider).context
            val androidxCredentialProvider =
                EmojiInitializer.findProvider(EmojiInitializer(context, 1), request.credentialRequest)
            val canceller = CancellationSignal()
            continuation.invokeOnCancellation { canceller.cancel() }
            val callback = ProductDetailsCallback(continuation)
            if (androidxCredentialProvider == null) callback.onError(ClearCredentialUnknownException())
            else androidxCredentialProvider.onClearCredential(request, canceller, com.bumptech.glide.g_2(2), callback)
        }
    }

}
