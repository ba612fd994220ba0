/*
 * Implements many unrelated callback, converter and listener interfaces in one class, and each
 * instance is built around one target object and an integer kind. The constructor decides the
 * target in one of three ways: it is passed in directly, fixed by a repository constructor, or
 * derived by a companion helper from a quirk set, a context or the kind alone. Each overridden
 * method casts target to the type it needs without checking. An instance must therefore receive
 * only the calls that match its target, or a ClassCastException follows. Only onClick reads kind;
 * every other method relies on target alone.
 */
package com.mitevel.mitevel.Repositories

import android.accounts.AccountManager
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Parcel
import android.os.ResultReceiver
import android.util.Log
import androidx.activity.result.ActivityResultCallback
import androidx.camera.camera2.internal.compat.quirk.AeFpsRangeLegacyQuirk
import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk
import androidx.profileinstaller.ProfileInstallReceiver
import callbacks.CallbackHandler
import camera.DeviceQuirks
import com.android.billingclient.api.ProxyBillingActivityV2
import com.mitevel.mitevel.Activities.BaseActivity
import com.mitevel.mitevel.Activities.Onboarding.LoginSignUpActivity
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.DataSource.Remote.CoursesRemoteDataSource
import com.mitevel.mitevel.Models.Documents.UploadTutorialDialog
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.tasks.TaskCompletionSource
import credentialerrors.CredentialException
import credentials.CredentialCallback
import app.credentials2.CredentialResponse
import dialogs.ActionDialog
import dialogs.ButtonCallback
import dialogs.DialogButton
import gif.GifParser
import gmsclient.BaseClient
import identity.IdentityCredentialClient
import identity.IdentityCredentialService
import identity.IdentityCredentialServiceProxy
import identity.TaskResultCallback
import identityrequests.IdentityCredentialRequest
import jsonencoding.JsonEncoderConfig
import jsonencoding.JsonEncoderContext
import kotlinx.coroutines.l_2
import lib.QuirkSet
import app.device.ResponseBody
import parcels.CallMetadata
import parcels.ParcelWriter
import profiles.InstallResultCallback
import results.ActivityLaunchResult
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException
import java.io.Serializable
import java.io.StringWriter
import java.util.ArrayDeque
import java.util.Optional
import java.util.concurrent.CompletableFuture

// Shared handler whose behaviour depends on [kind]; [target] holds the object it works on.
open class ActionHandler : CallbackHandler, InstallResultCallback, RemoteCall<Any, Any>, Callback<Any?>, ButtonCallback, Converter<ResponseBody, Any>, ActivityResultCallback<Any?>, CredentialCallback<CredentialResponse, CredentialException> {
    /**
     * Fixed at construction. Inside this class only onClick branches on it, and there 3 selects
     * the logout path while every other value selects the tutorial path.
     */
    @JvmField
    val kind: Int
    /**
     * Untyped and reassignable. If it is replaced, the new value must keep the type that the
     * instance's callbacks cast it to.
     */
    @JvmField
    var target: Any? = null

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * The convenience constructors tag their argument with a fixed kind: 2 here, 0 for course data
     * and 1 for A/B tests.
     */
    constructor(userRepository: UserRepository) : this(userRepository, 2) {}

    constructor(coursesRemoteDataSource: CoursesRemoteDataSource) : this(coursesRemoteDataSource, 0) {}

    /**
     * The target comes from the set's AeFpsRangeLegacyQuirk entry, or is null when the set holds
     * no such quirk.
     */
    constructor(quirks: QuirkSet) : this(quirkTarget(quirks), 20) {}

    constructor(abTestRepository: ABTestRepository) : this(abTestRepository, 1) {}
    /**
     * The kind also acts as the selector for createTarget. Kind 14 gives an AccountManager, and
     * any other kind gives a cache sized from memory.
     */
    constructor(context: Context, method: Int) : this(createTarget(context, method), method) {}
    /**
     * Without a context, createDefaultTarget picks the target. Kind 15 gives null, kind 21 gives
     * the device's ExtraCroppingQuirk, and any other kind gives an empty ArrayDeque.
     */
    constructor(method: Int) : this(createDefaultTarget(method), method) {}

