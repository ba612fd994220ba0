/*
 * Runs one of many small jobs through a single Runnable. The int kind picks a branch in run(), and
 * target is cast to whatever type that branch needs, so a mismatched pair throws
 * ClassCastException when the job runs. Two branches hand off to longer loops kept as methods:
 * runTasks() pulls tasks from a TaskRunner until none is ready, and drainQueue() empties a
 * SequentialExecutor's queue while holding its claimed state. Both loops take their lock only to
 * pick the next item, then run that item outside the lock so other threads can enqueue meanwhile.
 * Branches 21 and 25 remove or repost this same instance on a view or handler.
 */
package app.tasks

import analytics.AnalyticsFlags
import analytics.AnalyticsRuntime
import analytics.BackgroundEvent
import analytics.EngagementTimer
import analytics.LifecycleTracker
import analytics.ServiceToken
import analytics.UploadMonitor
import analytics.UploadPreferences
import analytics.UploadScheduler
import analytics.UploadService
import analytics.UploadStore
import analytics.UploadTracker
import analytics.UploadTrigger
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.g0_2
import androidx.viewpager.widget.ViewPager
import androidx.work.Worker
import androidx.work.impl.workers.ConstraintTrackingWorker
import cache.ResourceTracker
import callbacks.LifecycleStateCallback
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.mitevel.mitevel.API.RestClient
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.Fragments.AAQ.STI.QuestionStatusFragment
import com.google.android.gms.common.api.internal.A_2
import com.google.android.gms.common.api.internal.r_2
import com.google.android.gms.internal.auth.n_2
import com.google.android.gms.internal.measurement.Y3_2
import com.google.android.gms.internal.measurement.Z3_2
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.bottomsheet.BottomSheetBehavior
import concurrent.DelayedRunnable
import concurrent.SequentialExecutor
import constraints.ConstraintsTracker
import core.LogHelper
import deferred.DeferredDispatcher
import drag.DragHelper
import filepicker.DriveNodeAdapter
import filepicker.NodeUpdate
import io.filepicker.models.GoogleDriveNode
import refs.ResourceReference
import results.ConnectionStatus
import runnables.CompositeRunnable
import runnables.PendingPair
import scheduler.Task
import scheduler.TaskRunner
import scheduling.ScheduledTask
import signin.SignOutTask
import storage.QueryExecutor
import support.ServiceBridge
import util.Checks
import wakelock.TimedWakeLock
import work.DelegateFactory
import work.FailureResult
import work.RetryResult
import work.WorkLogger
import workmanager.WorkManagerHost
import java.io.IOException
import java.lang.ref.ReferenceQueue
import java.util.Collections
import java.util.HashMap
import java.util.logging.Level

/**
 * Kinds 0 to 28 each select a branch of run(); any other kind treats target as the cause and
 * throws it wrapped in a RuntimeException.
 */
class DispatchRunnable(val target: Any, val kind: Int) : Runnable {

    /**
     * An UploadTrigger always gives kind 2, which starts an upload; the Boolean is not read.
     */
    constructor(trigger: UploadTrigger, ignored: Boolean) : this(trigger, 2)

    /**
     * An UploadService paired with a ServiceToken gives kind 4, the full upload component setup;
     * the token is not stored.
     */
    constructor(service: UploadService, token: ServiceToken) : this(service, 4)

