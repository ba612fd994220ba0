/*
 * Forwards the platform's clear-credential-state outcome, on API 34 and above, to a
 * ProductDetailsCallback. Success passes its result through, and every platform error becomes a
 * ClearCredentialUnknownException, whatever its type or message.
 */
package app.credentials2

import android.credentials.ClearCredentialStateException
import android.os.OutcomeReceiver
import androidx.annotation.RequiresApi
import androidx.credentials.exceptions.ClearCredentialUnknownException
import com.mitevel.mitevel.Utils.BillingV2.ProductDetailsCallback

@RequiresApi(34)
class ClearCredentialStateCallback(val callback: ProductDetailsCallback) : OutcomeReceiver<Void?, ClearCredentialStateException> {

    override fun onResult(result: Void?) = callback.onResult(result)

    override fun onError(error: ClearCredentialStateException) {
        callback.onError(ClearCredentialUnknownException(null))
    }
}
