/*
 * Packs up to three untyped arguments with a kind code, so one Runnable class can be posted to
 * executors for many unrelated jobs. Run switches on kind, and each private method casts owner,
 * other and bundle to the types its job needs. The argument order at the construction site must
 * therefore match that method. The jobs include task chaining, observer registration, HTTP
 * callback delivery, camera capture and focus/metering setup, video encoder and surface handling,
 * and login completion. Any kind not listed falls to removePendingRequest.
 */
package app.dispatch

import actions.BoundTask
import adapters.CompleterFuture
import adapters.ResultCompleter
import android.content.Context
import android.content.Intent
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.params.MeteringRectangle
import android.os.Bundle
import android.util.ArrayMap
import android.util.Rational
import android.view.Surface
import android.view.View
import android.view.ViewParent
import android.widget.ListView
import androidx.camera.core.impl.H0_2
import androidx.camera.core.impl.O_2
import androidx.camera.core.impl.R0_2
import androidx.camera.core.impl.l0_2
import androidx.camera.core.impl.o_2
import androidx.camera.core.impl.r0_2
import androidx.camera.video.internal.compat.quirk.StopCodecAfterSurfaceRemovalCrashMediaServerQuirk
import androidx.lifecycle.L_2
import androidx.lifecycle.MutableLiveData
import builders.SessionBuilderBase
import callbacks.ResolverAction
import callbacks.SurfaceReleaseListener
import camera.CancelledOperationException
import camera.ConfigStore2
import camera.StateNames
import camera2.AfRequestListener
import camera2.CameraControlCore
import camera2.CapturePipelineTask
import camera2.CaptureRequestInfo
import camera2.CropRegionProvider
import camera2.FocusMeteringController
import camera2.ScheduledTimeout
import camera2.StateOrdinals
import capture.CaptureState
import com.appsflyer.internal.AFa1uSDK
import com.appsflyer.internal.AFd1ySDK
import com.appsflyer.internal.AFi1bSDK
import com.appsflyer.internal.AFj1rSDK
import com.braze.events.FeedUpdatedEvent
import com.braze.ui.BrazeFeedFragment
import com.braze.ui.inappmessage.views.InAppMessageImmersiveBaseView
import com.facebook.login.F_2
import com.google.android.gms.internal.measurement.E4_2
import com.google.android.gms.internal.measurement.a1_2
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import concurrent.ListenableValue
import emoji.EmojiInitializer
import emoji.FontMetadataLoader
import emoji.LoaderCallback
import emoji.MetadataLoader
import encoding.CallbackRunnable
import encoding.EncoderCallback
import encoding.EncoderHandle
import encoding.EncoderTask
import encoding.ListenerRegistry
import encoding.SurfaceInputState
import encoding.VideoRecorderImpl
import executors.OrderedExecutor
import futurecallbacks.SessionReadyCallback
import futures.FailedFuture
import futures.FutureWrappers
import futures.ListenerRunnable
import app.common2.MultiHolder
import logging.LogWriter
import metering.FocusRequest
import quirks.QuirkRegistry
import resolvers.FutureFactory
import sdk.DeferredAction
import sdk.DialogErrorWrapper
import sdk.SdkException
import session.SessionCallbackForwarder
import taskutil.TaskContinuation
import app.state.CallableTask
import threads.ThreadChecks
import timing.TimeSource
import toggles.ToggleState
import tracking.PendingRequests
import video.CancellationCallback
import video.EncoderConfig
import video.RecorderCallback
import video.RecorderImpl
import video.SurfaceEntry
import app.callback2.PreviewViewHolder
import java.io.IOException
import java.util.Objects
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/**
 * Runs one of several deferred tasks; [kind] selects the task and
 * [owner], [other] and [bundle] hold its arguments.
 */