    /**
     * Worker loop for a TaskRunner: it takes the next ready task under the runner's lock, runs it
     * unlocked with the task's name as the thread name, reports the returned delay back, and
     * claims the next task, returning when awaitTaskToRun yields null.
     */
    private fun runTasks() {
        val runner = target as TaskRunner
        // runCallCount rises once per call of this loop, not once per task; a null from
        // awaitTaskToRun returns before the thread name is touched.
        var task: Task = synchronized(runner) {
            runner.runCallCount++
            runner.awaitTaskToRun()
        } ?: return
        val currentThread = Thread.currentThread()
        // Kept so finally can restore the thread's name after tasks rename it.
        val oldName = currentThread.name
        try {
            while (true) {
                currentThread.name = task.name
                val logger = runner.logger
                val queue = task.queue!!
                // Checked once per task so the start time and the log calls agree; when FINE is
                // off, startNs is -1 and is never read.
                val loggingEnabled = logger.isLoggable(Level.FINE)
                val startNs: Long
                if (loggingEnabled) {
                    startNs = System.nanoTime()
                    n_2.n(logger, task, queue, "starting")
                } else {
                    startNs = -1L
                }
                // runOnce returns a delay in nanoseconds that afterRun uses for the task's next
                // run; a throw is logged with the elapsed time and rethrown to the outer catch.
                val delayNanos = try {
                    task.runOnce()
                } catch (e: Throwable) {
                    if (loggingEnabled) {
                        n_2.n(logger, task, queue, "failed a run in " + n_2.I(System.nanoTime() - startNs))
                    }
                    throw e
                }
                if (loggingEnabled) {
                    n_2.n(logger, task, queue, "finished run in " + n_2.I(System.nanoTime() - startNs))
                }
                // afterRun and the next await share one lock hold, so no other thread sees the
                // runner between finishing this task and claiming the next; true marks a normal
                // completion.
                task = synchronized(runner) {
                    TaskRunner.afterRun(runner, task, delayNanos, true)
                    runner.awaitTaskToRun()
                } ?: return
            }
        } catch (e: Throwable) {
            // A failed task is reported with delay -1 and false; the error is rethrown unless it
            // is an interruption, which ends the loop and restores the thread's interrupt flag.
            synchronized(runner) {
                TaskRunner.afterRun(runner, task, -1L, false)
            }
            if (e !is InterruptedException) {
                throw e
            }
            Thread.currentThread().interrupt()
        } finally {
            // Runs on every exit path, including the rethrow, so the worker thread never keeps a
            // task's name.
            currentThread.name = oldName
        }
    }

