/*
 * Gathers many unrelated callbacks into one class, where each instance pairs a target object with
 * an integer kind. Each interface method casts target to the type that kind expects and runs the
 * matching branch. Methods with no kind switch ignore kind and assume one fixed target type. The
 * branches cover camera capture and zoom, Firebase messaging tasks and token replies, Gson object
 * construction, activity results, dialogs, navigation menus, window insets and a usage reporter
 * factory. The only state is the two constructor values, so an instance must be built with the
 * kind that matches the interface it is handed to, or the first cast throws ClassCastException.
 */
package app.callback2

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.activity.result.ActivityResultCallback
import androidx.camera.core.impl.O_2
import androidx.camera.core.impl.U_2
import androidx.compose.ui.platform.a0_2
import androidx.fragment.app.I_2
import androidx.navigation.NavHostController

import appcore.AppInstance

import asyncchain.AsyncMapper
import asyncchain.ImmediateResults
import asyncchain.TimedResolver

import capture.AePreCaptureTask
import capture.CaptureSession
import capture.PostCaptureTask
import capture.ResultWaiter
import capture.StillCaptureCallback
import capture.TorchTask

import com.braze.BrazeUser
import com.braze.events.IValueCallback
import com.braze.ui.inappmessage.jsinterface.InAppMessageUserJavascriptInterface
import com.mitevel.mitevel.Activities.AAQ.STI.StudentTutorInteractionActivity
import com.mitevel.mitevel.Activities.CameraFirstMainActivity
import com.mitevel.mitevel.Activities.Courses.AddCourseActivity
import com.mitevel.mitevel.Activities.Documents.CHFilePickerActivity
import com.mitevel.mitevel.Activities.Settings.PauseOrResumeActivity
import com.mitevel.mitevel.Activities.TopInsetToggle
import com.mitevel.mitevel.Fragments.NotificationsFragment
import com.mitevel.mitevel.Repositories.SessionEventRepository
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.UnsafeAllocator

import completion.CompleterResolver
import completion.FutureCompleter

import components.ComponentCreator
import components.ComponentSource
import components.QualifiedKey

import dialogs.ChoiceDialog
import dialogs.DialogButton
import dialogs.DialogButtonCallback

import feedback.UserMessages

import futureutil.FutureWrapping

import gesture.CameraGesture

import heartbeat.UsageConsumer
import heartbeat.UsageReporter

import insets.InsetsApplyListener
import insets.InsetsState

import io.filepicker.services.ContentService

import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

import kotlin.math.max
import kotlin.math.min
import kotlin.text.Charsets

import listenable.ListenableResult

import logtools.LogGate

import menus.MenuItemSelectedListener

import navhelp.NavMenuHelper

import pinch.PinchGesture

import reflectutil.ReflectionDescriber

import results.ScreenResult

import threadcheck.ThreadChecks

import transforms.PayloadTransformer

import useragent.AgentPublisher

import zoom.ZoomInfo

/**
 * Shared callback implementation; [kind] selects which behaviour each callback method runs for [target].
 */
