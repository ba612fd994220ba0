/*
 * Runs whichever of many unrelated callback interfaces the caller invokes, and each method
 * branches on the integer kind and casts the captured first and second values to the types that
 * branch needs. The branches cover several areas: loading batches of persisted events with their
 * metadata, building camera capture and surface futures, drop-in payment steps, loading
 * configuration through a timestamp-checked preference cache, mapping sign-in failures to
 * credential errors, and starting metadata reporting behind crash guards. The instance keeps no
 * mutable state of its own. Branches change only the objects passed in, except for the
 * process-wide started flag on MetadataReporter. Callers must pair each kind with the method that
 * branch expects, or the casts throw ClassCastException.
 */
package app.callback

import analytics.CrashReporter
import android.content.Context
import android.content.SharedPreferences
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.CancellationSignal
import android.os.SystemClock
import android.os.Trace
import android.text.TextUtils
import android.view.Surface
import androidx.camera.core.impl.H0_2
import androidx.camera.core.impl.i0_2
import androidx.camera.core.impl.j0_2
import androidx.camera.core.impl.q0_2
import androidx.viewpager2.widget.ViewPager2
import auth.Authorization
import beginsignin.BeginSignInController
import beginsignin.BeginSignInErrorDelivery
import callbacks.AuthorizedCallback
import callbacks.CancellationHelper
import cameracore.CameraRuntime
import cameracore.CameraSurfaceRequest
import cameracore.ForwardingImageReader
import cameracore.InitTask
import cameracore.TransformInfo
import cameracore.TransformInfoListener
import capture.CaptureController
import capture.CaptureStage
import cards.CardType
import com.braintreepayments.api.C_2
import com.braintreepayments.api.DropInActivity
import com.braintreepayments.api.E_2
import com.braintreepayments.api.L_2
import com.braintreepayments.api.N_2
import com.braintreepayments.api.O_2
import com.braintreepayments.api.P_2
import com.braintreepayments.api.Q0_2
import com.braintreepayments.api.V_2
import com.braintreepayments.api.W_2
import com.braintreepayments.api.b0_2
import com.braintreepayments.api.e0_2
import com.braintreepayments.api.g0_2
import com.braintreepayments.api.h0_2
import com.braintreepayments.api.l_2
import com.braintreepayments.api.r_2
import com.braintreepayments.api.s_2
import com.braintreepayments.api.u_2
import com.braintreepayments.api.v_2
import com.braintreepayments.api.x0_2
import com.braintreepayments.api.x_2
import com.mitevel.mitevel.Activities.QA.PaymentErrorListener
import com.google.android.gms.internal.measurement.e1_2
import com.google.android.gms.tasks.OnFailureListener
import completers.Completer
import completers.Resolver
import components.Component
import components.ComponentContainer
import components.ComponentFactory
import app.filepicker.concurrent.ListenableFuture
import dropin.PaymentFlowClient
import errors.CanceledCredentialError
import errors.CodedCredentialError
import errors.CredentialError
import events.Event
import events.EventConsumer
import executors.CameraXExecutors
import files.FileReadyListener
import filetasks.TaskSource
import filetasks.WorkerTask
import futures.AsyncFunction
import futures.CallbackListener
import futures.FailedFuture
import futures.FutureChain
import futures.Futures
import health.DropReason
import http.HttpClientWrapper
import imagecapture.CaptureNode
import imagecapture.CompleterCallback
import imagecapture.RemoveCallbackTask
import imagecapture.TakePictureRequest
import loaders.LoaderCallback
import navigation.BackHandlerCallback
import pager.PagerHeightAdjuster
import pagination.PageList
import pending.PendingEntry
import persistence.CriticalSection
import persistence.EventMetadata
import persistence.EventStore
import persistence.PersistedEvent
import playservices.StatusCodes
import preview.TextureViewImplementation
import priority.Priority
import processing.Checks
import processing.OutputFormat
import runtime.Logger
import runtime.MetadataReporter
import sdk.SdkRuntime
import sdk.UserSettings
import settings.AppSettings
import shared.CallbackAdapter
import shared.Strings
import shield.CrashShield
import signinintent.SignInIntentController
import signinintent.SignInIntentErrorDelivery
import storage.DatabaseFunction
import metrics.TransportContext
import util.AppIdTask
import util.ListHelper
import video.StreamUpdateCallback
import wrappers.KindedFunction
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import org.json.JSONException