class DispatchRunnable(
    @JvmField val owner: Any?,
    @JvmField val other: Any?,
    @JvmField val bundle: Any?,
    @JvmField val kind: Int,
) : Runnable {

    /**
     * Reorders its arguments so the runnable lands in other and bundle stays in bundle. That makes
     * the runnable the branch that runByConfigFlag and runByToggleState run when their flag is
     * true.
     */
    constructor(owner: Any?, bundle: Any?, runnable: Runnable, kind: Int) : this(owner, runnable, bundle, kind)

    override fun run() {
        when (kind) {
            10 -> {
                continueCallableTask()
            }
            11 -> {
                swapLiveDataObserver()
            }
            22 -> {
                deliverFailure()
            }
            23 -> {
                addCaptureCallback()
            }
            25 -> {
                startFocusAndMetering()
            }
            4 -> {
                replaceSurfaceRequest()
            }
            8 -> {
                addObserver()
            }
            17 -> {
                attachInAppMessage()
            }
            16 -> {
                updateBrazeFeed()
            }
            0 -> {
                runByConfigFlag()
            }
            18 -> {
                finishLogin()
            }
            19 -> {
                finishNativeLogin()
            }
            2 -> {
                runByToggleState()
            }
            13 -> {
                handleAppsFlyerIntent()
            }
            5 -> {
                configureEncoderSession()
            }
            6 -> {
                cancelSurfaceUpdate()
            }
            12 -> {
                provideSurface()
            }
            15 -> {
                runAppsFlyerTask()
            }
            21 -> {
                deliverResponse()
            }
            14 -> {
                reportAppsFlyerError()
            }
            3 -> {
                loadEmojiFont()
            }
            20 -> {
                handleMessagingIntent()
            }
            1 -> {
                forwardPluginEntry()
            }
            9 -> {
                notifyEncoderCallback()
            }
            7 -> {
                stopEncoder()
            }
            24 -> {
                awaitCapture()
            }
            26 -> {
                forwardSurfacePrepared()
            }
            else -> removePendingRequest()
        }
    }

    private fun continueCallableTask() {
        val callable = owner as CallableTask
        val executor = other as Executor
        val source = bundle as TaskCompletionSource<Any?>
        // An exception thrown by the callable itself fails the completion source directly instead
        // of escaping the executor thread. Otherwise the returned task is continued on the given
        // executor, bound to the same source.
        try {
            val task = callable.call() as Task<Any?>
            task.continueWith(executor, TaskContinuation(source, 2))
        } catch (e: Exception) {
            source.setException(e)
        }
    }

    private fun swapLiveDataObserver() {
        val liveData: L_2<*> = (owner as MultiHolder).liveData as MutableLiveData<*>
        val previous = other as l0_2?
        if (previous != null) {
            liveData.i(previous)
        }
        liveData.f(bundle as l0_2?)
    }

    private fun deliverFailure() {
        // The throwable in bundle is passed through unchanged and may be null.
        val call = (owner as E4_2).c as retrofit2.l_2<Any?>
        (other as retrofit2.Callback<Any?>).onFailure(call, bundle as Throwable?)
    }

    private fun addCaptureCallback() {
        val callbackSet = (owner as CameraControlCore).captureCallbacks
        val callbacks = callbackSet.callbacks as HashSet<Any?>
        val callback = bundle as o_2?
        callbacks.add(callback)
        (callbackSet.executors as ArrayMap<Any?, Any?>).put(callback, other as Executor?)
    }

    private fun removePendingRequest() {
        val pending = owner as PendingRequests
        Objects.toString(other as CaptureRequestInfo?)
        (pending.requests as MutableList<Any?>).remove(bundle as CompleterFuture<*>?)
    }

    private fun replaceSurfaceRequest() {
        val recorder = owner as RecorderImpl
        val latest = recorder.latestRequest
        // An earlier request that was never serviced is declined before being replaced, so it is
        // not left waiting. The new request and timebase are stored on the recorder before
        // configure is called with them.
        if (latest != null && !latest.isServiced()) {
            recorder.latestRequest!!.decline()
        }
        val request = other as ConfigStore2?
        recorder.latestRequest = request
        val timebase = bundle as R0_2?
        recorder.timebase = timebase
        recorder.configure(request, timebase, true)
    }

    private fun addObserver() {
        val registry = owner as ListenerRegistry
        val observers = registry.observers
        val observer = other as r0_2
        val executor = bundle as Executor
        // The observer is recorded with its executor first. Then the registry state read at this
        // moment is queued to it on that executor.
        observers.put(observer, executor)
        val state = registry.state
        executor.execute(DeferredAction(23, observer, state))
    }

    private fun attachInAppMessage() {
        val parent = bundle as ViewParent?
        InAppMessageImmersiveBaseView.a(owner as View?, other as InAppMessageImmersiveBaseView?, parent)
    }

    private fun updateBrazeFeed() {
        val listView = bundle as ListView?
        val fragment = owner as BrazeFeedFragment?
        BrazeFeedFragment.o(listView, other as FeedUpdatedEvent?, fragment)
    }

    private fun runByConfigFlag() {
        val holder = owner as ConfigHolder
        // The flag is read when the task runs, not when it is built, and exactly one of the two
        // runnables runs.
        if (holder.enabled) {
            (other as Runnable).run()
        } else {
            (bundle as Runnable).run()
        }
    }

    private fun finishLogin() {
        val handler = owner as com.facebook.login.c_2
        val request = other as com.facebook.login.r_2
        val values = bundle as Bundle
        // On a SdkException from either step, q receives a null bundle and the exception in place
        // of the values.
        try {
            handler.i(request, values)
            handler.q(request, values, null)
        } catch (ex: SdkException) {
            handler.q(request, null, ex)
        }
    }

    private fun finishNativeLogin() {
        val handler = owner as F_2
        val request = other as com.facebook.login.r_2
        val extras = bundle as Bundle
        // DialogErrorWrapper is checked first. Its request error supplies the type, the message
        // and the code, turned into a string. A plain SdkException only supplies its message, with
        // null type and code.
        try {
            handler.i(request, extras)
            handler.p(request, extras)
        } catch (ex: DialogErrorWrapper) {
            val error = ex.requestError()
            handler.o(request, error.errorType, error.errorMessage(), error.errorCode.toString())
        } catch (ex2: SdkException) {
            handler.o(request, null, ex2.message, null)
        }
    }

    private fun runByToggleState() {
        // Same choice as runByConfigFlag, but driven by the toggle's enabled flag.
        if ((owner as ToggleState).enabled) {
            (other as Runnable).run()
        } else {
            (bundle as Runnable).run()
        }
    }

    private fun forwardPluginEntry() {
        val plugin = owner as io.ktor.client.plugins.api.c_2
        plugin.A(other as HookTarget?, bundle as Map.Entry<*, *>?)
    }

    private fun handleAppsFlyerIntent() {
        val intent = bundle as Intent?
        AFa1uSDK.b(owner as AFa1uSDK?, other as Context?, intent)
    }

    private fun runAppsFlyerTask() {
        val task = other as Runnable?
        AFj1rSDK.e(owner as AFj1rSDK?, bundle as AFi1bSDK?, task)
    }

    private fun reportAppsFlyerError() {
        val error = other as Throwable?
        val message = bundle as String?
        AFd1ySDK.a(owner as AFd1ySDK?, error, message)
    }

    private fun cancelSurfaceUpdate() {
        a1_2.p("Surface update cancellation should only occur on main thread.", ThreadChecks.isMainThread())
        (owner as AtomicBoolean).set(true)
        val entry = bundle as SurfaceEntry?
        val builder: SessionBuilderBase = other as H0_2
        ((builder.captureBuilder as O_2).f as ArrayList<Any?>).remove(entry)
        (builder.surfaces as ArrayList<Any?>).remove(entry)
    }

    private fun configureEncoderSession() {
        val callback = owner as RecorderCallback
        val request = other as ConfigStore2
        val serviced = request.isServiced()
        val recorder = callback.recorder as RecorderImpl
        // Only an unserviced request reaches session setup. An already serviced one drops to the
        // tail, which only logs.
        if (!serviced) {
            val current = recorder.encoderSession
            // States 1 and 3 keep the session when it already serves this request.
            when (StateOrdinals.ordinalOf(current.state)) {
                // Ordinals 0, 2 and 4 fall through to build a fresh session. Ordinals 1 and 3 do
                // the same when the current session serves a different request. Any other ordinal
                // throws.
                0, 2, 4 -> {}
                1, 3 -> if (current.activeRequest === request) {
                    request.isServiced()
                    Objects.toString(recorder.encoderSession)
                    LogWriter.log(5, "Recorder")
                    return
                }
                else -> throw IllegalStateException("State " + StateNames.nameOf(current.state) + " is not handled")
            }
            val factory = recorder.encoderFactory
            val executor = recorder.executor
            val sequentialExecutor = recorder.sequentialExecutor
            // The new session uses the recorder's encoder factory and both executors. Its state is
            // checked right after construction, and only ordinal 0 lets configuration go ahead.
            val session = EncoderSession(factory, sequentialExecutor, executor)
            val config = RecorderImpl.resolveConfig(recorder.spec) as EncoderConfig
            val settings = recorder.encoderSettings
            val future: ListenableValue<*>
            if (StateOrdinals.ordinalOf(session.state) != 0) {
                val error = IllegalStateException("configure() shouldn't be called in " + StateNames.nameOf(session.state))
                // In any other starting state the error is carried in an already-failed future
                // rather than thrown, so the listener attached below is still registered.
                future = FailedFuture(error, 1)
            } else {
                // State 2 and the request are recorded before the futures are built. A second
                // configure on this same session then fails the ordinal-0 check.
                session.state = 2
                session.activeRequest = request
                session.toString()
                LogWriter.log(3, "VideoEncoderSession")
                session.readyFuture = FutureFactory.create(CancellationCallback(session, 0))
                session.releasedFuture = FutureFactory.create(CancellationCallback(session, 1))
                val timebase = bundle as R0_2?
                val configured = FutureFactory.create(ResolverAction(session, request, timebase, settings, config, 2))
                val readyCallback = SessionReadyCallback(session)
                // Once configuration completes, SessionReadyCallback is run on the session's
                // ordered executor.
                configured.addListener(ListenerRunnable(0, configured, readyCallback), session.executor as OrderedExecutor)
                future = FutureWrappers.wrap(configured)
            }
            // The recorder adopts the new session whether or not configuration failed. The
            // BoundTask with kind 27 runs on the sequential executor once the future settles.
            recorder.encoderSession = session
            val onConfigured = BoundTask(27, callback, session)
            future.addListener(ListenerRunnable(0, future, onConfigured), sequentialExecutor)
            return
        }
        request.isServiced()
        Objects.toString(recorder.encoderSession)
        LogWriter.log(5, "Recorder")
    }

    private fun provideSurface() {
        val state = (owner as PreviewViewHolder).surfaceState
        val current = state.surfaceRequest
        // A request still held is declined before it is replaced, so at most one surface request
        // is kept.
        if (current != null) {
            Objects.toString(current)
            LogWriter.log(3, "SurfaceViewImpl")
            state.surfaceRequest!!.decline()
        }
        val skip = state.skipNext
        val request = other as ConfigStore2
        // With skipNext set, the incoming request is declined and its cancellation completer
        // receives null. The flag is cleared, so only one request is skipped.
        if (skip) {
            state.skipNext = false
            request.decline()
            request.cancellationCompleter.set(null)
            return
        }
        state.surfaceRequest = request
        state.releaseListener = bundle as SurfaceReleaseListener?
        val size = request.resolution
        state.targetSize = size
        // The provided flag is reset before the attempt so the new request starts unprovided. If
        // attemptToProvide returns false, the holder is sized to the request's resolution: for
        // example, 1280x720 gives setFixedSize(1280, 720).
        state.surfaceProvided = false
        if (state.attemptToProvide()) {
            return
        }
        LogWriter.log(3, "SurfaceViewImpl")
        state.implementation.surfaceView.holder.setFixedSize(size.width, size.height)
    }

    private fun deliverResponse() {
        val call = (owner as E4_2).c as retrofit2.l_2<Any?>
        val canceled = call.c.b()
        val callback = other as retrofit2.Callback<Any?>
        // When canceled is true, the response in bundle is discarded and the callback gets an
        // IOException. A cancelled call therefore never reaches onResponse.
        if (canceled) {
            callback.onFailure(call, IOException("Canceled"))
        } else {
            callback.onResponse(call, bundle as retrofit2.Response<Any?>?)
        }
    }

    private fun handleMessagingIntent() {
        val intent = other as Intent?
        val source = bundle as TaskCompletionSource<Any?>?
        val service = owner as com.google.firebase.messaging.g_2
        try {
            service.handleIntent(intent)
        } finally {
            source!!.setResult(null)
        }
    }

    private fun loadEmojiFont() {
        val initializer = owner as EmojiInitializer
        val callback = other as com.bumptech.glide.d_2
        val executor = bundle as ThreadPoolExecutor
        // A device without a font provider raises a RuntimeException here. It and any other
        // Throwable from setup or load go to callback.G, and the executor is then shut down.
        try {
            val config = com.bumptech.glide.c_2.n(initializer.context)
                ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
            val metadataLoader = config.loader as FontMetadataLoader
            // The executor is assigned under the loader's lock, before load is started.
            synchronized(metadataLoader.lock) {
                metadataLoader.executor = executor
            }
            (config.loader as MetadataLoader).load(LoaderCallback(callback, executor))
        } catch (th: Throwable) {
            callback.G(th)
            executor.shutdown()
        }
    }

    private fun awaitCapture() {
        val pipeline = owner as CapturePipelineTask
        LogWriter.log(3, "Camera2CapturePipeline")
        val currentTimeMillis = System.currentTimeMillis()
        // The deadline is three seconds past the wall-clock time: at 1,000,000 ms it is 1,003,000
        // ms.
        val deadline = TimeUnit.SECONDS.toMillis(3L) + currentTimeMillis
        // The capture state is read once, so later changes to the reference are not passed to this
        // wait. The completer receives null after awaitUntil returns, whatever was observed.
        val captureState = (other as AtomicReference<*>).get() as CaptureState?
        pipeline.monitor.awaitUntil(deadline, captureState)
        (bundle as ResultCompleter<Any?>).set(null)
    }

    private fun startFocusAndMetering() {
        val controller = owner as FocusMeteringController
        val completer = other as ResultCompleter<Any?>
        val action = bundle as FocusRequest
        // If the camera is inactive, nothing is started and the completer fails at the end.
        if (controller.isActive) {
            val rect = (controller.control.zoomControl.zoomImpl as CropRegionProvider).cropSensorRegion()
            // Without a preview aspect ratio, the crop region's own width over height is used: a
            // 4000x3000 crop gives 4000/3000.
            val ratio = controller.previewAspectRatio ?: run {
                val region = (controller.control.zoomControl.zoomImpl as CropRegionProvider).cropSensorRegion()
                Rational(region.width(), region.height())
            }
            // Each of AF, AE and AWB is converted using the camera's maximum region count for it,
            // and a missing count is read as 0. Each call gets its own last argument: 1, 2 or 4.
            val afRects = controller.toMeteringRectangles(
                action.afPoints,
                (controller.control.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF) as Int?) ?: 0,
                ratio,
                rect,
                1,
            )
            val aeRects = controller.toMeteringRectangles(
                action.aePoints,
                (controller.control.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE) as Int?) ?: 0,
                ratio,
                rect,
                2,
            )
            val awbRects = controller.toMeteringRectangles(
                action.awbPoints,
                (controller.control.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AWB) as Int?) ?: 0,
                ratio,
                rect,
                4,
            )
            // The request is rejected only when all three lists are empty; one supported kind is
            // enough to proceed.
            if (afRects.isEmpty() && aeRects.isEmpty() && awbRects.isEmpty()) {
                completer.setException(IllegalArgumentException("None of the specified AF/AE/AWB MeteringPoints is supported on this camera."))
                return
            }
            val previousListener = controller.afListener
            (controller.control.sessionCallback.callbacks as HashSet<Any?>).remove(previousListener)
            // A still-pending earlier request is failed before the new completer is stored, so
            // only one completer is pending at a time.
            val pendingCompleter = controller.pendingCompleter
            if (pendingCompleter != null) {
                pendingCompleter.setException(CancelledOperationException("Cancelled by another startFocusAndMetering()"))
                controller.pendingCompleter = null
            }
            (controller.control.sessionCallback.callbacks as HashSet<Any?>).remove(null)
            val autoCancel = controller.autoCancelFuture
            if (autoCancel != null) {
                autoCancel.cancel(true)
                controller.autoCancelFuture = null
            }
            controller.pendingCompleter = completer
            val afArray = afRects.toTypedArray<MeteringRectangle>()
            val aeArray = aeRects.toTypedArray<MeteringRectangle>()
            val awbArray = awbRects.toTypedArray<MeteringRectangle>()
            val currentListener = controller.afListener
            val control = controller.control
            (control.sessionCallback.callbacks as HashSet<Any?>).remove(currentListener)
            val autoCancel2 = controller.autoCancelFuture
            if (autoCancel2 != null) {
                autoCancel2.cancel(true)
                controller.autoCancelFuture = null
            }
            // Both timer fields are cancelled and cleared here and reassigned further down for
            // this request.
            val timeout = controller.timeoutFuture
            if (timeout != null) {
                timeout.cancel(true)
                controller.timeoutFuture = null
            }
            controller.afRectangles = afArray
            controller.aeRectangles = aeArray
            controller.awbRectangles = awbArray
            val sessionUpdateId: Long
            // With AF rectangles, the controller enters AF auto mode with focus not yet completed
            // and triggers AF after the session update. Without them, focus counts as completed
            // but unsuccessful. Either way, the id from updateSessionConfig goes to the new
            // listener.
            if (afArray.isNotEmpty()) {
                controller.inAfAutoMode = true
                controller.focusCompleted = false
                controller.focusSuccessful = false
                sessionUpdateId = control.updateSessionConfig()
                controller.triggerAf(true)
            } else {
                controller.inAfAutoMode = false
                controller.focusCompleted = true
                controller.focusSuccessful = false
                sessionUpdateId = control.updateSessionConfig()
            }
            controller.currentAfState = 0
            // The listener receives whether supportedAfMode(1) returned 1.
            val autoSupported = control.supportedAfMode(1) == 1
            val listener = AfRequestListener(controller, autoSupported, sessionUpdateId)
            controller.afListener = listener
            control.addCaptureResultListener(listener)
            // Each request increments the counter and gives the new id to both timeout tasks. For
            // example, a counter of 4 becomes 5 and both tasks carry 5, so a task from an older
            // request holds an id below the counter.
            val timeoutId = controller.focusTimeoutCounter + 1L
            controller.focusTimeoutCounter = timeoutId
            val timeoutTask = ScheduledTimeout(controller, timeoutId, 0)
            val unit = TimeUnit.MILLISECONDS
            val scheduler = controller.scheduler
            // The 5000 ms timeout is scheduled on every accepted request. The auto-cancel task is
            // scheduled only for a positive duration in milliseconds, so 0 or less disables it.
            controller.timeoutFuture = scheduler.schedule(timeoutTask, 5000L, unit)
            val autoCancelDuration = action.autoCancelDuration
            if (autoCancelDuration > 0L) {
                controller.autoCancelFuture = scheduler.schedule(
                    ScheduledTimeout(controller, timeoutId, 1),
                    autoCancelDuration,
                    unit,
                )
            }
            return
        }
        completer.setException(CancelledOperationException("Camera is not active."))
    }

    private fun notifyEncoderCallback() {
        val executor = other as Executor?
        val callback = bundle as EncoderCallback?
        val encoder = (owner as EncoderHandle).encoder
        // In state 8 nothing is posted. Otherwise, a RejectedExecutionException from the executor
        // is logged under the encoder tag instead of reaching the caller.
        if (encoder.currentState != 8) {
            try {
                executor!!.execute(CallbackRunnable(callback, 2))
            } catch (e: RejectedExecutionException) {
                LogWriter.logError(encoder.tag)
            }
        }
    }

    private fun stopEncoder() {
        val encoder = owner as VideoRecorderImpl
        val pending = bundle as ArrayList<*>?
        val onStopped = other as Runnable?
        if (encoder.currentState != 8) {
            if (!pending!!.isEmpty()) {
                LogWriter.log(3, encoder.tag)
            }
            // The codec is flushed, and flushed set, only for surface input whose source has not
            // stopped while the quirk is not registered. Every other case stops the codec.
            if (encoder.input is SurfaceInputState && !encoder.sourceStopped &&
                QuirkRegistry.quirks.get(StopCodecAfterSurfaceRemovalCrashMediaServerQuirk::class.java) == null
            ) {
                encoder.codec.flush()
                encoder.flushed = true
            } else {
                encoder.codec.stop()
            }
        }
        // onStopped runs in every state, including 8, before the follow-up below.
        onStopped!!.run()
        // The state read after onStopped selects the follow-up. State 7 releases the encoder. Any
        // other state resets it unless it was flushed, and then moves it to state 1. States 5 and
        // 6 also restart it with a fresh timestamp, and state 6 pauses right after the start task
        // is queued.
        val state = encoder.currentState
        if (state == 7) {
            encoder.release()
        } else {
            if (!encoder.flushed) {
                encoder.reset()
            }
            encoder.setState(1)
            if (state == 5 || state == 6) {
                val startTime = TimeSource.now()
                val startTask = EncoderTask(encoder, startTime, 1)
                encoder.executor.execute(startTask)
                if (state == 6) {
                    encoder.pause()
                }
            }
        }
    }

    /**
     * Both other and bundle are cast to non-null types, so a null in either fails before the
     * delegate is called.
     */
    private fun forwardSurfacePrepared() {
        (owner as SessionCallbackForwarder).delegate.onSurfacePrepared(other as CameraCaptureSession, bundle as Surface)
    }
}
