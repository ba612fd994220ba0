/*
 * Runs one of 26 numbered actions, or a fallback for any other tag, with the integer tag picking
 * the branch and the two untyped payloads cast to whatever that branch needs. No branch shares
 * state with another or with a later run, and each only reads its payloads and calls into camera,
 * lifecycle, messaging, analytics, font or fingerprint code. A payload of the wrong type is caught
 * only when run() reaches that branch, where it throws ClassCastException. Many branches finish a
 * future, task source or latch, so whoever waits on those relies on this runnable being executed.
 */
package androidx.camera.core.impl

import analytics.EventLogger
import analytics.EventRegistry
import android.content.Context
import android.database.SQLException
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.hardware.camera2.TotalCaptureResult
import android.os.Bundle
import android.util.ArrayMap
import android.util.LongSparseArray
import android.view.Surface
import android.view.ViewGroup
import callback.CallbackHolder
import callback.CallbackSession
import camera.Camera2CameraControl
import camera.CaptureConfigHolder
import camera.CaptureListener
import camera.CaptureResultPredicate
import camera.FocusMeteringController
import camera.UseCaseController
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper
import com.braze.ui.inappmessage.`DefaultInAppMessageViewWrapper$open$2`
import com.mitevel.mitevel.Fragments.Documents.DocumentQuestionFragment
import com.mitevel.mitevel.ViewModels.STI.QuestionLoadedState
import com.mitevel.mitevel.ViewModels.STI.StiEvent
import com.google.android.gms.tasks.TaskCompletionSource
import app.common2.MultiHolder
import crash.CrashReporter
import font.FontLoader
import future.CompleterFuture
import futures.FutureUtil
import holder.MultiTypeHolder
import java.nio.charset.StandardCharsets
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import mainthread.MainThreadTask
import metrics.MetricsRegistry
import metrics.TransportContext
import priority.Priority
import quiz.PolicyQuizListener
import app.prilevio.ui.PendingRequest
import restore.RestoreLock
import store.DatabaseWriter
import unnamed.DeviceFingerprint
import app.util.CommonUtils
import app.util.ViewModelProviderHelper

// Runs one of several small tasks; [b] selects the task, [c] and [d] are its inputs.
class U_2(@JvmField val b: Int, @JvmField val c: Any?, @JvmField val d: Any?) : Runnable {