    /**
     * Claims the executor on the first pass by setting state 4 and counting the run; if state is
     * already 4 another drain holds it and this call returns at once. When the queue is empty,
     * state goes back to 1 within the same lock hold as the failed poll, so no item can be queued
     * between the empty check and the reset.
     */
    fun drainQueue() {
        var claimed = false
        var interrupted = false
        try {
            while (true) {
                val executor = target as SequentialExecutor
                val task: Runnable = synchronized(executor.queue) {
                    if (!claimed) {
                        if (executor.state == 4) {
                            return
                        }
                        executor.workerRunCount += 1L
                        executor.state = 4
                        claimed = true
                    }
                    executor.queue.poll() as Runnable? ?: run {
                        executor.state = 1
                        return
                    }
                }
                // Clears the interrupt flag before each item and remembers it, so one item's
                // interrupt does not reach the next; finally sets it again once draining ends.
                interrupted = interrupted or Thread.interrupted()
                try {
                    task.run()
                } catch (e: RuntimeException) {
                    task.toString()
                    LogHelper.warn("SequentialExecutor")
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt()
            }
        }
    }

    override fun run() {
        when (kind) {
            // Kind 0: the target's syncer runs a sync.
            0 -> (target as SyncHost).syncer.sync()
            1 -> {
                val dispatcher = target as DeferredDispatcher
                // The flag is reset before dispatch runs, so it already reads false while
                // dispatching.
                dispatcher.scheduled = false
                dispatcher.dispatch()
            }
            2 -> ((target as UploadTrigger).service as UploadService).startUpload()
            3 -> {
                // Kind 3 marks the app as backgrounded: it logs the change, sets the stored
                // inBackground flag, and marks the tracker as background. Unless engagement
                // tracking is disabled, it also cancels the engagement timer and records the
                // elapsed time.
                val event = target as BackgroundEvent
                val tracker = event.tracker
                (tracker.d as LifecycleTracker).assertWorkerThread()
                val lifecycle = tracker.d as LifecycleTracker
                val log = (lifecycle.runtime as AnalyticsRuntime).log
                AnalyticsRuntime.requireLog(log)
                log.verbose.log("Application going to the background")
                val runtime = lifecycle.runtime as AnalyticsRuntime
                val prefs = runtime.prefs
                AnalyticsRuntime.requirePrefs(prefs)
                prefs.inBackground.set(true)
                lifecycle.assertWorkerThread()
                lifecycle.isBackground = true
                if (!runtime.settings.isEngagementDisabled()) {
                    val engagement = lifecycle.engagement
                    (engagement.timer as EngagementTimer).cancel()
                    engagement.record(event.elapsedTime, false, false)
                }
                Y3_2.c.b.zza() as Z3_2
                // With LOG_BACKGROUND_TIMESTAMP on, the timestamp is written only to the info log;
                // with it off, an "_ab" event is logged under origin "auto" with an empty Bundle.
                val logTimestamp = runtime.settings.isEnabled(null, AnalyticsFlags.LOG_BACKGROUND_TIMESTAMP)
                val timestamp = event.timestamp
                if (logTimestamp) {
                    val timestampLog = runtime.log
                    AnalyticsRuntime.requireLog(timestampLog)
                    timestampLog.info.log(timestamp, "Application backgrounded at: timestamp_millis")
                } else {
                    val events = runtime.events
                    AnalyticsRuntime.requireEvents(events)
                    events.logEvent("auto", "_ab", Bundle(), timestamp)
                }
            }
            4 -> {
                // Kind 4 builds the upload components in a fixed order (store, preferences,
                // scheduler, monitor, tracker, trigger). Each one is constructed, initialized and
                // then stored on the service.
                val service = target as UploadService
                service.worker().checkOnWorkerThread()
                service.bridge = ServiceBridge(service)
                val store = UploadStore(service)
                store.initialize()
                service.store = store
                val config = service.config()
                val dataSource = service.dataSource
                // dataSource must already be set on the service before this branch runs; it is
                // checked before being copied into config.
                Checks.notNull(dataSource)
                config.source = dataSource
                val preferences = UploadPreferences(service)
                preferences.initialize()
                service.preferences = preferences
                val scheduler = UploadScheduler(service)
                scheduler.initialize()
                service.scheduler = scheduler
                val monitor = UploadMonitor(service, 1)
                monitor.initialize()
                service.monitor = monitor
                val uploadTracker = UploadTracker(service)
                uploadTracker.initialize()
                service.tracker = uploadTracker
                service.trigger = UploadTrigger(service)
                // The service counts created against initialized components; a mismatch is logged
                // as an error, but setup still continues and marks the service initialized.
                if (service.componentsCreated != service.componentsInitialized) {
                    service.log().error.log(
                        service.componentsCreated,
                        service.componentsInitialized,
                        "Not all upload components initialized"
                    )
                }
                service.initialized = true
                service.worker().checkOnWorkerThread()
                val uploadStore = service.store
                UploadService.checkInitialized(uploadStore)
                uploadStore.prepare()
                // An install time of 0 means none was stored yet, so the current wall-clock time
                // is saved; a non-zero value is left as it is.
                if (service.preferences.installTime.get() == 0L) {
                    val installTime = service.preferences.installTime
                    service.clock()
                    installTime.set(System.currentTimeMillis())
                }
                service.startUpload()
            }
            5 -> {
                val api = target as com.braintreepayments.api.g_2
                // getAndSet(null) both tests and clears the pending value, so the handler callback
                // is removed only when something was pending, and a second run does nothing.
                if ((api.e as DelayedRunnable).pending.getAndSet(null) != null) {
                    (api.c as Handler).removeCallbacks(api.e as DelayedRunnable)
                }
            }
            // If an Error escapes drainQueue, state is reset to 1 under the queue lock before
            // rethrowing, so the executor is not left at the claimed value 4.
            6 -> try {
                drainQueue()
            } catch (e: Error) {
                val executor = target as SequentialExecutor
                synchronized(executor.queue) {
                    executor.state = 1
                }
                throw e
            }
            7 -> {
                val worker = target as Worker
                try {
                    // The value from worker.g() goes to worker.g.k; a Throwable from either call
                    // goes to worker.g.l instead.
                    val result = worker.g()
                    worker.g.k(result)
                } catch (e: Throwable) {
                    worker.g.l(e)
                }
            }
            8 -> {
                val layoutManager: g0_2 = target as ChipsLayoutManager
                layoutManager.w0()
                layoutManager.f = true
            }
            9 -> {
                val wakeLock = target as TimedWakeLock
                // A wake lock still held under its lock is released once; if it is still held
                // after that, count is forced to 1 and releaseAll is called.
                synchronized(wakeLock.lock) {
                    if (wakeLock.isHeld()) {
                        "${wakeLock.tag} ** IS FORCE-RELEASED ON TIMEOUT **"
                        wakeLock.release()
                        if (wakeLock.isHeld()) {
                            wakeLock.count = 1
                            wakeLock.releaseAll()
                        }
                    }
                }
            }
            10 -> (target as ScheduledTask).cancel(true)
            11 -> {
                val pair = target as PendingPair
                // Clears both references so the pair no longer holds the callback or the value.
                pair.callback = null
                pair.value = null
            }
            12 -> (target as DragHelper).setDragState(0)
            13 -> {
                val update = target as NodeUpdate
                val adapter = update.adapter as DriveNodeAdapter
                // indexOf compares by equality and yields -1 when the node is no longer in the
                // adapter's list.
                adapter.notifyItemChanged(adapter.nodes.indexOf(update.node as GoogleDriveNode))
            }
            14 -> {
                @Suppress("UNCHECKED_CAST")
                MyApplication.tracker!!.trackEvent("CKEditor Set Up Failed", target as HashMap<String, String>)
            }
            15 -> {
                // posted is cleared first. Settling continues while the drag helper still reports
                // settling; otherwise behavior.D gets the target state when behavior.J equals 2.
                val settle = target as SettleTracker
                settle.posted = false
                val behavior = settle.behavior as BottomSheetBehavior<*>
                val dragHelper = behavior.K
                if (dragHelper != null && dragHelper.isSettling()) {
                    settle.continueSettling(settle.targetState)
                } else if (behavior.J == 2) {
                    behavior.D(settle.targetState)
                }
            }
            16 -> {
                // Kind 16 runs a delegate worker only when its constraints hold. A missing class
                // name, a delegate that can't be created or a missing work spec each end with
                // FailureResult, and unmet constraints end with RetryResult.
                val worker = target as ConstraintTrackingWorker
                val className = worker.c.b.b("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME")
                if (TextUtils.isEmpty(className)) {
                    WorkLogger.get().error()
                    worker.j.k(FailureResult())
                } else {
                    val appContext: Context = worker.b
                    worker.k = DelegateFactory.createWorker(appContext, className, worker.g)
                    if (worker.k == null) {
                        WorkLogger.get().debug()
                        worker.j.k(FailureResult())
                    } else {
                        val spec = WorkManagerHost.getInstance(worker.b).database.specDao().findSpec(worker.c.a.toString())
                        if (spec == null) {
                            worker.j.k(FailureResult())
                        } else {
                            val context = worker.b
                            val constraintsTracker = ConstraintsTracker(context, WorkManagerHost.getInstance(context).taskExecutor, worker)
                            constraintsTracker.replace(Collections.singletonList(spec))
                            if (constraintsTracker.allConstraintsMet(worker.c.a.toString())) {
                                WorkLogger.get().debug()
                                try {
                                    // The delegate's future reports back through a
                                    // CompositeRunnable of kind 27, run on worker.c.c.
                                    val future = worker.k.c()
                                    future.addListener(CompositeRunnable(worker, future, false, 27), worker.c.c)
                                } catch (e: Throwable) {
                                    WorkLogger.get().debug(e)
                                    // If starting the delegate throws, the result depends on
                                    // worker.i, read under worker.h: true gives RetryResult, false
                                    // gives FailureResult.
                                    synchronized(worker.h) {
                                        if (worker.i) {
                                            WorkLogger.get().debug()
                                            worker.j.k(RetryResult())
                                        } else {
                                            worker.j.k(FailureResult())
                                        }
                                    }
                                }
                            } else {
                                WorkLogger.get().debug()
                                worker.j.k(RetryResult())
                            }
                        }
                    }
                }
            }
            17 -> {
                val resourceTracker = target as ResourceTracker
                // Blocks on the reference queue and cleans up each reference. The outer loop ends
                // when the thread is interrupted.
                while (true) {
                    try {
                        while (true) {
                            // Each reference is cleaned up in the order the queue hands it out; an
                            // exception other than InterruptedException from cleanup is not caught
                            // here and ends the loop.
                            resourceTracker.cleanupReference(
                                (resourceTracker.referenceQueue as ReferenceQueue<*>).remove() as ResourceReference
                            )
                        }
                    } catch (e: InterruptedException) {
                        Thread.currentThread().interrupt()
                        return
                    }
                }
            }
            18 -> runTasks()
            // Fails the pending task with IOException("TIMEOUT"); trySetException has no effect if
            // the task has already completed.
            19 -> (target as TaskCompletionSource<*>).trySetException(IOException("TIMEOUT"))
            20 -> {
                @Suppress("UNCHECKED_CAST")
                ((target as QueryExecutor).threadFlag as ThreadLocal<Any?>).set(java.lang.Boolean.TRUE)
            }
            21 -> {
                val composeView = target as androidx.compose.ui.platform.J_2
                // Removing this instance first keeps a still-posted copy of the same runnable from
                // running again.
                composeView.removeCallbacks(this)
                val event = composeView.t1
                if (event != null) {
                    // Tool type 3 is a mouse, which also ends on hover exit
                    val isMouse = event.getToolType(0) == 3
                    val actionMasked = event.actionMasked
                    // A mouse stops on action 10 or 1, any other tool only on 1; otherwise the
                    // event is re-sent as action 7 when it was 7 or 9, and as 2 for anything else.
                    if (if (isMouse) actionMasked != 10 && actionMasked != 1 else actionMasked != 1) {
                        val nextAction = if (actionMasked != 7 && actionMasked != 9) 2 else 7
                        composeView.J(event, nextAction, composeView.u1, false)
                    }
                }
            }
            22 -> {
                val pager = target as ViewPager
                // The scroll state is reset to 0 before populate rebuilds the pages.
                pager.setScrollState(0)
                pager.populate()
            }
            23 -> {
                val view = target as View
                (view.context.getSystemService("input_method") as InputMethodManager).showSoftInput(view, 1)
            }
            24 -> {
                val manager = target as com.bumptech.glide.n_2
                manager.d.a(manager)
            }
            25 -> {
                // Asks for the question's lifecycle state and reposts this same runnable every
                // 10000 ms, so polling continues until it is removed from the fragment's handler.
                val service = RestClient.getInstance().qaService()
                val fragment = target as QuestionStatusFragment
                service.getQuestionLifeCycleState(fragment.questionId).enqueue(LifecycleStateCallback(true))
                fragment.handler.postDelayed(this, 10000L)
            }
            26 -> (target as r_2).h()
            27 -> {
                val client = ((target as SignOutTask).connection as r_2).b
                // The disconnect reason names the client's runtime class.
                client.d(client.javaClass.name + " disconnecting because it was signed out.")
            }
            28 -> (target as A_2).j.g(ConnectionStatus(4, null, null))
            else -> throw RuntimeException(target as Exception)
        }
    }
}