class CallbackAdapter(
    val target: Any,
    val kind: Int
) : AsyncMapper,
    CompleterResolver,
    IValueCallback<Any?>,
    InsetsApplyListener,
    ActivityResultCallback<Any?>,
    DialogButtonCallback,
    OnSuccessListener<Any?>,
    Continuation<Any?, Any?>,
    OnCompleteListener<Any?>,
    MenuItemSelectedListener,
    ObjectConstructor<Any?>,
    PayloadTransformer,
    ComponentCreator {

    /**
     * Builds the kind 27 still-capture adapter; only output becomes the target, and the task
     * argument is not stored.
     */
    constructor(task: TorchTask, output: O_2) : this(output, 27)

    /**
     * Serializes a session event to UTF-8 bytes through the shared encoder; target is cast to
     * SessionEventRepository but not otherwise used.
     */
    override fun encodeToBytes(o1: Any?): ByteArray {
        o1 as com.google.firebase.sessions.s_2
        val encoder = com.google.firebase.sessions.t_2.a
        target as SessionEventRepository
        val byteArray = encoder.c(o1).toByteArray(Charsets.UTF_8)
        return byteArray
    }

    /**
     * For kind 1 this starts the target's stream source; for any other kind the target is a
     * TorchTask and the argument says whether to wait for a capture result. Any argument other
     * than TRUE, null included, returns an already completed null future at once.
     */
    override fun handleEnable(o1: Any?): ListenableResult? {
        val o1n: ListenableResult?
        when (kind) {
            1 -> {
                o1n = (target as StreamStarter).source.start()
            }

            else -> {
                o1 as Boolean?
                val task = target as TorchTask
                // Registers a waiter as a session result listener and bounds the wait by the task
                // timeout. For example, a timeoutNanos of 1,500,000,000 becomes 1500 ms for the
                // timed resolver.
                val o1c = if (java.lang.Boolean.TRUE == o1) {
                    val timeoutNanos = task.timeoutNanos
                    val request = com.google.firebase.messaging.j(23)
                    val millis = TimeUnit.NANOSECONDS.toMillis(timeoutNanos)
                    val waiter = ResultWaiter(request)
                    val session = task.session
                    session.addResultListener(waiter)
                    val removal = U_2(24, session, waiter)
                    val future = waiter.future
                    // The U_2 runnable is attached to the waiter's future and runs on the session
                    // executor once that future settles.
                    future.delegate.addListener(removal, session.executor)
                    FutureWrapping.wrap(TimedResolver(future, task.executor, millis, 1))
                } else {
                    ImmediateResults.NULL_FUTURE
                }
                o1n = o1c
            }
        }
        return o1n
    }

    /**
     * Returns whatever the navigation helper reports for this item and controller.
     */
    override fun onMenuItemSelected(item: MenuItem): Boolean {
        val navController = target as NavHostController
        val selected = NavMenuHelper.navigate(item, navController)
        return selected
    }

    /**
     * Kind 18 calls a no-argument Constructor; any other kind allocates the Class through
     * UnsafeAllocator without running any constructor, so the fields keep their default values.
     */
    override fun construct(): Any? {
        val target = target
        val instance = when (kind) {
            18 -> {
                target as Constructor<*>
                try {
                    target.newInstance()
                } catch (e: InstantiationException) {
                    throw RuntimeException("Failed to invoke constructor '" + ReflectionDescriber.describe(target) + "' with no args", e)
                } catch (e: InvocationTargetException) {
                    // Unwraps InvocationTargetException so that the exception thrown inside the
                    // constructor becomes the cause.
                    throw RuntimeException("Failed to invoke constructor '" + ReflectionDescriber.describe(target) + "' with no args", e.cause)
                } catch (e2: IllegalAccessException) {
                    val helper: com.bumptech.glide.d_2 = ReflectionDescriber.helper
                    throw RuntimeException(
                        "Unexpected IllegalAccessException occurred (Gson 2.13.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                        e2
                    )
                }
            }

            else -> {
                target as Class<*>
                try {
                    // Any allocation failure is rethrown as a RuntimeException that names the
                    // type.
                    UnsafeAllocator.INSTANCE.newInstance(target)
                } catch (e: Exception) {
                    throw RuntimeException(
                        "Unable to create instance of " + target + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                        e
                    )
                }
            }
        }
        return instance
    }

    /**
     * Kind 6 uploads a picked Uri, kind 7 refreshes notifications on a successful result, and any
     * other kind forwards the result to the target's invoke.
     */
    override fun onActivityResult(result: Any?) {
        val target = target
        when (kind) {
            6 -> {
                result as Uri?
                val fileTypes = CHFilePickerActivity.FILE_TYPES
                target as CHFilePickerActivity
                // A null Uri skips everything, so no message, progress display or upload happens.
                if (result != null) {
                    result.toString()
                    UserMessages.show(target, 2131952972)
                    target.showUploadProgress()
                    target.showUploadProgress()
                    val serviceFlag = ContentService.f
                    // The upload runs in ContentService, addressed by its action string, with the
                    // Uri passed as an extra.
                    val intent = Intent(target, ContentService::class.java)
                    intent.setAction("io.filepicker.services.action.upload_file")
                    intent.putExtra("io.filepicker.services.extra.file_uri", result)
                    target.startService(intent)
                }
            }

            7 -> {
                result as ScreenResult
                // -1 is Activity.RESULT_OK; any other code leaves the notifications unrefreshed.
                if (result.resultCode == -1) {
                    (target as NotificationsFragment).viewModel().refresh(null, null)
                }
            }

            else -> {
                result as ScreenResult
                target as com.facebook.login.v_2
                target.invoke(result)
            }
        }
    }

    /**
     * Only pinch gestures are handled; other gestures and a null controller are ignored. When no
     * camera is attached or pinch zoom is disabled, it only logs.
     */
    fun onCameraEvent(event: CameraGesture) {
        val host = target as CameraGestureHost
        if (event is PinchGesture) {
            val controller = host.controller
            if (controller != null) {
                if (!controller.isCameraAttached()) {
                    LogGate.log(5, "CameraController")
                } else if (!controller.pinchToZoomEnabled) {
                    LogGate.log(3, "CameraController")
                } else {
                    LogGate.log(3, "CameraController")
                    ThreadChecks.requireMainThread()
                    val zoomInfo = controller.zoomState.currentValue() as ZoomInfo?
                    if (zoomInfo != null) {
                        val ratio = zoomInfo.zoomRatio()
                        val scale = event.scaleFactor
                        // A scale above 1 is passed through a0_2.a; at or below 1 the shrink is
                        // doubled, so a scale of 0.9 gives 1 - 2 × 0.1 = 0.8, and a scale of 0.4
                        // gives -0.2.
                        val factor = if (scale > 1.0f) {
                            a0_2.a(scale, 1.0f, 2.0f, 1.0f)
                        } else {
                            1.0f - 2.0f * (1.0f - scale)
                        }
                        // Multiplies the current ratio by the factor and clamps the result to the
                        // camera's range. A ratio of 2.0 × 0.8 gives 1.6, kept unless it falls
                        // outside minZoomRatio to maxZoomRatio, while a negative product always
                        // lands on minZoomRatio.
                        controller.setZoomRatio(
                            min(max(factor * ratio, zoomInfo.minZoomRatio()), zoomInfo.maxZoomRatio())
                        )
                    }
                }
            }
        }
    }

    /**
     * Kind 8 opens the add-course screen for a result with request code 1; any other kind starts
     * the pause-or-resume screen without asking for a result. The dialog and button arguments are
     * not read.
     */
    override fun launchScreen(dialog: ChoiceDialog, button: DialogButton) {
        when (kind) {
            8 -> {
                (target as StudentTutorInteractionActivity).startActivityForResult(
                    Intent(
                        (target as StudentTutorInteractionActivity),
                        AddCourseActivity::class.java
                    ), 1
                )
            }

            else -> {
                (target as I_2).startActivity(Intent((target as I_2), PauseOrResumeActivity::class.java))
            }
        }
    }

    /**
     * Kind 14 hands the stored Intent to H_2.b, kind 15 completes a pending task source with null,
     * and any other kind cancels a scheduled future.
     */
    override fun onComplete(task: Task<Any?>) {
        val t = target
        when (kind) {
            14 -> {
                t as Intent
                com.google.firebase.messaging.H_2.b(t)
            }

            15 -> {
                t as com.google.firebase.messaging.J_2
                // trySetResult leaves an already completed task unchanged instead of throwing.
                t.b.trySetResult(null)
            }

            else -> {
                t as ScheduledFuture<*>
                val t2 = t
                // Passing false lets a run already in progress finish rather than interrupting it.
                t2.cancel(false)
            }
        }
    }

    /**
     * Assembles a UsageReporter from the component source; its executor is looked up with the
     * QualifiedKey held in target, so the reporter runs on whichever executor that key names.
     */
    override fun createComponent(source: ComponentSource): Any {
        val app = source.get(AppInstance::class.java) as AppInstance
        val context = (source.get(Context::class.java)) as Context
        val consumers = (source.setProvider(QualifiedKey.of(UsageConsumer::class.java)))
        return UsageReporter(
            context, app.persistenceKey(), consumers, source.provider(AgentPublisher::class.java),
            source.getQualified(target as QualifiedKey) as Executor
        )
    }

    /**
     * Kind 4 applies the stored action to the delivered Braze user; any other kind passes the
     * result to the target FirebaseMessaging through its h method.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(o1: Any?) {
        when (kind) {
            4 -> {
                val userAction = target
                InAppMessageUserJavascriptInterface.Companion.a(
                    userAction as Function1<BrazeUser, Unit>,
                    o1 as BrazeUser
                )
            }

            else -> {
                FirebaseMessaging.h(
                    target as FirebaseMessaging,
                    o1 as com.google.firebase.messaging.E_2
                )
            }
        }
    }

    /**
     * Pads the view's top by the top of the fetched systemBars insets only when the toggle returns
     * true, and sets left, right and bottom padding to zero either way. The insets are returned
     * unchanged, not consumed.
     */
    override fun onApplyWindowInsets(insets: InsetsState, view: View): InsetsState {
        val startMode = CameraFirstMainActivity.START_MODE
        val systemBars = insets.impl.getInsets(1)
        var top = 0
        val padTop = (target as TopInsetToggle).invoke()
        if ((padTop as Boolean)) {
            top = systemBars.top
        }
        view.setPadding(0, top, 0, 0)
        return insets
    }

    /**
     * Each branch hands the completer to the code that will finish it and returns a label string
     * for the future. Kind 26 instead completes it at once with null after resetting the pipeline
     * controller.
     */
    override fun onCaptureCompleted(completer: FutureCompleter): Any {
        val str = when (kind) {
            3 -> {
                (target as TextureSurfaceView).nextFrameCompleter.set(completer)
                "textureViewImpl_waitForNextFrame"
            }

            // The session update runs on the session executor, not on the caller's thread.
            23 -> {
                val session = target as CaptureSession
                val update = U_2(18, session, completer)
                session.executor.execute(update)
                "updateSessionConfigAsync"
            }

            25 -> {
                val task = target as AePreCaptureTask
                task.camera.focusControl.triggerAePrecapture(completer)
                // The flag is set after the precapture request is issued, so the task state
                // records that it was triggered.
                task.state.aeTriggered = true
                "AePreCapture"
            }

            26 -> {
                (target as PostCaptureTask).pipeline.controller.reset()
                completer.set(null)
                "invokePostCaptureFuture"
            }

            27 -> {
                (target as O_2).b(StillCaptureCallback(completer, 0))
                "submitStillCapture"
            }

            else -> {
                (target as ResultWaiter).completer = completer
                "waitFor3AResult"
            }
        }
        return str
    }

    /**
     * Turns the registration reply into a string or an IOException. A null bundle means
     * SERVICE_NOT_AVAILABLE, and registration_id wins over unregistered. An error of RST becomes
     * INSTANCE_ID_RESET, any other error text is thrown as it is, and a bundle with none of these
     * keys also yields SERVICE_NOT_AVAILABLE.
     */
    override fun then(task: Task<Any?>): Any? {
        target as com.google.firebase.messaging.o_2
        // getResult with IOException::class rethrows a task failure of that type directly, rather
        // than wrapping it.
        val result = task.getResult(IOException::class.java) as Bundle?
        if (result == null) {
            throw IOException("SERVICE_NOT_AVAILABLE")
        }
        val string = result.getString("registration_id")
        if (string != null) {
            return string
        }
        val string2 = result.getString("unregistered")
        if (string2 != null) {
            return string2
        }
        val string3 = result.getString("error")
        if ("RST" == string3) {
            throw IOException("INSTANCE_ID_RESET")
        }
        if (string3 != null) {
            throw IOException(string3)
        }
        result.toString()
        Throwable()
        throw IOException("SERVICE_NOT_AVAILABLE")
    }
}