    override fun run() {
        when (b) {
            0 -> {
                // Any ExecutionException or InterruptedException raised while reading the value or
                // delivering it goes to observer.onError, so run() does not throw either one.
                val observer = d as r0_2
                val source = c as V_2
                try {
                    observer.a(source.b.c)
                } catch (e: ExecutionException) {
                    observer.onError(e)
                } catch (e: InterruptedException) {
                    observer.onError(e)
                }
            }
            1 -> {
                val holder = c as MultiHolder
                // The cast to MutableLiveData is what lets this branch call into the holder's live
                // data directly.
                val event = d as l0_2
                (holder.liveData as androidx.lifecycle.MutableLiveData<Any?>).i(event)
            }
            2 -> {
                val holder = c as MultiHolder
                val result = (holder.liveData as androidx.lifecycle.MutableLiveData<Any?>).d() as m0_2?
                val completer = d as CompleterFuture
                // An unset live data reads as null here, and the completer then fails with
                // IllegalStateException instead of completing with null.
                if (result == null) {
                    completer.setException(IllegalStateException("Observable has not yet been initialized with a value."))
                } else {
                    completer.set(result.a)
                }
            }
            3 -> {
                val observer = c as l0_2
                // The value is passed on only while the observer's flag reads true, so a result
                // that arrives after the flag is cleared is dropped.
                if (observer.b.get()) {
                    val result = d as m0_2
                    val value = result.a
                    observer.c.a(value)
                }
            }
            4 -> {
                val capture = c as androidx.compose.ui.contentcapture.e_2
                val values = d as LongSparseArray<*>
                ViewModelProviderHelper.bindSparseArray(capture, values)
            }
            5 -> {
                val holder = c as MultiTypeHolder
                val request = d as PendingRequest
                val callbackHolder = holder.delegate as CallbackHolder
                callbackHolder.registry.register(request)
            }
            6 -> {
                val session = c as CallbackSession
                val current = session.pendingRequest
                // This compares identity, not equality: the session's request and callback are
                // cleared only if the given request is the same instance still pending, so an
                // older request cannot clear a newer one. The dispatcher is released and nulled
                // whether or not that match held.
                if (current != null && current === d as PendingRequest) {
                    session.pendingRequest = null
                    session.pendingCallback = null
                }
                val dispatcher = session.dispatcher
                if (dispatcher != null) {
                    dispatcher.cancelAndRelease()
                    session.dispatcher = null
                }
            }
            7 -> {
                val event = c as String
                val buttonText = d as String
                val registered = EventRegistry.registeredEvents
                // The event name and button text are logged with an empty float vararg.
                EventLogger.logEvent(event, buttonText, *FloatArray(0))
            }
            8 -> {
                val wrapper = c as DefaultInAppMessageViewWrapper
                val parent = d as ViewGroup
                `DefaultInAppMessageViewWrapper$open$2`.a(wrapper, parent)
            }
            9 -> {
                val fragment = c as DocumentQuestionFragment
                val question = fragment.question
                val answer = question?.getAnswer()
                val event = d as StiEvent
                // A missing question also gives a null answer, so it takes the locked path too.
                // Both paths cast the event to QuestionLoadedState, and any other StiEvent throws
                // ClassCastException.
                if (answer == null) {
                    fragment.showAnswerLocked((event as QuestionLoadedState).questionId)
                } else {
                    fragment.showAnswerPendingNotice((event as QuestionLoadedState).questionId)
                }
            }
            10 -> {
                val processedEvents = d as List<*>
                val ignoredCodes = com.facebook.appevents.cloudbridge.k_2.a
                val responseCode = c as Int
                // A code in the ignored set ends the task without touching the retry list or
                // counter.
                if (ignoredCodes.contains(responseCode)) {
                    return
                }
                if (com.facebook.appevents.cloudbridge.k_2.b.contains(responseCode)) {
                    // Example: with e at 0, five retryable responses each put the events back at
                    // index 0 of the list from b(), raising e to 5. The sixth clears that list and
                    // resets e to 0.
                    if (com.facebook.appevents.cloudbridge.k_2.e >= 5) {
                        com.facebook.appevents.cloudbridge.k_2.b().clear()
                        com.facebook.appevents.cloudbridge.k_2.e = 0
                    } else {
                        com.facebook.appevents.cloudbridge.k_2.b().addAll(0, processedEvents as Collection<Nothing>)
                        com.facebook.appevents.cloudbridge.k_2.e++
                    }
                }
            }
            11 -> {
                val login = c as com.facebook.login.x_2
                val bundle = d as Bundle
                // Nothing runs once the crash shield has flagged x_2, and any throwable from
                // logging goes to the crash shield instead of escaping run().
                if (!CrashShieldHandler.isObjectCrashing(com.facebook.login.x_2::class.java)) {
                    try {
                        login.b.v(bundle, "fb_mobile_login_heartbeat")
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, com.facebook.login.x_2::class.java)
                    }
                }
            }
            12 -> {
                val source = d as TaskCompletionSource<Any?>
                val task = c as com.google.firebase.messaging.p_2
                try {
                    // The call's return value or any Exception it throws completes the source, so
                    // the task's listeners get one of the two outcomes.
                    source.setResult(task.a())
                } catch (e: Exception) {
                    source.setException(e)
                }
            }
            13 -> {
                val writer = c as DatabaseWriter
                // An SQLException while building the context or sending is swallowed, and the
                // latch is counted down after the try. A thread waiting on the latch is therefore
                // released whether or not the send worked.
                try {
                    val binding = writer.binding
                    val priority = Priority.HIGHEST
                    val context = (binding.transport as TransportContext).withPriority(priority)
                    MetricsRegistry.instance().sender.send(context, 1)
                } catch (e: SQLException) {
                }
                (d as CountDownLatch).countDown()
            }
            14 -> {
                val loader = c as FontLoader
                loader.applyTypeface(d as Typeface)
            }
            15 -> {
                val runnable = d as Runnable
                val lock = c as RestoreLock
                try {
                    // Because the lock is released in finally, it is freed even when the runnable
                    // throws.
                    runnable.run()
                } finally {
                    lock.release()
                }
            }
            16 -> {
                val continuation = c as kotlinx.coroutines.l_2<Unit>
                continuation.C(d as MainThreadTask, Unit)
            }
            17 -> {
                val listenerSet = (c as Camera2CameraControl).listenerSet
                val listeners = listenerSet.listeners as HashSet<Any?>
                val callback = d as o_2
                // The callback is removed from both the set and the map, so the two collections
                // stay in step.
                listeners.remove(callback)
                (listenerSet.listenerMap as ArrayMap<Any?, Any?>).remove(callback)
            }
            18 -> {
                val control = c as Camera2CameraControl
                // The elapsed value is read when this branch runs, and the outcome of
                // executeAndCapture is propagated into the given completer.
                val elapsed = control.elapsedNanos()
                FutureUtil.propagate(CommonUtils.executeAndCapture(PolicyQuizListener(control, elapsed)), d as CompleterFuture)
            }
            19 -> {
                val holder = c as CaptureConfigHolder
                // Matches are gathered first and removed after the loop, because removing from the
                // set while iterating it would throw ConcurrentModificationException.
                val matched = HashSet<CaptureResultPredicate>()
                val filters = holder.filters as HashSet<CaptureResultPredicate>
                for (predicate in filters) {
                    if (predicate.matches(d as TotalCaptureResult)) {
                        matched.add(predicate)
                    }
                }
                if (!matched.isEmpty()) {
                    filters.removeAll(matched)
                }
            }
            20 -> {
                val surface = c as Surface
                val texture = d as SurfaceTexture
                surface.release()
                texture.release()
            }
            21 -> {
                val controller = c as UseCaseController
                val info = controller.currentInfo
                val completer = d as CompleterFuture
                // With no current info, the completer gets false and no lookup is made.
                if (info == null) {
                    completer.set(false)
                    return
                }
                val key = UseCaseController.keyOf(info)
                completer.set(controller.stateHolder.lookup(key))
            }
            22 -> {
                val controller = c as UseCaseController
                val useCaseId = d as String
                controller.log("Use case " + useCaseId + " INACTIVE")
                val states = controller.stateHolder.states as LinkedHashMap<String, T0_2>
                // An id that is absent is skipped, but updateState() still runs. A present entry
                // has f set to false and is removed only if its e is also false.
                if (states.containsKey(useCaseId)) {
                    val state = states.get(useCaseId)!!
                    state.f = false
                    if (!state.e) {
                        states.remove(useCaseId)
                    }
                }
                controller.updateState()
            }
            23 -> {
                val result = d as L0_2
                (c as J0_2).a(result)
            }
            24 -> {
                val listener = d as CaptureListener
                ((c as Camera2CameraControl).holder.listeners as HashSet<Any?>).remove(listener)
            }
            25 -> {
                (c as FocusMeteringController).resetFocus(d as CompleterFuture)
            }
            else -> {
                // decryptBlock decodes the first array in place
                val firstBlock = byteArrayOf()
                DeviceFingerprint.decryptBlock(firstBlock, byteArrayOf())
                String(firstBlock, StandardCharsets.UTF_8).intern()
                val context = c as Context
                val secondBlock = byteArrayOf()
                DeviceFingerprint.decryptBlock(secondBlock, byteArrayOf())
                String(secondBlock, StandardCharsets.UTF_8).intern()
                val fingerprint = d as DeviceFingerprint

                // Both collection calls get the same collector. Whatever happens, the finally
                // block shuts down the executor in detailsHolder, including when an Exception was
                // caught.
                try {
                    com.fingerprintjs.android.fingerprint.w_2.a
                    val source = com.fingerprintjs.android.fingerprint.n_2(context)
                    val collector = com.fingerprintjs.android.fingerprint.e_2(source)
                    fingerprint.startCollection(collector)
                    fingerprint.collectSignals(collector)
                } catch (e: Exception) {
                    val thirdBlock = byteArrayOf()
                    DeviceFingerprint.decryptBlock(thirdBlock, byteArrayOf())
                    String(thirdBlock, StandardCharsets.UTF_8).intern()
                    val fourthBlock = byteArrayOf()
                    DeviceFingerprint.decryptBlock(fourthBlock, byteArrayOf())
                    String(fourthBlock, StandardCharsets.UTF_8).intern()
                    // Release everyone still waiting on the latch
                    val pending = (fingerprint.readyLatch as CountDownLatch).count.toInt()
                    // The count is read once before the loop, so a count of 3 gives three
                    // countDown calls and leaves the latch at 0.
                    for (index in 0 until pending) {
                        (fingerprint.readyLatch as CountDownLatch).countDown()
                    }
                } finally {
                    (fingerprint.detailsHolder as ExecutorService).shutdown()
                }
            }
        }
    }
}
