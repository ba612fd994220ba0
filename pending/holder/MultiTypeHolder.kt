/*
 * Holds a single untyped delegate and an integer type, and each interface method casts that
 * delegate to the one class it needs. Callers must only use the methods that match the delegate
 * they supplied, because any other method fails at its cast. Each constructor picks the type and
 * either stores the caller's object or builds one: a cached thread pool, a JSON object with a
 * platform entry, a loader cache, a looked-up quirk, or a mutable config set up for stream
 * sharing. Apart from the constructors, only toString reads the type.
 */
package holder

import app.ui.actions.ActionProvider
import android.content.Context
import android.content.res.AssetManager
import android.os.BadParcelableException
import android.os.Bundle
import android.os.NetworkOnMainThreadException
import android.os.Parcel
import android.os.RemoteException
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.util.Pair
import android.util.Rational
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.camera.core.impl.U0_2
import androidx.camera.core.impl.U_2
import androidx.camera.core.impl.V0_2
import androidx.camera.core.impl.X0_2
import androidx.camera.core.impl.n0
import androidx.camera.core.impl.o0
import androidx.camera.core.impl.t0_2
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk
import androidx.compose.animation.core.D_2
import androidx.compose.ui.graphics.F_2
import androidx.compose.ui.graphics.I_2
import androidx.compose.ui.graphics.O_2
import androidx.recyclerview.widget.g0_2
import bus.EventDispatcher
import camera.CaptureUseCase
import camera.SurfaceRequestHandler
import camera.SurfaceRequestInfo
import com.braintreepayments.api.V_2
import com.braintreepayments.api.n1_2
import com.braintreepayments.api.u0_2
import com.mitevel.mitevel.API.Models.Courses.CourseTag
import com.mitevel.mitevel.API.Models.Courses.CoursesTaggedToResponse
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.k_2
import com.google.android.gms.internal.measurement.S_2
import com.google.android.gms.internal.measurement.a1_2
import com.google.android.gms.internal.measurement.b0_2
import com.google.android.gms.internal.measurement.f0_2
import com.google.android.gms.tasks.TaskCompletionSource
import compat.ContextHelper
import concurrent.ConfigHolder
import concurrent.FutureCompleter
import encoding.DataEncoder
import encoding.EncodeOptions
import events.CourseTagsEvent
import experiments.AbTestRepository
import futures.ChainedFuture
import futures.ResultCallback
import io.filepicker.Filepicker
import io.filepicker.models.GoogleDriveNode
import io.filepicker.models.Node
import app.filepicker.ui.PickerListener
import loaders.AssetFetcherSource
import loaders.AssetLoader
import loaders.Loader
import loaders.LoaderCache
import loaders.LoaderRegistry
import loaders.PillsAnimationState
import logging.LogUtil
import measurement.MeasurementListener
import org.json.JSONException
import org.json.JSONObject
import payments.PaymentRequestState
import picker.NodeListFragment
import picker.NodeNavigator
import pool.ArrayBufferPool
import prefs.PickerPrefs
import preview.CameraPreviewView
import preview.PreviewSurface
import preview.StreamStateObserver
import preview.SurfaceViewPreview
import preview.TextureViewPreview
import app.core.providers.ValueProvider
import quirks.QuirkSet
import requests.WalletRequest
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import sharing.StreamSharingCase
import sharing.StreamSharingConfig
import targets.TargetOptions
import tasks.DeferredAction
import threading.ThreadUtil
import threads.BackendThreadFactory
import tracking.TrackerState
import unit.LayoutDir
import unit.ScreenDensity
import views.ViewHelper
import wallet.ParcelWriter
import wallet.WalletClient
import wallet.WalletResultCallback
import wallet.WalletService
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.ArrayList
import java.util.Collections
import java.util.UUID
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicReference

/**
 * Implements many unrelated interfaces so one instance can be registered as whichever callback its
 * delegate serves; nothing here checks that the delegate fits the interface whose method is being
 * called.
 */