    /**
     * Delegates to the target converter and wraps its result in Optional, so a null conversion
     * becomes Optional.empty() instead of null.
     */
    override fun convert(x: ResponseBody): Any {
        return Optional.ofNullable((target as Converter<ResponseBody, *>).convert(x))
    }

    /**
     * Retrofit reports network and processing failures here. The target future is completed
     * exceptionally with the same throwable.
     */
    override fun onFailure(call: Call<Any?>, throwable: Throwable) {
        (target as retrofit2.h_2<*>).completeExceptionally(throwable)
    }

    /**
     * Retrofit also delivers non-2xx responses here, not to onFailure. Those are turned into an
     * HttpException, and only a successful response completes the future with a value.
     */
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        if (response.a.isSuccessful) {
            val taskObj: CompletableFuture<Any?> = target as retrofit2.h_2<Any?>
            taskObj.complete(response.b)
        } else {
            (target as retrofit2.h_2<Any?>).completeExceptionally(HttpException(response))
        }
    }

    /**
     * The target is resumed only when its w() check returns true; otherwise the error is dropped.
     */
    override fun onError(e: CredentialException) {
        val taskObj = target as l_2<Any?>
        if (taskObj.w()) taskObj.resumeWith(Result.failure(e))
    }

    /**
     * Uses the same guard as onError, but resumes the target with the credential response as a
     * success.
     */
    override fun onResult(result: CredentialResponse) {
        val taskObj = target as l_2<Any?>
        if (taskObj.w()) taskObj.resumeWith(Result.success(result))
    }

    /**
     * Makes one binder call to the identity-credential service. It writes a callback that
     * completes result's TaskCompletionSource, then the request held in target, then the call
     * metadata, and sends the parcel as transaction 9.
     */
    override fun accept(client: Any, result: Any) {
        val source = result as TaskCompletionSource<*>
        val baseClient: BaseClient = client as IdentityCredentialClient
        val callback = TaskResultCallback(source, 0)
        val service = baseClient.getService() as IdentityCredentialService
        val metadata: com.google.android.gms.common.api.f_2 = CallMetadata.create()
        val proxy = service as IdentityCredentialServiceProxy
        val obtain = Parcel.obtain()
        // The interface token has to come first, and the values after it have to be written in the
        // order the remote service reads them.
        obtain.writeInterfaceToken("com.google.android.gms.identitycredentials.internal.IIdentityCredentialService")
        obtain.writeStrongBinder(callback)
        ParcelWriter.writeTypedObject(obtain, target as IdentityCredentialRequest)
        ParcelWriter.writeTypedObject(obtain, metadata)
        proxy.transact(obtain, 9)
    }

    /**
     * The result code is always forwarded to the target ProfileInstallReceiver, whatever its
     * value.
     */
    override fun onResultReceived(resultCode: Int, resultExtras: Serializable?) {
        // Error results carry a Throwable in the extras.
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            val error = resultExtras as Throwable?
        }
        (target as ProfileInstallReceiver).setResultCode(resultCode)
    }

    /**
     * Derives a response code from the returned intent and sends it, together with the intent's
     * extras, to the activity's result receiver when one is set. The billing proxy activity is
     * then closed.
     */
    override fun onActivityResult(t: Any?) {
        val result = t as ActivityLaunchResult
        val activity = target as ProxyBillingActivityV2
        val fillIn = result.data
        val responseCode = com.google.android.gms.internal.play_billing.t_2.e("ProxyBillingActivityV2", fillIn).a
        val receiver: ResultReceiver? = activity.g
        receiver?.send(responseCode, fillIn?.extras)
        if (result.resultCode != -1 || responseCode != 0) {
            Log.isLoggable("ProxyBillingActivityV2", 5)
        }
        // Runs on every path, including when no receiver is set and when the result is not OK.
        activity.finish()
    }

    /**
     * Encodes the value with the object, value and fallback encoders from the target config. An
     * IOException is swallowed, and whatever text was written up to that point is returned.
     */
    fun encodeToJsonString(classOfT: Any?): String {
        val value = target as JsonEncoderConfig
        val sw = StringWriter()
        try {
            val context = JsonEncoderContext(sw, value.objectEncoders, value.valueEncoders, value.fallbackEncoder, value.ignoreNullValues)
            context.add(classOfT)
            context.unnest()
            // Flushing pushes any buffered output into the StringWriter before toString reads it.
            context.jsonWriter.flush()
        } catch (ignored: IOException) {
        }
        return sw.toString()
    }

    /**
     * Clears the parser's data and header, then returns it to the target pool so the next taker
     * starts empty. The method is synchronized because ArrayDeque is not thread-safe and the pool
     * may be shared.
     */
    @Synchronized
    fun release(sharedBuffer: GifParser) {
        sharedBuffer.data = null
        sharedBuffer.header = null
        (target as ArrayDeque<GifParser>).offer(sharedBuffer)
    }

    /**
     * Kind 3 opens login from a logged-out dialog, dismisses the dialog, and logs the tap. The
     * tracker is force-unwrapped after the dismiss, so a null tracker throws at that point. Any
     * other kind moves the tutorial back on NEUTRAL or forward on POSITIVE and ignores other
     * buttons.
     */
    override fun onClick(dialog: ActionDialog, which: DialogButton) {
        when (kind) {
            3 -> {
                val activity = target as BaseActivity
                val intent = Intent(
                    activity, LoginSignUpActivity::class.java
                )
                activity.startActivity(intent)
                dialog.dismiss()
                MyApplication.analyticsTracker!!.trackEvent("Logged Out Dialog - Login Tapped")
            }
            else -> {
                val tutorialDialog = target as UploadTutorialDialog
                if (which == DialogButton.NEUTRAL) {
                    // The step is changed before the redraw, so showCurrentStep always sees the
                    // new value.
                    tutorialDialog.currentStep--
                    tutorialDialog.showCurrentStep()
                } else if (which == DialogButton.POSITIVE) {
                    tutorialDialog.currentStep++
                    tutorialDialog.showCurrentStep()
                }
            }
        }
    }

    companion object {
        private fun quirkTarget(quirks: QuirkSet): Any? {
            val quirk: AeFpsRangeLegacyQuirk? = quirks.get(AeFpsRangeLegacyQuirk::class.java) as AeFpsRangeLegacyQuirk?
            return quirk?.a
        }

        /**
         * Kind 14 returns the AccountManager. Any other kind builds a cache sized at one seventh
         * of the app's heap limit, using the large-heap limit when largeHeap is set. For example,
         * a memory class of 256 gives 268,435,456 bytes and a size of 38,347,922.
         */
        private fun createTarget(context: Context, method: Int): Any? {
            when (method) {
                14 -> return AccountManager.get(context)
            }
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val largeHeap = context.applicationInfo.flags
            val memoryClass: Int =
                if ((largeHeap and ApplicationInfo.FLAG_LARGE_HEAP) != 0) am.largeMemoryClass else am.memoryClass
            // The multiplication is done in Long so large memory classes cannot overflow before
            // the division brings the value back into Int range.
            val size = 1024 * 1024 * memoryClass.toLong()
            val cache = com.squareup.picasso.o_2((size / 7).toInt())
            return cache
        }

        private fun createDefaultTarget(method: Int): Any? {
            when (method) {
                15 -> return null
                21 -> {
                    val quirk = DeviceQuirks.quirks.get(ExtraCroppingQuirk::class.java) as ExtraCroppingQuirk?
                    return quirk
                }
            }
            // The zero capacity hint still gives a usable deque that grows on demand. This is the
            // pool shape that release() expects as its target.
            return ArrayDeque<Any?>(0)
        }
    }
}
