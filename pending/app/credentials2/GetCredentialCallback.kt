/*
 * Adapts the platform credential-retrieval receiver, on API 34 and above, to an ActionHandler. A
 * result is rebuilt by createCredentialResponse from the credential's data and type and wrapped in
 * a CredentialResponse. An error becomes an exception made by CredentialExceptionFactory from its
 * message and type.
 */
package app.credentials2

import android.credentials.GetCredentialException
import android.credentials.GetCredentialResponse
import android.os.OutcomeReceiver
import androidx.annotation.RequiresApi
import app.prilevio.ui.createCredentialResponse
import app.errors.CredentialExceptionFactory
import com.mitevel.mitevel.Repositories.ActionHandler

@RequiresApi(34)
class GetCredentialCallback(
    val callback: ActionHandler,
    val mapper: BundleSlot
) : OutcomeReceiver<GetCredentialResponse, GetCredentialException> {

    override fun onResult(result: GetCredentialResponse) {
        return callback.onResult(CredentialResponse(createCredentialResponse(result.credential.data, result.credential.type)))
    }

    override fun onError(error: GetCredentialException) {
        callback.onError(CredentialExceptionFactory.create(error.message, error.type))
    }
}