class MultiTypeHolder :
    ActivityCallback, Callback<Any?>, ActionProvider, ConfigHolder, k_2, PickerListener, U0_2,
    io.github.inflationx.viewpump.a_2, ValueProvider, PillsAnimationState,
    AssetFetcherSource, DataEncoder, ResultCallback, androidx.compose.animation.core.u_2, O_2, SurfaceRequestHandler, AbTestRepository,
    n1_2, u0_2 {

    // Selects the behaviour of the shared members (e.g. 27 = JSON metadata)
    @JvmField
    val type: Int

    /**
     * Mutable and untyped: every method casts it. Assigning an object of another class later
     * breaks whichever methods relied on the earlier one.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * Wraps [delegate] with the given [type].
     */
    constructor(delegate: Any?, type: Int) {
        this.type = type
        this.delegate = delegate
    }

    /**
     * Forwards view creation to the given [LayoutInflater.Factory2].
     */
    constructor(delegate: LayoutInflater.Factory2) {
        // Type 12 pairs with onCreateView, which casts the delegate back to Factory2 and forwards
        // every argument unchanged.
        this.type = 12
        this.delegate = delegate
    }

    /**
     * Backs this holder with an unbounded cached thread pool using [threadFactory].
     */
    constructor(threadFactory: BackendThreadFactory) {
        // With zero core threads and a SynchronousQueue, each task goes straight to an idle thread
        // or to a newly created one. Because the maximum is Int.MAX_VALUE, tasks are never queued,
        // and threads idle for 60 seconds exit, so an unused pool shrinks to no threads.
        this.type = 14
        this.delegate = ThreadPoolExecutor(
            0,
            Int.MAX_VALUE,
            60L,
            TimeUnit.SECONDS,
            SynchronousQueue(),
            threadFactory
        )
    }

    /**
     * Sets only the [type]; [delegate] stays null.
     */
    constructor(type: Int, flag: Boolean) {
        // The flag is ignored and delegate stays null, so it must be assigned through the field
        // before calling any method that casts it.
        this.type = type
    }

    /**
     * If [type] == 27 this will set [delegate] to [JSONObject] otherwise set to a [LoaderCache]
     */
    constructor(type: Int) {
        this.type = type
        if (type == 27) {
            val json = JSONObject()
            delegate = json
            try {
                // Written before setSessionId, setIntegration or addVersion can run, so the JSON
                // text from toString for type 27 always contains this platform entry; a non-null
                // string key and value give put nothing to reject.
                json.put("platform", "android")
            } catch (exception: JSONException) {
            }
        } else {
            // Every type other than 27 gets this cache, including types that no method here uses
            // it for.
            delegate = LoaderCache(500L)
        }
    }

    /**
     * Holds the [IncorrectJpegMetadataQuirk] of the given quirks, if any.
     */
    constructor(quirks: QuirkSet) {
        this.type = 8
        this.delegate = quirks.get(IncorrectJpegMetadataQuirk::class.java)
    }

    /**
     * Configures the given mutable config for stream sharing.
     */
    constructor(config: o0) {
        this.type = 10
        this.delegate = config
        var targetName: Any? = null
        var targetClass: Any? = null
        try {
            // An IllegalArgumentException from this call leaves targetClass null, which the check
            // below accepts as if no class were set.
            targetClass = config.c(TargetOptions.TARGET_CLASS)
        } catch (e: IllegalArgumentException) {
        }
        // A stored value that is not a Class throws ClassCastException here, before the config is
        // changed.
        val c2 = targetClass as Class<*>?

        // Perform type check
        if (c2 != null && c2 != StreamSharingCase::class.java)
            // Only null or StreamSharingCase passes. A config already aimed at another class
            // throws here, before either write below, so that config is left unchanged.
            throw IllegalArgumentException("Invalid target class configuration for " + this + ": " + c2)

        // Set the capture type
        (this.delegate as o0).p(V0_2.K0, X0_2.STREAM_SHARING)

        // Set the target class for the capture configuration
        val c3 = this.delegate as o0
        // Written unconditionally, so a config that had no target class ends up with
        // StreamSharingCase as well.
        c3.p(TargetOptions.TARGET_CLASS, StreamSharingCase::class.java)

        // Check if target name is set, otherwise generate a unique name
        try {
            // Same pattern as the class lookup: an IllegalArgumentException counts as no name.
            targetName = c3.c(TargetOptions.TARGET_NAME)
        } catch (e: IllegalArgumentException) {
        }

        // A name the caller already set is kept. Otherwise the name becomes
        // "sharing.StreamSharingCase-" followed by a random UUID, so two configs built without
        // names never share one.
        if (targetName == null) {
            c3.p(
                TargetOptions.TARGET_NAME, StreamSharingCase::class.java.canonicalName + "-" + UUID.randomUUID()
            )
        }
    }

    /**
     * The size, layout direction and density are all ignored; the result depends only on the
     * delegate.
     */
    override fun a(size: Long, direction: LayoutDir, density: ScreenDensity): I_2 {
        return F_2(delegate as androidx.compose.ui.graphics.g_2)
    }

    // Handles Callback implementation
    override fun onFailure(call: Call<Any?>, t: Throwable) {
    }

    // Handles ResultCallback implementation
    override fun onFailure(t: Throwable) {
        // A TimeoutException fails the completer, while any other error completes it with an empty
        // list. Callers therefore see a timeout as an error but every other failure as "no
        // results".
        val isTimeout = t is TimeoutException
        val completer = delegate as FutureCompleter
        if (isTimeout) {
            completer.setException(t)
        } else {
            completer.set(Collections.emptyList<Any>())
        }
    }

    // Handles view creation by delegating to the wrapped factory
    override fun onCreateView(view: View?, name: String, context: Context, attrs: AttributeSet?): View? {
        return (delegate as LayoutInflater.Factory2).onCreateView(view, name, context, attrs)
    }

    // Handles SurfaceRequestHandler implementation
    override fun onSurfaceRequested(request: SurfaceRequestInfo) {
        // Requests must be handled on the main thread
        if (!ThreadUtil.isMainThread()) {
            // Off the main thread, the request is handed to the main executor of the view's
            // context and the method returns, so none of the steps below run on a background
            // thread.
            ContextHelper.mainExecutor((delegate as CameraPreviewView).context).execute(U_2(5, this, request))
            return
        }
        LogUtil.log(3, "PreviewView")
        val camera = request.camera
        (delegate as CameraPreviewView).cameraInfo = camera.m()
        val rectHolder = (delegate as CameraPreviewView).sensorRectHolder
        val rect = camera.f().f()
        // android.util.Rational reduces its fraction, so a 4000 by 3000 rect is stored as 4/3.
        rectHolder.aspectRatio = Rational(rect.width(), rect.height())
        synchronized(rectHolder) {
            rectHolder.sensorRect = rect
        }
        // The listener is registered with the main executor so its callbacks land on the UI
        // thread, like the rest of this method.
        request.setTransformationListener(
            ContextHelper.mainExecutor((delegate as CameraPreviewView).context),
            DeferredAction(this, camera, request, 10)
        )
        val previewView = delegate as CameraPreviewView
        val current = previewView.implementation
        val mode = previewView.mode
        // Replace the implementation unless a surface view one can be reused
        if (current !is SurfaceViewPreview || CameraPreviewView.shouldUseTextureView(request, mode)) {
            // The current SurfaceViewPreview is reused only when no texture view is required. A
            // null or TextureViewPreview implementation, or a request that needs a texture view,
            // always gets a fresh instance, even when a TextureViewPreview is already installed.
            val implementation: PreviewSurface
            if (CameraPreviewView.shouldUseTextureView(request, previewView.mode)) {
                val texturePreview = TextureViewPreview(previewView, previewView.transform)
                implementation = texturePreview
                texturePreview.textureDetached = false
                texturePreview.nextFrameCompleter = AtomicReference()
            } else {
                implementation = SurfaceViewPreview(previewView, previewView.transform)
            }
            // Installed before the observer below reads previewView.implementation, so the
            // observer is tied to the new implementation and not the one it replaced.
            previewView.implementation = implementation
        }
        val observer = StreamStateObserver(camera.m(), previewView.streamState, previewView.implementation)
        (delegate as CameraPreviewView).activeObserver.set(observer)
        camera.e().q(ContextHelper.mainExecutor((delegate as CameraPreviewView).context), observer)
        (delegate as CameraPreviewView).implementation.onSurfaceRequested(request, DeferredAction(this, observer, camera, 11))
        // Added only when it is not already a child, so repeated surface requests do not attempt
        // to add it a second time (addView throws for a view that already has a parent).
        if (previewView.indexOfChild(previewView.overlayView) == -1) {
            previewView.addView(previewView.overlayView)
        }
    }

    // Sends the wallet request to the remote service
    override fun A(client: Any?, completion: Any?) {
        // Expects a WalletClient, a TaskCompletionSource and a WalletRequest delegate; any other
        // class throws ClassCastException before anything is sent.
        val walletClient = client as WalletClient
        val source = completion as TaskCompletionSource<*>
        val request = delegate as WalletRequest
        val bundle = walletClient.createExtras()
        bundle.putBoolean("com.google.android.gms.wallet.EXTRA_USING_AUTO_RESOLVABLE_RESULT", true)
        // Passed to the remote side as a binder, so the result comes back through this callback to
        // the completion source rather than through transact.
        val callback = WalletResultCallback(source, 1)
        try {
            val service = walletClient.getService() as WalletService
            val parcel = Parcel.obtain()
            // The token, request, bundle and callback binder are written in a fixed order that the
            // receiving side reads in; reordering these writes would corrupt the call.
            parcel.writeInterfaceToken("com.google.android.gms.wallet.internal.IOwService")
            ParcelWriter.writeValue(parcel, request)
            ParcelWriter.writeValue(parcel, bundle)
            parcel.writeStrongBinder(callback)
            try {
                // A null reply parcel and flag 1 (FLAG_ONEWAY) make transact return without
                // waiting, so the result can only arrive through the callback.
                service.binder.transact(19, parcel, null, 1)
            } finally {
                // Recycled in finally so the parcel goes back to the pool whether or not transact
                // throws.
                parcel.recycle()
            }
        } catch (e: RemoteException) {
            val status = Status.h
            val emptyExtras = Bundle.EMPTY
            // On a RemoteException the callback is invoked locally with Status.h and no result, so
            // the completion source is still settled.
            callback.onResult(status, null)
        }
    }

    // Handles ConfigHolder implementation
    override fun attachCompleter(callback: FutureCompleter): Any {
        val future = delegate as ChainedFuture
        // The condition passed is true only while no completer is attached, which is checked
        // before the assignment below overwrites anything.
        a1_2.p("The result can only set once!", future.completer == null)
        future.completer = callback
        // The returned label embeds the future's own toString, as "FutureChain[" + future + "]".
        return "FutureChain[$future]"
    }

    // Handles ValueProvider implementation; falls back to key 16
    override fun entryFor(resId: Int): IndexedEntry? {
        // Example: entryFor(7) with no key 7 returns the entry at key 16, while a present key 7 is
        // returned directly; if key 16 is missing too, the result is null.
        return (delegate as SparseArray<IndexedEntry>).get(resId).takeUnless {
            it == null
        } ?: (delegate as SparseArray<IndexedEntry>).get(16)
    }

    /**
     * Both arguments are forwarded unchanged, together with the client and callback held in the
     * shared payment state, so a null profile or error reaches that call exactly as given.
     */
    override fun m(profileJson: JSONObject?, error: Exception?) {
        val state = delegate as PaymentRequestState
        com.braintreepayments.api.G_2.a(
            state.client as com.braintreepayments.api.G_2,
            profileJson,
            error,
            state.callback as V_2
        )
    }

    // Handles PickerListener implementation
    override fun onNodeClicked(n: Node) {
        // Directories route to the activity, which must implement NodeNavigator: gallery nodes
        // open the gallery with the "multiple" preference (false if unset), camera nodes open the
        // camera, and all others are opened. Google Drive nodes whose driveType is exactly
        // "GOOGLE_DRIVE" only show a toast and are never picked. Every other node is picked.
        val fragment = delegate as NodeListFragment

        // If node is a directory
        if (n.isDir) {
            val defaultIndex = NodeListFragment.defaultIndex

            // If node is gallery, pick media
            if (n.isGallery()) {
                (fragment.activity as NodeNavigator).showGallery(
                    PickerPrefs.from(fragment.activity).preferences.getBoolean(
                        "multiple",
                        false
                    )
                )
            }

            // If node is a camera, handle camera
            else if (n.isCamera()) {
                (fragment.activity as NodeNavigator).showCamera()
            }

            // Else, open the node
            else {
                (fragment.activity as NodeNavigator).openNode(n)
            }
        }

        // If node is a Google Drive node
        else if (n is GoogleDriveNode) {
            // If node is of the Google Drive type
            if (n.driveType == "GOOGLE_DRIVE") {
                val exportFormats = Filepicker.u

                // Notify the user that this format is not available
                Toast.makeText(
                    fragment.activity,
                    "Export formats not Available",
                    0
                ).show()
            }

            // Else, pick the file
            else {
                // Drive nodes of any other drive type are picked like ordinary files.
                NodeListFragment.pickNode(fragment, n)
            }
        }

        // Else, pick the file
        else {
            NodeListFragment.pickNode(fragment, n)
        }
    }

    // Registers the listener once and forwards it to the measurement service
    fun registerListener(listener: MeasurementListener) {
        val measurement = delegate as f0_2
        val listeners = measurement.e
        // The scan and the add run under the list's lock, so a listener already paired in the list
        // returns at once without a second wrapper. The non-local return releases the lock.
        val wrapper = synchronized(listeners) {
            for (i in 0 until measurement.e.size) {
                if (listener == (measurement.e[i] as Pair<*, *>).first) {
                    return
                }
            }
            b0_2(listener).also { measurement.e.add(Pair(listener, it)) }
        }
        // When h is set and the call succeeds, the method ends here. If h is null, or the call
        // throws any of the listed exceptions, control falls through and the wrapper is handed to
        // measurement.b instead.
        if (measurement.h != null) {
            try {
                measurement.h.registerOnMeasurementEventListener(wrapper)
                return
            } catch (e: RemoteException) {
            } catch (e: BadParcelableException) {
            } catch (e: IllegalArgumentException) {
            } catch (e: IllegalStateException) {
            } catch (e: NetworkOnMainThreadException) {
            } catch (e: NullPointerException) {
            } catch (e: SecurityException) {
            } catch (e: UnsupportedOperationException) {
            }
        }
        measurement.b(S_2(measurement, wrapper, 3))
    }

    // Re-applies the current value if it differs from the one held back
    fun applyPendingValue() {
        val useCase = delegate as CaptureUseCase
        synchronized(useCase.lockedValue) {
            // getAndSet(null) clears the held value under the lock, so each stored value triggers
            // at most one apply. Example: held 3 and current 2 leads to applyCurrentValue; held 2
            // and current 2, or nothing held, does nothing.
            val pending = useCase.lockedValue.getAndSet(null) as Int?
            if (pending != null && pending != useCase.currentValue()) {
                useCase.applyCurrentValue()
            }
        }
    }

    fun shouldLogDebug(): Boolean {
        val state = delegate as TrackerState
        // True only when the identifier is null or empty and the logger's tag is loggable at
        // DEBUG. Any non-empty identifier gives false whatever the log level.
        if (TextUtils.isEmpty(state.identifier)) {
            val logger = state.logger
            // Runs before getTag, so an uninitialized logger is handled by checkInitialized before
            // its tag is read.
            TrackerState.checkInitialized(logger)
            if (Log.isLoggable(logger.getTag(), Log.DEBUG)) {
                return true
            }
        }
        return false
    }

    override fun build(registry: LoaderRegistry): Loader {
        // The registry is ignored; the loader receives the AssetManager delegate and this holder
        // itself.
        return AssetLoader(0, delegate as AssetManager, this)
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        // Acts only when response.a.e equals 200; any other response, and every failure, leaves
        // the event unposted.
        if (response.a.e == 200) {
            val alreadyTaggedIds = (response.b as CoursesTaggedToResponse).getAlreadyTaggedIds()
            val event = delegate as CourseTagsEvent
            val tagGroups = event.tagGroups
            for (tag in tagGroups as List<CourseTag>) {
                // Example: with already-tagged ids [5, 9], the tag for course 5 gets status 2,
                // while the tag for course 7 keeps its old status; the same rule runs again for
                // the ungrouped tags.
                if (alreadyTaggedIds.contains(tag.getCourseId())) {
                    tag.setStatus(2)
                }
            }
            event.tagGroups = tagGroups
            val ungroupedTags = event.ungroupedTags
            for (tag in ungroupedTags as List<CourseTag>) {
                if (alreadyTaggedIds.contains(tag.getCourseId())) {
                    tag.setStatus(2)
                }
            }
            event.ungroupedTags = ungroupedTags
            // Posted only after both lists are updated, so subscribers see every matching status
            // already set to 2.
            EventDispatcher.getDefault().post(event)
        }
    }

    /**
     * Requires the type 27 constructor; calling again replaces the previous sessionId, because put
     * overwrites an existing key.
     */
    fun setSessionId(sessionId: String) {
        try {
            (delegate as JSONObject).put("sessionId", sessionId)
        } catch (e: JSONException) {
            // No expected exceptions
        }
    }

    /**
     * Same rule as setSessionId: the last integration set wins.
     */
    fun setIntegration(integration: String) {
        try {
            (delegate as JSONObject).put("integration", integration)
        } catch (e: JSONException) {
            // No expected exceptions
        }
    }

    /**
     * Stores a fixed version string under "version"; repeated calls just rewrite the same value.
     */
    fun addVersion() {
        try {
            (delegate as JSONObject).put("version", "4.45.0")
        } catch (e: JSONException) {
            // No expected exceptions
        }
    }

    override fun c(paymentMethodNonce: String?, error: Exception?) {
        val state = delegate as PaymentRequestState
        if (paymentMethodNonce != null) {
            var paymentContextId: String? = null
            try {
                // Example:
                // {"data":{"createVenmoPaymentContext":{"venmoPaymentContext":{"id":"abc"}}}}
                // yields "abc". Malformed JSON or a missing level leaves the id null.
                paymentContextId = JSONObject(paymentMethodNonce).getJSONObject("data")
                    .getJSONObject("createVenmoPaymentContext")
                    .getJSONObject("venmoPaymentContext").getString("id")
            } catch (e: JSONException) {
            }
            // A null or empty id is reported as an error rather than delivered, and the early
            // return keeps delivery to one call per response.
            if (TextUtils.isEmpty(paymentContextId)) {
                state.deliver(
                    null,
                    com.braintreepayments.api.A_2(
                        "Failed to fetch a Venmo paymentContextId while constructing the requestURL.",
                        null
                    )
                )
                return
            }
            state.deliver(paymentContextId, null)
        } else {
            // A null nonce forwards the given error as is, even when that error is itself null.
            state.deliver(null, error)
        }
    }

    /**
     * Copies the list into a new ArrayList so later changes to the caller's list do not reach the
     * completed result; a result that is not a List throws at the cast.
     */
    override fun onSuccess(result: Any?) {
        (delegate as FutureCompleter).set(ArrayList(result as List<*>))
    }

    override fun createPrimaryHelper(): ViewHelper {
        // Both helper factories wrap the same delegate and differ only in the second argument, 2
        // here and 3 below.
        return actions.LayoutHelper(delegate as g0_2, 2)
    }

    override fun createSecondaryHelper(): ViewHelper {
        return actions.LayoutHelper(delegate as g0_2, 3)
    }

    // Copies the stream into the file using a pooled buffer
    override fun encode(data: Any, file: File, options: EncodeOptions): Boolean {
        val inputStream = data as InputStream
        // Borrowed from the pool with a 65536 size and handed back in finally on every path.
        val buffer = (delegate as ArrayBufferPool)
            .get(ByteArray::class.java, 65536) as ByteArray
        var fileOutputStream: OutputStream? = null

        return try {
            fileOutputStream = FileOutputStream(file)
            var read: Int
            while (true) {
                // Only the bytes actually read are written, so the last chunk is not padded: a
                // 100000-byte stream writes 65536 bytes, then 34464.
                read = inputStream.read(buffer)
                if (read == -1) {
                    break
                }
                fileOutputStream.write(buffer, 0, read)
            }
            // Closing inside the try lets a close failure return false; the second close in
            // finally is then a no-op on an already closed stream.
            fileOutputStream.close()
            true
        } catch (e: IOException) {
            Log.isLoggable("StreamEncoder", Log.DEBUG)
            false
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close()
                } catch (e: IOException) {
                    // ignored
                }
            }
            (delegate as ArrayBufferPool).put(buffer)
        }
    }

    /**
     * Built only from the asset manager and path passed in; the delegate is not used.
     */
    override fun buildFetcher(am: AssetManager, p: String): com.bumptech.glide.load.data.e_2 {
        return com.bumptech.glide.load.data.k_2(am, p, 0)
    }

    override fun d(): n0 {
        // Returns the type 10 config itself, with the stream-sharing options the constructor wrote
        // into it.
        return delegate as o0
    }

    override fun g(): V0_2 {
        // Wraps a value derived from the same config, so options changed on that config before
        // this call are reflected in it.
        return StreamSharingConfig(t0_2.i(delegate as o0))
    }

    override fun get(i: Int): D_2 {
        // The index is ignored; every index returns the same delegate.
        return delegate as D_2
    }

    override fun toString(): String {
        return when (type) {
            // For a fresh type 27 holder after setSessionId("s1"), this gives text such as
            // {"platform":"android","sessionId":"s1"}.
            27 -> (delegate as JSONObject).toString()
            else -> super.toString()
        }
    }
}
