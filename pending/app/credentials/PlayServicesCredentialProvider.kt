/*
 * Keeps the context, callback, executor and cancellation signal for a credential request, along
 * with a result receiver on the main looper that DispatchingLambda case 0 attaches to its launch
 * intent.
 */
package app.credentials

import android.content.Context
import android.os.CancellationSignal
import android.os.Handler
import android.os.Looper

import credentialbase.HiddenActivityController
import credentialcallback.CredentialCallback
import credentialreceiver.ControllerResultReceiver

import java.util.concurrent.Executor

class PlayServicesCredentialProvider(
    val context: Context
) : HiddenActivityController(context) {

    var callback: CredentialCallback<*, *>? = null

    var executor: Executor? = null

    var cancellationSignal: CancellationSignal? = null

    val resultCallback = ControllerResultReceiver(this, Handler(Looper.getMainLooper()), 2)

}