/**
 * Shared callback implementation; [kind] selects which behaviour each callback method runs.
 */
class MultiCallback(
    val kind: Int, val first: Any?, val second: Any?
) : ComponentFactory, Resolver, i0_2, OnFailureListener, DatabaseFunction, CriticalSection, TransformInfoListener,
    AsyncFunction, EventConsumer, FileReadyListener, P_2, l_2, Q0_2 {

    /**
     * Swaps the first two arguments, so the name string is stored in first. For example,
     * MultiCallback("tag", 5, x) gives kind 5 and first "tag". The create, startIfEnabled and kind
     * 26 branches read first as a String.
     */
    constructor(name: String, kind: Int, second: Any?) : this(kind, name, second)

    /**
     * Returns one batch of at most loadBatchSize events. It fills the batch from the context's own
     * priority first, then from the other priorities in enum order, and finally adds each event's
     * metadata rows to the event.
     */
    override fun applyToDatabase(input: Any?): Any? {
        val database = input as SQLiteDatabase
        val store = first as EventStore
        val config = store.config
        val batchSize = config.loadBatchSize
        val transportContext = second as TransportContext
        val events = store.loadEvents(database, transportContext, batchSize)

        // Fill the rest of the batch with events of the other priorities
        for (priority in Priority.values()) {
            // The context's own priority was already loaded above, so it is skipped here to avoid
            // loading those events twice.
            if (priority != transportContext.priority) {
                // The remaining space is recomputed on each pass. For example, with a batch size
                // of 200 and 150 events already loaded, the next priority may add up to 50. If it
                // fills all 50, remaining becomes 0 and the loop stops.
                val remaining = config.loadBatchSize - events.size
                if (remaining <= 0) {
                    break
                }
                events.addAll(store.loadEvents(database, transportContext.withPriority(priority), remaining))
            }
        }

        // Groups the metadata rows under their event id, so a single query can serve every event
        // in the batch.
        val metadataByEventId = HashMap<Long, MutableSet<EventMetadata>>()
        // Builds a clause such as "event_id IN (3,7,9)" from the ids of the loaded events.
        val selection = StringBuilder("event_id IN (")
        var i = 0
        while (i < events.size) {
            selection.append(events[i].id)
            // Adds a comma only between ids, so the list never ends with a separator.
            if (i < events.size - 1) {
                selection.append(',')
            }
            i++
        }
        selection.append(')')

        val cursor: Cursor = database.query(
            "event_metadata",
            arrayOf("event_id", "name", "value"),
            selection.toString(),
            null,
            null,
            null,
            null
        )
        // The finally block closes the cursor even when reading a row throws.
        try {
            while (cursor.moveToNext()) {
                val eventId = cursor.getLong(0)
                // Creates the set for an event id the first time a row for that id appears.
                var metadata = metadataByEventId[eventId]
                if (metadata == null) {
                    metadata = HashSet()
                    metadataByEventId[eventId] = metadata
                }
                metadata.add(EventMetadata(cursor.getString(1), cursor.getString(2)))
            }
        } finally {
            cursor.close()
        }

        // A list iterator lets each event be replaced in place, so the batch keeps its order and
        // its size.
        val iterator = events.listIterator()
        while (iterator.hasNext()) {
            val event = iterator.next()
            // Events that have no metadata rows are left exactly as loaded.
            if (!metadataByEventId.containsKey(event.id)) {
                continue
            }
            val builder = event.event.toBuilder()
            val eventId = event.id
            for (metadata in metadataByEventId[eventId]!!) {
                builder.addMetadata(metadata.key, metadata.value)
            }
            val withMetadata = builder.build()
            // Builds a new PersistedEvent with the same id and transport context, wrapping the
            // event that now carries the metadata.
            iterator.set(PersistedEvent(eventId, event.transportContext, withMetadata))
        }
        // Returns the same list that was filled and changed above.
        return events
    }

    /**
     * Builds a single take-picture request from the first capture config's JPEG quality and
     * rotation. It returns this request in an already-completed future, or a failed future when
     * the controller has no image pipeline.
     */
    override fun apply(input: Any?): ListenableFuture {
        val stage = first as CaptureStage
        val captureConfigs = second as ArrayList<*>

        // Reads only captureConfigs[0]. An empty list throws IndexOutOfBoundsException.
        val jpegQualityOptions = (captureConfigs[0] as androidx.camera.core.impl.P_2).b
        val jpegQualityOption = androidx.camera.core.impl.P_2.j
        // Keeps the default quality of 100 when the option lookup throws IllegalArgumentException.
        var jpegQualityValue: Any? = 100
        try {
            jpegQualityValue = jpegQualityOptions.c(jpegQualityOption)
        } catch (ignored: IllegalArgumentException) {
        }
        val jpegQuality = jpegQualityValue as Int

        val rotationOptions = (captureConfigs[0] as androidx.camera.core.impl.P_2).b
        val rotationOption = androidx.camera.core.impl.P_2.i
        // Keeps the default rotation of 0 when the option is missing.
        var rotationValue: Any? = 0
        try {
            rotationValue = rotationOptions.c(rotationOption)
        } catch (ignored: IllegalArgumentException) {
        }
        val rotation = rotationValue as Int

        val imagePipeline = ((stage.owner as KindedFunction).target as CaptureController).imagePipeline
        val future: ListenableFuture
        // Without a pipeline, no request is built. The caller receives the failure through the
        // future rather than as a thrown exception.
        if (imagePipeline != null) {
            val node = imagePipeline.c as CaptureNode
            future = Futures.immediateFuture(ListHelper.singletonList(TakePictureRequest(node, jpegQuality, rotation)))
        } else {
            val error = Exception("Failed to take picture: pipeline is not ready.")
            future = FailedFuture(error, 1)
        }
        return future
    }

    /**
     * When shouldVerify is true, the nonce goes to verification through activity.g. Otherwise the
     * nonce is wrapped in a result, and drop-in is completed with it.
     */
    override fun b(shouldVerify: Boolean) {
        val activity = first as DropInActivity
        val nonce = second as L_2
        if (shouldVerify) {
            activity.g.verifyPaymentMethod(activity, nonce, V_2(activity, 6))
        } else {
            val result = h0_2()
            result.a(nonce)
            activity.g.completeDropIn(activity, activity.f.q, W_2(activity, result, 1))
        }
    }

    /**
     * Sets the source and the file on the task before running its onReady hook, so the hook sees
     * both values. When no hook is set, nothing else happens.
     */
    override fun onFileReady(file: File) {
        val task = first as WorkerTask
        task.source = second as TaskSource?
        task.file = file
        val onReady = task.onReady
        onReady?.run()
    }

    /**
     * With kind 21, this hides the sheet and updates the optional back handler. With any other
     * kind, it resets the pager to wrap its content and removes the second page.
     */
    fun onCollapsed() {
        when (kind) {
            21 -> {
                val sheet = (first as s_2).c
                sheet.b.j(u_2.HIDDEN)
                // The back handler may be null. When it is present, f(false) runs before e().
                val backHandler = second as r_2?
                if (backHandler != null) {
                    val callback = backHandler.b as BackHandlerCallback
                    callback.f(false)
                    callback.e()
                }
            }

            else -> {
                // Removing index 1 requires the page list to hold at least two items, or removeAt
                // throws.
                val adjuster = first as PagerHeightAdjuster
                val pager = second as ViewPager2
                val layoutParams = pager.layoutParams
                // wrap content
                layoutParams.height = -2
                // Assigns the params back to the pager so the new height takes effect. Changing
                // the object alone does not apply it.
                pager.layoutParams = layoutParams
                val view = (adjuster.fragment as s_2).view
                view?.requestLayout()
                (adjuster.pages as PageList).items.removeAt(1)
                (adjuster.adapter as v_2).notifyDataSetChanged()
            }
        }
    }

    /**
     * Handles a configuration result, or an error, in one of three ways chosen by kind.
     */
    override fun e(configuration: N_2?, error: Exception?) {
        when (kind) {
            23 -> {
                // Reports a crash event to the analytics endpoint
                val client = first as x_2
                val authorization = second as Authorization
                // Builds a single "android.crash" event stamped with the current time, serializes
                // it with the client metadata, and posts it. If building the body throws
                // JSONException, the exception is swallowed and nothing is sent.
                val crashReporter = client.e
                val currentTimeMillis = System.currentTimeMillis()
                val metadata = com.braintreepayments.api.i0_2.i(client.a, configuration, client.c, client.b)
                val events = listOf(com.braintreepayments.api.f_2(currentTimeMillis, "android.crash", null))
                try {
                    val request = CrashReporter.buildRequestBody(authorization, events, metadata)
                    val httpClient = crashReporter.httpClient as HttpClientWrapper
                    val body = request.toString()
                    httpClient.post("https://api-m.paypal.com/v1/tracking/batch/events", body, null, authorization, E_2())
                } catch (ignored: JSONException) {
                }
            }

            // Maps each supported card name from the configuration to a CardType and drops names
            // it does not recognise. For example, ["Visa", "Foo", "UnionPay"] with configuration.i
            // false becomes [VISA].
            28 -> {
                val activity = (second as V_2).c
                if (configuration != null) {
                    val cardTypes = ArrayList<CardType>()
                    for (name in configuration.l as ArrayList<String>) {
                        val cardType: CardType? = when (name) {
                            "Maestro" -> CardType.MAESTRO
                            "American Express" -> CardType.AMEX
                            "UnionPay" -> CardType.UNIONPAY
                            "MasterCard" -> CardType.MASTERCARD
                            "JCB" -> CardType.JCB
                            "Visa" -> CardType.VISA
                            "Hiper" -> CardType.HIPER
                            "Discover" -> CardType.DISCOVER
                            "Hipercard" -> CardType.HIPERCARD
                            "Diners" -> CardType.DINERS_CLUB
                            else -> null
                        }
                        if (cardType != null) {
                            cardTypes.add(cardType)
                        }
                    }
                    // UnionPay is kept only when configuration.i is true.
                    if (!configuration.i) {
                        cardTypes.remove(CardType.UNIONPAY)
                    }
                    activity.e.f.j(cardTypes)
                } else if (error != null) {
                    activity.G(error)
                }
            }

            else -> {
                val client = first as PaymentFlowClient
                val callback = second as Q0_2
                // Reports false when there is no configuration. Otherwise it reports true only
                // when configuration.h is set and the drop-in request's c value is non-empty. For
                // example, h true with c equal to "" gives false.
                if (configuration == null) {
                    callback.b(false)
                } else {
                    val request = (client.dropInRequest as g0_2).b
                    val hasValue = request != null && !TextUtils.isEmpty(request.c)
                    callback.b(configuration.h && hasValue)
                }
            }
        }
    }

    /**
     * Receives an authorization, or an error, and continues the flow that the kind selects.
     */
    override fun f(authorization: Authorization?, error: com.braintreepayments.api.A_2?) {
        when (kind) {
            24 -> {
                // Loads the configuration, from the cache when it is still fresh
                val client = first as x_2
                val callback = second as P_2
                if (authorization != null) {
                    val loader = client.i
                    val configurationCallback = r_2(callback)
                    // For this authorization type, the configuration callback is called at once
                    // with an error built from authorization.d. No cache lookup or request is
                    // made.
                    if (authorization is x0_2) {
                        configurationCallback.a(null, com.braintreepayments.api.A_2(authorization.d, null))
                    } else {
                        // The configuration URL carries configVersion=3. The cache key is derived
                        // from this URL, so changing the parameter also changes which cached
                        // entries match.
                        val configUrl = Uri.parse(authorization.configurationUrl()).buildUpon()
                            .appendQueryParameter("configVersion", "3").build().toString()
                        // The configuration is cached under this key, and its save time is stored
                        // under the key followed by "_timestamp".
                        val cacheKey = E_2.a(authorization, configUrl)
                        val cache = loader.d as O_2
                        val currentTimeMillis = System.currentTimeMillis()
                        val timestampKey = Strings.concat(cacheKey, "_timestamp")
                        val store = cache.a
                        val cached: String?
                        if ((store.c as SharedPreferences).contains(timestampKey)) {
                            val preferences = store.c as SharedPreferences
                            // A cached entry is used only while its age is below O_2.c. For
                            // example, an entry saved at time T is read until T + O_2.c - 1 ms,
                            // and from T + O_2.c onward this branch yields null.
                            cached = if (currentTimeMillis - preferences.getLong(timestampKey, 0L) < O_2.c) {
                                preferences.getString(cacheKey, "")
                            } else {
                                null
                            }
                        } else {
                            cached = null
                        }
                        var configuration: N_2? = null
                        try {
                            // When parsing throws JSONException, configuration stays null. The
                            // loader then fetches the configuration over HTTP instead of using the
                            // cache.
                            configuration = N_2(cached)
                        } catch (ignored: JSONException) {
                        }
                        if (configuration != null) {
                            configurationCallback.a(configuration, null)
                        } else {
                            // The response callback receives the loader, the authorization, the
                            // URL and the configuration callback, so it can deliver the fetched
                            // configuration.
                            val responseCallback = LoaderCallback(loader, authorization, configUrl, configurationCallback, 7)
                            (loader.c as HttpClientWrapper).get(configUrl, null, authorization, 1, responseCallback)
                        }
                    }
                } else {
                    // Without an authorization, the error is forwarded to the callback with a null
                    // configuration.
                    callback.e(null, error)
                }
            }

            // With an authorization, the client runs an AuthorizedCallback that carries the name
            // from first. Without one, the error goes to activity.E.
            26 -> {
                val activity = second as DropInActivity
                if (authorization != null) {
                    val client = activity.g
                    val name = first as String
                    val task = AuthorizedCallback(activity, authorization, name, 15)
                    (client.braintreeClient as x_2).b(task)
                } else {
                    activity.E(error)
                }
            }

            else -> {
                // Dispatches an event only when both the authorization and the dispatcher are
                // present. The return then skips the error path.
                val request = first as com.braintreepayments.api.g_2
                if (authorization != null) {
                    val dispatcher = request.e as e0_2?
                    if (dispatcher != null) {
                        val sessionId = (request.c as x_2).c
                        val dropInRequest = second as g0_2
                        val event = b0_2(dropInRequest, authorization, sessionId)
                        dispatcher.d.a(event)
                        return
                    }
                }
                // Reached when the authorization or the dispatcher is missing. The error goes to
                // the listener only if both the error and the listener exist, so with a null error
                // nothing is reported.
                if (error != null) {
                    val listener = request.d as PaymentErrorListener?
                    listener?.onError(error)
                }
            }
        }
    }

    /**
     * Passes first to the g method of second. Kind 3 casts first as a ForwardingImageReader, and
     * every other kind casts it as e1_2.
     */
    override fun g(imageReader: j0_2) {
        when (kind) {
            3 -> {
                val reader = first as ForwardingImageReader
                (second as i0_2).g(reader)
            }

            else -> {
                val reader = first as e1_2
                (second as i0_2).g(reader)
            }
        }
    }

    /**
     * Opens a trace section named by first around the component factory call. The finally block
     * ends the section even when creation throws, so begin and end stay paired.
     */
    override fun create(container: ComponentContainer): Any? {
        val name = first as String
        val component = second as Component
        try {
            Trace.beginSection(name)
            return component.factory.create(container)
        } finally {
            Trace.endSection()
        }
    }

    /**
     * With kind 8, this deletes the listed event rows. With any other kind, it records
     * dropped-event counts. Both branches return null.
     */
    override fun execute(): Any? {
        when (kind) {
            8 -> {
                val store = (first as UploadSchedulerAccess).eventStore()
                val ids = second as Iterable<Long>
                // An empty id collection skips the delete entirely, so no statement is compiled.
                if (ids.iterator().hasNext()) {
                    val sql = "DELETE FROM events WHERE _id in " + EventStore.toIdList(ids)
                    store.database().compileStatement(sql).execute()
                }
            }

            else -> {
                // Each map entry holds a log source name and an Int count. The count is widened to
                // Long and recorded as dropped with a fixed reason.
                val scheduler = first as scheduling.UploadScheduler
                for ((key, value) in second as HashMap<*, *>) {
                    val count = (value as Int).toLong()
                    val reason = DropReason.INVALID_PAYLOD
                    (scheduler.healthStore as EventStore).recordDropped(count, reason, key as String)
                }
            }
        }
        return null
    }

    /**
     * Passes the event to first and then to second, in that order. If first throws, second never
     * sees the event.
     */
    override fun consume(event: Event) {
        (first as EventConsumer).consume(event)
        (second as EventConsumer).consume(event)
    }

    /**
     * Picks YUV output only when the camera supports YUV and the transform info has a camera
     * transform. Otherwise it uses the default format.
     */
    override fun onTransformInfo(info: TransformInfo) {
        val node = first as CaptureNode
        var format = OutputFormat.DEFAULT
        if ((second as CameraSurfaceRequest).camera.supportsYuv() && info.hasCameraTransform) {
            format = OutputFormat.YUV
        }
        val processor = node.surfaceProcessor
        // The processor must be initialized and this call must run on its GL thread before its
        // output format is read or changed.
        Checks.checkFlag(processor.initialized as AtomicBoolean, true)
        Checks.checkGlThread(processor.glThread as Thread)
        // Outputs are recreated only when the format actually changes, so repeated identical
        // transform info costs nothing.
        if ((processor.outputFormat as OutputFormat) != format) {
            processor.outputFormat = format
            processor.recreateOutputs(processor.outputSurfaces)
        }
    }

    /**
     * Each step is guarded by CrashShield. A throwable is passed to the shield for the class or
     * instance that raised it rather than propagating to the caller.
     */
    fun startIfEnabled() {
        if (!CrashShield.isCrashing(MetadataReporter::class.java)) {
            try {
                val appId = first as String
                val settings = second as AppSettings?
                val featureEnabled = settings != null && settings.featureEnabled
                var autoLoggingEnabled = false
                // Auto logging counts as disabled when the user settings are flagged as crashing,
                // or when initializing them throws.
                if (!CrashShield.isCrashing(UserSettings::class.java)) {
                    try {
                        UserSettings.INSTANCE.initialize()
                        autoLoggingEnabled = UserSettings.autoLogging.isEnabled()
                    } catch (t: Throwable) {
                        CrashShield.handleThrowable(t, UserSettings::class.java)
                    }
                }
                // Reporting starts only when the app settings enable the feature and auto logging
                // is enabled. A null settings object counts as disabled.
                if (featureEnabled && autoLoggingEnabled) {
                    val reporter = MetadataReporter.INSTANCE
                    if (CrashShield.isCrashing(reporter)) {
                        return
                    }
                    try {
                        // Start only once
                        if (MetadataReporter.started) {
                            return
                        }
                        // The flag is set before the task is queued. Later calls therefore return
                        // early even if the queued task has not run yet.
                        MetadataReporter.started = true
                        SdkRuntime.getExecutor().execute(AppIdTask(appId, 1))
                    } catch (t: Throwable) {
                        CrashShield.handleThrowable(t, reporter)
                    }
                }
            } catch (t: Throwable) {
                CrashShield.handleThrowable(t, MetadataReporter::class.java)
            }
        }
    }

    /**
     * Turns a one-tap failure into a CredentialError. With kind 6, the error goes to the
     * begin-sign-in controller. With any other kind, it goes to the sign-in-intent controller.
     */
    override fun onFailure(e: Exception) {
        when (kind) {
            6 -> {
                val controller = first as BeginSignInController
                // A status code found in interruptedCodes maps to GET_INTERRUPTED. Every other
                // failure maps to GET_NO_CREDENTIALS.
                val errorType: String = if (e is com.google.android.gms.common.api.e_2) {
                    if (StatusCodes.interruptedCodes.contains(e.statusCode)) "GET_INTERRUPTED" else "GET_NO_CREDENTIALS"
                } else {
                    "GET_NO_CREDENTIALS"
                }
                val message = "During begin sign in, failure response from one tap: " + e.message
                // GET_NO_CREDENTIALS becomes code 3, and GET_INTERRUPTED becomes code 0.
                val error: CredentialError = when (errorType) {
                    "GET_NO_CREDENTIALS" -> CodedCredentialError(3, message)
                    "GET_INTERRUPTED" -> CodedCredentialError(0, message)
                    "GET_CANCELED_TAG" -> CanceledCredentialError(message)
                    else -> CodedCredentialError(2, message)
                }
                val delivery = BeginSignInErrorDelivery(controller, error, 0)
                // The error is delivered only when CancellationHelper reports the signal as not
                // cancelled.
                if (!CancellationHelper.isCancelled(second as CancellationSignal?)) {
                    delivery.invoke()
                }
            }

            else -> {
                val controller = first as SignInIntentController
                val errorType: String = if (e is com.google.android.gms.common.api.e_2) {
                    // Uses the same mapping as the begin-sign-in branch. Only the message prefix
                    // and the delivery target differ.
                    if (StatusCodes.interruptedCodes.contains(e.statusCode)) "GET_INTERRUPTED" else "GET_NO_CREDENTIALS"
                } else {
                    "GET_NO_CREDENTIALS"
                }
                val message = "During get sign-in intent, failure response from one tap: " + e.message
                val error: CredentialError = when (errorType) {
                    "GET_NO_CREDENTIALS" -> CodedCredentialError(3, message)
                    "GET_INTERRUPTED" -> CodedCredentialError(0, message)
                    "GET_CANCELED_TAG" -> CanceledCredentialError(message)
                    else -> CodedCredentialError(2, message)
                }
                val delivery = SignInIntentErrorDelivery(controller, error, 0)
                // As above, delivery is skipped once the request has been cancelled.
                if (!CancellationHelper.isCancelled(second as CancellationSignal?)) {
                    delivery.invoke()
                }
            }
        }
    }

    /**
     * Connects the completer to an asynchronous operation chosen by kind, and returns a string
     * that labels that operation.
     */
    override fun attachCompleter(completer: Completer): Any? {
        return when (kind) {
            // The start time is taken before the init task is queued and passed to it, so the task
            // can measure time from this call.
            2 -> {
                val runtime = first as CameraRuntime
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val context = second as Context
                val executor = runtime.executor
                executor.execute(InitTask(runtime, context, executor, 1, completer, elapsedRealtime))
                "CameraX initInternal"
            }

            // Stores the completer in the shared reference. Whoever holds that reference completes
            // the future later. The label includes the request's hash code.
            4 -> {
                val request = first as CameraSurfaceRequest
                (second as AtomicReference<Any?>).set(completer)
                "SurfaceRequest-surface-recreation(" + request.hashCode() + ")"
            }

            // Tags the stream-update entry with the completer's hash. The cancelled flag is shared
            // by the callback and the removal task, and the removal task is registered before the
            // callback is added.
            15 -> {
                val hashCode = completer.hashCode()
                val config = second as H0_2
                ((config.b as androidx.camera.core.impl.O_2).g as q0_2).a
                    .put("androidx.camera.video.VideoCapture.streamUpdate", hashCode)
                val cancelled = AtomicBoolean(false)
                val callback = StreamUpdateCallback(cancelled, completer, config)
                completer.addCancellationListener(
                    RemoveCallbackTask(cancelled, config, callback, 6),
                    CameraXExecutors.directExecutor()
                )
                (config.b as androidx.camera.core.impl.O_2).b(callback)
                // For a completer hash of 0x1a2b, the label ends with "[0x1a2b]".
                String.format(
                    "%s[0x%x]", "androidx.camera.video.VideoCapture.streamUpdate",
                    completer.hashCode()
                )
            }

            // Holding the provider.a lock, this chains initialization onto provider.c and then
            // forwards the outcome to the completer through a listener on the direct executor.
            17 -> {
                val provider = first as androidx.camera.lifecycle.h_2
                val runtime = second as CameraRuntime
                synchronized(provider.a) {
                    val chain = FutureChain.from(provider.c)
                    val initFunction = KindedFunction(androidx.camera.lifecycle.g_2(runtime), 28)
                    val initialized = Futures.transformAsync(chain, initFunction, CameraXExecutors.directExecutor())
                    val callback = CallbackAdapter(completer, runtime, false, 20)
                    initialized.addListener(
                        CallbackListener(0, initialized, callback),
                        CameraXExecutors.directExecutor()
                    )
                }
                "ProcessCameraProvider-initializeCameraX"
            }

            // Stores the new value together with its completer. A pending value is replaced, and
            // its old completer is cancelled, so only the newest value remains pending.
            19 -> {
                val holder = first as C_2
                val pending = holder.c as PendingEntry?
                if (pending != null) {
                    // Cancel the completer of the value that is replaced
                    val previous = pending.completer as Completer
                    previous.setCancelled()
                }
                val value = second
                holder.c = PendingEntry(completer, value)
                "PendingValue $value"
            }

            else -> {
                // Gives the surface to the current surface request. The CompleterCallback passes
                // the outcome to this completer, and the label names both the request and the
                // surface.
                val implementation = first as TextureViewImplementation
                Logger.log(3, "TextureViewImpl")
                val request = implementation.surfaceRequest
                val executor = CameraXExecutors.directExecutor()
                val surfaceCallback = CompleterCallback(completer, 3)
                val surface = second as Surface
                request.provideSurface(surface, executor, surfaceCallback)
                "provideSurface[request=" + implementation.surfaceRequest + " surface=" + surface + "]"
            }
        }
    }
}
