/*
 * Holds two untyped slots, first and second, plus a kind fixed by the constructor, and kind
 * decides what the slots contain and which methods apply. For example, kind 2 is a grouped linked
 * map (sentinel list head plus key map), kind 5 a write-lock map with a lock pool, kind 6 a digest
 * cache with a digest pool, and kind 28 two pinned node sets. Every method casts the slots to the
 * types its kind stored, so calling it on a holder of another kind throws ClassCastException. The
 * then, onFailure, onSuccess and toString methods branch on kind, and the feedback callbacks
 * forward to the listener in first. The kind 5 and kind 19 methods synchronize on this holder or
 * on the map in second, because they can run on several threads.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.common2


import androidx.compose.runtime.mutableStateOf
import app.util.CommonUtils
import analytics.AnalyticsEventReceiver
import analytics.ClxEventReceiver
import analytics.DefaultEventReceiver
import android.content.Context
import android.media.MediaCodec
import android.os.Bundle
import android.os.IBinder
import android.os.Messenger
import android.os.RemoteException
import android.util.Log
import android.util.SparseIntArray
import androidx.camera.core.impl.U_2
import androidx.camera.core.impl.l0_2
import androidx.camera.core.impl.r0_2
import androidx.camera.core.impl.s0_2
import androidx.collection.E_2
import androidx.collection.F_2
import androidx.collection.K_2
import androidx.collection.P_2
import androidx.collection.S_2
import androidx.compose.foundation.lazy.layout.z_2
import androidx.compose.runtime.j0_2
import androidx.compose.runtime.u0_2
import androidx.compose.runtime.saveable.f_2
import androidx.compose.runtime.saveable.r_2
import androidx.compose.ui.layout.M_2
import androidx.compose.ui.layout.p0
import androidx.compose.ui.layout.q0_2
import androidx.compose.ui.node.L_2
import androidx.compose.ui.node.O0_2
import androidx.lifecycle.MutableLiveData
import camera.CameraResult
import collections.ItemVector
import com.bumptech.glide.load.data.d_2
import com.mitevel.mitevel.API.ConfigurableHandler
import com.mitevel.mitevel.ui.rating.RefStringUpdater
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import common.Preconditions
import completer.CompleterFuture
import app.filepicker.concurrent.ListenableFuture
import diskcache.DigestContainer
import diskcache.WriteLock
import app.common.AppUtils
import feedback.FeedbackListener
import futures.ResultCallback
import app.dispatch2.MultiHandler
import holder.MultiTypeHolder
import keys.CacheKey
import loading.LoadData
import messaging.CompatMessenger
import messaging.DirectExecutor
import messaging.MessengerClient
import messaging.RpcResultContinuation
import nodes.ActivityViewModelHolder
import pool.LinkedEntry
import pool.PoolKey
import pooling.Pool
import pools.FactoryPools
import recorder.RecorderHolder
import recorder.RecordingEncoder
import app.state.CallableTask
import reports.ReportController
import resolvers.FutureResolver
import runnables.DispatchRunnable
import settings.ReportSettings
import strings.StringConcat
import util.Checks
import util.HexUtil
import util.LruCache
import worker.WorkerTask
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale
import java.util.Objects
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicInteger

class MultiHolder : d_2, Continuation<Any?, Any?>, ResultCallback, SuccessContinuation<Any?, Any?>, FeedbackListener, s0_2, q0_2, r_2 {

    /**
     * Never changes after construction; then, onFailure, onSuccess and toString read it to pick a
     * branch.
     */
    @JvmField
    val kind: Int

    /**
     * Its content depends on kind, and each method casts it to the type its kind stored.
     */
    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    /**
     * Stores the arguments crosswise: o goes to second and other to first.
     */
    constructor(i: Int, o: Any?, other: Any?) {
        kind = i
        second = o
        first = other
    }

    /**
     * Same as the previous constructor but in argument order: o goes to first and other to second.
     */
    constructor(o: Any?, other: Any?, flag: Boolean, i: Int) {
        kind = i
        first = o
        second = other
    }

    /**
     * Kind 7 wraps the binder in exactly one of two slots: a platform Messenger in first, or a
     * CompatMessenger in second. Which one depends on the interface descriptor.
     */
    constructor(binder: IBinder) {
        kind = 7
        val interfaceDescriptor = binder.interfaceDescriptor
        // For example, a binder reporting "android.os.IMessenger" leaves second null, and one
        // reporting the compat descriptor leaves first null.
        if ("android.os.IMessenger" == interfaceDescriptor) {
            first = Messenger(binder)
            second = null
        } else {
            if ("com.google.android.gms.iid.IMessengerCompat" != interfaceDescriptor) {
                val descriptorText = interfaceDescriptor.toString()
                if (descriptorText.length != 0) {
                    "Invalid interface descriptor: " + descriptorText
                }
                // Any other descriptor, including a null one, ends construction with
                // RemoteException.
                throw RemoteException()
            }
            second = CompatMessenger(binder)
            first = null
        }
    }

    /**
     * In kind 16, appendParam adds "name=value" strings to the list in first, and toString
     * prefixes them with the owner's simple class name.
     */
    constructor(owner: Any?) {
        kind = 16
        second = owner
        first = ArrayList<String>()
    }

    /**
     * The null check runs after first is set, so a null availability throws before second is
     * assigned.
     */
    constructor(availability: GoogleApiAvailability) {
        kind = 18
        first = SparseIntArray()
        Preconditions.checkNotNull(availability)
        second = availability
    }

    /**
     * In kind 29 the policy is wrapped in Compose mutable state, so currentState reads it through
     * the snapshot system.
     */
    constructor(node: L_2, policy: M_2) {
        kind = 29
        first = node
        second = mutableStateOf(policy)
    }

    /**
     * Kind 17 caches the Resources and the package that owns a fixed resource id, so
     * getStringResource can resolve names in that package. Every other kind stores the context
     * itself.
     */
    constructor(context: Context, i: Int) {
        kind = i
        when (i) {
            17 -> {
                Preconditions.checkNotNull(context)
                val resources = context.resources
                first = resources
                second = resources.getResourcePackageName(2131951957)
            }
            else -> {
                first = context
                second = null
            }
        }
    }

    /**
     * In kind 22, first maps slot ids to content types and second is the per-type count map that
     * each call to c clears and refills.
     */
    constructor(contentTypes: z_2) {
        kind = 22
        first = contentTypes
        P_2.a
        second = E_2()
    }

    /**
     * Kinds not listed below leave both slots null.
     */
    constructor(i: Int) {
        kind = i
        when (i) {
            2 -> {
                // Sentinel head of a circular doubly linked list of entries; second maps each
                // PoolKey to its entry. The list is used by putEntry, pollEntry, removeOldest and
                // toString.
                first = LinkedEntry(null)
                second = HashMap<Any?, Any?>()
            }
            5 -> {
                // Kind 5: lock map keyed by safeKey, and a MultiHandler whose target queue
                // recycles released locks in releaseLock.
                first = HashMap<Any?, Any?>()
                second = MultiHandler(14)
            }
            6 -> {
                // Kind 6: cache of keys to hex digest strings for getDigestKey, and a thread-safe
                // pool of 10 digest containers so digests are not rebuilt on every miss.
                first = LruCache(1000L)
                second = FactoryPools.threadSafe(10, ConfigurableHandler(18))
            }
            14 -> {
                first = AtomicInteger()
                second = AtomicInteger()
            }
            19 -> {
                // In kind 19, second maps each observer to its wrapper; q and f lock on that map
                // while changing it.
                first = MutableLiveData()
                second = HashMap<Any?, Any?>()
            }
            21 -> {
                first = ItemVector(0)
                second = ItemVector(0)
            }
            24 -> {
                first = LinkedHashMap<Any?, Any?>()
                second = LinkedHashMap<Any?, Any?>()
            }
            25 -> {
                first = K_2()
                second = K_2()
            }
            28 -> {
                // Kind 28: first holds nodes pinned with lookahead, and second holds every pinned
                // node (see setPinned and isNotEmpty).
                first = ActivityViewModelHolder(23)
                second = ActivityViewModelHolder(23)
            }
            else -> {}
        }
    }

    /**
     * Kind 15 forwards feedback callbacks to the holder's delegate, except onText, which goes to
     * the updater. The cast fails here if the delegate is not a FeedbackListener.
     */
    constructor(holder: MultiTypeHolder, updater: RefStringUpdater) {
        kind = 15
        second = updater
        first = holder.delegate as FeedbackListener
    }

    /**
     * Kind 10 keeps the task and executor used by then(o); the name is not stored.
     */
    constructor(callableTask: CallableTask, executor: ExecutorService, name: String?) {
        kind = 10
        second = callableTask
        first = executor
    }

    /**
     * If the RPC task succeeded with a bundle holding "google.messenger", the bundle in second is
     * re-sent through the client in first and that chained task is returned. Otherwise the
     * incoming task, failed or not, is returned unchanged.
     */
    override fun then(task: Task<Any?>): Any? {
        var resultTask: Task<*> = task
        val client = first as MessengerClient
        if (task.isSuccessful) {
            val result = task.result as Bundle?
            if (result != null && result.containsKey("google.messenger")) {
                resultTask = client.send(second as Bundle)
                    .onSuccessTask(DirectExecutor.INSTANCE, RpcResultContinuation.INSTANCE)
            }
        }
        return resultTask
    }

    /**
     * For kinds 10 and 11 the input is ReportSettings, and null settings give an already completed
     * null task.
     */
    override fun then(o: Any?): Task<Any?> {
        when (kind) {
            10 -> {
                val task: Task<*>
                if ((o as ReportSettings?) == null) {
                    task = Tasks.forResult(null)
                } else {
                    // Kind 10 starts the flush and the send together and returns a task that
                    // completes only when both do.
                    val tasks = arrayOfNulls<Task<*>>(2)
                    val callableTask = second as CallableTask
                    tasks[0] = ReportController.flushPending(callableTask.controller)
                    tasks[1] = callableTask.controller.reportManager.sendReports(first as ExecutorService, null)
                    task = Tasks.whenAll(*tasks)
                }
                return task as Task<Any?>
            }
            11 -> {
                val task: Task<*>
                if ((o as ReportSettings?) == null) {
                    task = Tasks.forResult(null)
                } else {
                    // Kind 11 finds the ReportController through the owner of the WorkerTask in
                    // second. It starts the flush and send without waiting for their tasks, marks
                    // reportsHandled, and returns a completed task.
                    val workerTask = second as WorkerTask
                    ReportController.flushPending((workerTask.owner as MultiHolder).second as ReportController)
                    val owner = workerTask.owner as MultiHolder
                    (owner.second as ReportController).reportManager.sendReports(first as ExecutorService, null)
                    (owner.second as ReportController).reportsHandled.trySetResult(null)
                    task = Tasks.forResult(null)
                }
                return task as Task<Any?>
            }
            else -> {
                // Any other kind submits a kind-2 WorkerTask wrapping this holder and the flag to
                // the controller's background worker, and returns that task.
                val flag = o as Boolean?
                return (second as ReportController).backgroundWorker.submitTask(WorkerTask(2, this, flag)) as Task<Any?>
            }
        }
    }

    /**
     * Returns false only when both pinned sets (kind 28) are empty.
     */
    fun isNotEmpty(): Boolean {
        return !(((second as ActivityViewModelHolder).items as O0_2).isEmpty() &&
            ((first as ActivityViewModelHolder).items as O0_2).isEmpty())
    }

    /**
     * Routes an analytics bundle by the "_o" param: "clx" goes to the receiver in first, and
     * anything else goes to the one in second. A bundle without "name" is dropped, missing params
     * become an empty bundle, and a null receiver is skipped.
     */
    fun handleEvent(bundle: Bundle) {
        val locale = Locale.US
        Objects.toString(bundle)
        Log.isLoggable("FirebaseCrashlytics", 2)
        val name = bundle.getString("name")
        if (name != null) {
            var params = bundle.getBundle("params")
            if (params == null) {
                params = Bundle()
            }
            val receiver: AnalyticsEventReceiver? = if ("clx" == params.getString("_o")) {
                first as ClxEventReceiver?
            } else {
                second as DefaultEventReceiver?
            }
            receiver?.onEvent(name, params)
        }
    }

    /**
     * Adds a value under key in the kind 2 grouped map. A new key gets an entry linked just before
     * the head, at the tail end that removeOldest scans first. An existing key has its passed
     * PoolKey handed to offer(), and the value is appended to that entry's list.
     */
    fun putEntry(key: PoolKey, value: Any?) {
        val map = second as HashMap<Any?, Any?>
        var entry = map[key] as LinkedEntry?

        if (entry == null) {
            entry = LinkedEntry(key)
            entry.prev = entry
            val head = first as LinkedEntry

            // Add entry to tail
            entry.prev = head.prev
            entry.next = head
            head.prev = entry
            // Must run after entry.prev holds the old tail. With head<->A and a new B, the steps
            // give B.prev=A, B.next=head, head.prev=B and A.next=B.
            entry.prev.next = entry
            map[key] = entry
        } else {
            key.offer()
        }

        if (entry.values == null) {
            entry.values = ArrayList<Any?>()
        }
        entry.values.add(value)
    }

    /**
     * Drops one interested thread from the lock for safeKey while holding this holder's monitor. A
     * missing key fails the null check, and a count below 1 throws IllegalStateException.
     */
    fun releaseLock(safeKey: String) {
        val lock = synchronized(this) {

            val map = first as HashMap<Any?, Any?>
            val found = map[safeKey] as WriteLock?

            Checks.checkNotNull(found, "Argument must not be null")
            val writeLock = found!!

            val interestedThreads = writeLock.interestedThreads
            if (interestedThreads < 1) {
                throw IllegalStateException(
                    "Cannot release a lock that is not held, safeKey: " + safeKey + ", interestedThreads: " + writeLock.interestedThreads
                )
            }

            writeLock.interestedThreads = interestedThreads - 1

            // At zero the lock leaves the map and can be reused. If another thread asks for the
            // same key later, it gets a different lock instance.
            if (writeLock.interestedThreads == 0) {
                val removed = (first as HashMap<Any?, Any?>).remove(safeKey) as WriteLock

                // The removed lock must be the same one that was just decremented; otherwise the
                // map changed without holding this monitor.
                if (!removed.equals(writeLock)) {
                    throw IllegalStateException(
                        "Removed the wrong lock, expected to remove: $writeLock, but actually removed: $removed, safeKey: $safeKey"
                    )
                }
                val handler = second as MultiHandler
                synchronized(handler.target as ArrayDeque<*>) {
                    val queue = handler.target as ArrayDeque<Any?>
                    // Keeps at most 10 spare locks; any more are left for garbage collection.
                    if (queue.size < 10) {
                        queue.offer(removed)
                    }
                }
            }
            writeLock
        }
        // The underlying lock is unlocked outside the monitor, on every call, whether or not the
        // count reached zero.
        lock.lock.unlock()
    }

    /**
     * Walks backward from the tail (head.prev) and pops the last value of the first entry that has
     * one. Empty entries passed on the way are unlinked, removed from the map and their keys
     * offered. Returns null when every entry is empty.
     */
    fun removeOldest(): Any? {
        val head = first as LinkedEntry
        var entry = head.prev

        while (entry != head) {
            val list = entry.values
            val size = if (list != null) list.size else 0
            val value = if (size > 0) {
                entry.values.removeAt(size - 1)
            } else null

            if (value != null) {
                return value
            }

            // Remove empty entry
            entry.prev.next = entry.next
            entry.next.prev = entry.prev

            val key = entry.key
            (second as HashMap<Any?, Any?>).remove(key)
            key.offer()
            // Unlinking leaves entry.prev pointing to the predecessor, so the walk continues
            // backward from there.
            entry = entry.prev
        }
        return null
    }

    fun removeValue(key: j0_2) {
        val removed = (second as K_2<*, *>).g(key)
        if (removed != null) {
            if (removed !is F_2<*>) {
                throw ClassCastException()
            }
            val list = removed as S_2<*>
            val items = list.a
            if (list.b > 0) {
                if (items[0] == null) {
                    throw NullPointerException(
                        "null cannot be cast to non-null type V of androidx.compose.runtime.collection.MultiValueMap"
                    )
                }
                throw ClassCastException()
            }
        }
    }

    /**
     * Kind 15 callbacks: this and the other feedback methods except onText forward unchanged to
     * the listener in first.
     */
    override fun onComment(comment: String) {
        (first as FeedbackListener).onComment(comment)
    }

    /**
     * Applies the two-argument function held in first.
     */
    override fun b(scope: f_2, value: Any?): Any? {
        return (first as Function2<Any?, Any?, Any?>).invoke(scope, value)
    }

    /**
     * Keeps at most 7 slot ids per content type and removes the rest from slotIds. The counts are
     * cleared first, so each call starts from zero. For example, with eight ids of type T, the
     * first seven raise T's count to 7 and the eighth is removed.
     */
    override fun c(slotIds: p0) {
        val counts = second as E_2<Any?>
        counts.a()

        for (slotId in slotIds) {
            val contentType = (first as z_2).b(slotId)

            val index = counts.d(contentType)
            // A content type not yet seen starts at count 0.
            val count = if (index >= 0) counts.c[index] else 0

            // At most 7 slots are retained per content type
            if (count == 7) {
                slotIds.remove(slotId)
            } else {
                counts.g(count + 1, contentType)
            }
        }
    }

    override fun onValueChanged(name: String, value: String, extra: String?) {
        (first as FeedbackListener).onValueChanged(name, value, extra)
    }

    /**
     * Reports a fetch failure only if the generator is still working on the LoadData this holder
     * captured; callbacks from an older load are ignored.
     */
    override fun e(exception: java.lang.Exception) {
        val generator = second as SourceGenerator
        val loadData = first as LoadData

        val current = generator.loadData
        if (current != null && current === loadData) {
            val activeGenerator = second as SourceGenerator
            val activeLoadData = first as LoadData
            val callback = activeGenerator.callback
            val originalKey = activeGenerator.originalKey
            val fetcher = activeLoadData.fetcher
            callback.onDataFetcherFailed(originalKey, exception, fetcher, fetcher.c())
        }
    }

    /**
     * Unregisters an observer under the map's lock: its wrapper is removed, its b flag is set to
     * false, and U_2 is posted to the main thread. An unknown observer does nothing.
     */
    override fun f(observer: r0_2) {
        synchronized(second as HashMap<*, *>) {
            val wrapper = (second as HashMap<Any?, Any?>).remove(observer) as l0_2?
            if (wrapper != null) {
                wrapper.b.set(false)
                AppUtils.getMainThreadExecutor().execute(U_2(1, this, wrapper))
            }
        }
    }

    override fun onShown() {
        (first as FeedbackListener).onShown()
    }

    /**
     * Applies the one-argument function held in second.
     */
    override fun h(value: Any?): Any? {
        return (second as Function1<Any?, Any?>).invoke(value)
    }

    override fun onAction(name: String, attributes: Map<String, String?>, flag: Boolean) {
        (first as FeedbackListener).onAction(name, attributes, flag)
    }

    override fun onData(name: String, data: String) {
        (first as FeedbackListener).onData(name, data)
    }

    override fun onDismissed() {
        (first as FeedbackListener).onDismissed()
    }

    /**
     * Two slots match only when their content types are equal by ==, which includes both being
     * null.
     */
    override fun l(slotId: Any?, reusableSlotId: Any?): Boolean {
        val contentTypes = first as z_2
        val contentType = contentTypes.b(slotId)
        return contentType == contentTypes.b(reusableSlotId)
    }

    /**
     * Unlike the other feedback callbacks, text goes to the updater in second.
     */
    override fun onText(text: String) {
        (second as RefStringUpdater).invoke(text)
    }

    override fun onSubmitted() {
        (first as FeedbackListener).onSubmitted()
    }

    override fun o(): ListenableFuture {
        return CommonUtils.executeAndCapture(FutureResolver(this, 27))
    }

    override fun onError(error: java.lang.Exception) {
        (first as FeedbackListener).onError(error)
    }

    /**
     * Kind 9 removes the failed encoder from the recorder and reports error code 1 for
     * MediaCodec.CodecException and 0 for anything else. Other kinds fail the future in first.
     */
    override fun onFailure(throwable: Throwable) {
        when (kind) {
            9 -> {
                val holder = second as RecorderHolder
                holder.recorder.encoders.remove(first as RecordingEncoder)
                val isCodecException = throwable is MediaCodec.CodecException
                val recorder = holder.recorder
                if (isCodecException) {
                    val codecException = throwable as MediaCodec.CodecException
                    recorder.notifyError(1, codecException.message, codecException)
                } else {
                    recorder.notifyError(0, throwable.message, throwable)
                }
            }
            else -> {
                val completer = first as CompleterFuture
                completer.setException(throwable)
            }
        }
    }

    /**
     * The incoming value is ignored. Kind 9 only removes the encoder, and other kinds complete the
     * future in first with the CameraResult in second.
     */
    override fun onSuccess(o: Any?) {
        when (kind) {
            9 -> {
                val result = o as Void?
                (second as RecorderHolder).recorder.encoders.remove(first as RecordingEncoder)
            }
            else -> {
                val result = o as Void?
                (first as CompleterFuture).set(second as CameraResult)
            }
        }
    }

    /**
     * Ignored unless the generator is still on the captured LoadData. Non-null data whose source
     * the disk cache strategy accepts is stored and rescheduled with 2 so it can be written to
     * cache. Otherwise it goes straight to onDataFetcherReady.
     */
    override fun p(data: Any?) {
        val generator = second as SourceGenerator
        val loadData = first as LoadData

        val current = generator.loadData
        if (current != null && current === loadData) {
            val activeGenerator = second as SourceGenerator
            val activeLoadData = first as LoadData
            val strategy = activeGenerator.helper.diskCacheStrategy

            if (data != null && strategy.isDataCacheable(activeLoadData.fetcher.c())) {
                activeGenerator.dataToCache = data
                activeGenerator.callback.reschedule(2)
            } else {
                val callback = activeGenerator.callback
                val sourceKey = activeLoadData.sourceKey
                val fetcher = activeLoadData.fetcher
                callback.onDataFetcherReady(sourceKey, data, fetcher, fetcher.c(), activeGenerator.originalKey)
            }
        }
    }

    /**
     * Registers or replaces an observer under the map's lock. A previous wrapper has its b flag
     * set to false, and DispatchRunnable receives both the old and new wrappers on the main
     * thread.
     */
    override fun q(executor: Executor, observer: r0_2) {
        synchronized(second as HashMap<*, *>) {
            val previous = (second as HashMap<Any?, Any?>).get(observer) as l0_2?
            if (previous != null) {
                previous.b.set(false)
            }

            val wrapper = l0_2(executor, observer)
            (second as HashMap<Any?, Any?>).put(observer, wrapper)
            AppUtils.getMainThreadExecutor().execute(DispatchRunnable(this, previous, wrapper, 11))
        }
    }

    override fun onToggled(name: String, enabled: Boolean) {
        (first as FeedbackListener).onToggled(name, enabled)
    }

    override fun onSelected(name: String) {
        (first as FeedbackListener).onSelected(name)
    }

    override fun onClosed() {
        (first as FeedbackListener).onClosed()
    }

    fun currentState(): M_2 {
    return (second as u0_2<*>).value as M_2 }

    /**
     * getIdentifier returns 0 for an unknown name, which is mapped to null here rather than
     * letting getString throw.
     */
    @JvmName("getStringResource")
    fun getStringResource(name: String): String? {
        val packageName = second as String?
        val resources = first as android.content.res.Resources
        val identifier = resources.getIdentifier(name, "string", packageName)
        return if (identifier == 0) null else resources.getString(identifier)
    }

    /**
     * Kind 2 prints entries from head.next to the tail with their value counts, e.g.
     * "GroupedLinkedMap( {k1:2}, {k2:0} )". Kind 16 prints "Owner{a=1, b=2}". Other kinds use the
     * default.
     */
    override fun toString(): String {
        return when (kind) {
            2 -> {
                val sb = StringBuilder("GroupedLinkedMap( ")
                val head = first as LinkedEntry
                var current = head.next
                var hasEntries = 0
                while (current != head) {
                    sb.append('{')
                    sb.append(current.key)
                    sb.append(':')
                    val list = current.values
                    sb.append(if (list != null) list.size else 0)
                    sb.append("}, ")
                    current = current.next
                    hasEntries = 1
                }
                // The trailing ", " is trimmed only when at least one entry was written, so an
                // empty map prints "GroupedLinkedMap(  )".
                if (hasEntries != 0) {
                    sb.delete(sb.length - 2, sb.length)
                }
                sb.append(" )")
                return sb.toString()
            }
            16 -> {
                val sb = StringBuilder(100)

                val className = second!!.javaClass.simpleName
                sb.append(className)
                sb.append('{')

                val list = first as ArrayList<*>
                val size = list.size

                for (i in 0 until size) {
                    val item = list[i]
                    sb.append(item as String)

                    if (i < size - 1) {
                        sb.append(", ")
                    }
                }
                sb.append('}')
                sb.toString()
            }
            else -> super.toString()
        }
    }

    /**
     * A lookahead pin goes into both sets. Otherwise the node goes only into second, and only when
     * first does not already hold it.
     */
    fun setPinned(node: L_2, affectsLookahead: Boolean) {
        val secondSet = second as ActivityViewModelHolder
        val firstSet = first as ActivityViewModelHolder

        if (affectsLookahead) {
            firstSet.add(node)
            secondSet.add(node)
        } else {
            if (!(firstSet.items as O0_2).contains(node)) {
                secondSet.add(node)
            }
        }
    }

    /**
     * The builder is sized exactly to name, "=" and the value text; a null value is written as
     * "null".
     */
    fun appendParam(value: Any?, name: String) {
        val nameLength = name.length
        val valueText = value.toString()
        val valueLength = valueText.length
        val entry = StringConcat.appendAll(StringBuilder(nameLength + 1 + valueLength), name, "=", valueText)
        (first as ArrayList<String>).add(entry)
    }

    /**
     * Finds or creates the entry for key and moves it next to the head, the most recently used
     * end. It then pops and returns the entry's last value, or null if it has none. An emptied
     * entry stays linked until removeOldest unlinks it.
     */
    fun pollEntry(key: PoolKey): Any? {
        val map = second as HashMap<Any?, Any?>
        var entry = map[key] as LinkedEntry?

        if (entry == null) {
            entry = LinkedEntry(key)
            map[key] = entry
        } else {
            key.offer()
        }

        val head = first as LinkedEntry

        // Remove entry
        entry.prev.next = entry.next
        entry.next.prev = entry.prev

        // Add entry to head
        entry.prev = head
        entry.next = head.next
        entry.next.prev = entry
        entry.prev.next = entry

        val list = entry.values
        val size = if (list != null) list.size else 0
        return if (size > 0) {
            val values = entry.values
            val index = size - 1
            values.removeAt(index)
        } else {
            null
        }
    }

    /**
     * Returns a hex digest string for key, taken from the LRU cache when present, and puts the
     * result back in the cache on every call. On a miss, a pooled MessageDigest is used, and the
     * finally block returns the container to the pool even if digesting throws.
     */
    fun getDigestKey(key: CacheKey): String {
        val cache = first as LruCache
        val cached = synchronized(cache) {
            cache.get(key) as String?
        }

        val safeKey: String = if (cached != null) {
            cached
        } else {
            val container = (second as Pool).acquire() as DigestContainer

            try {
                key.updateDigest(container.messageDigest)
                val digest = container.messageDigest.digest()
                val hexBuffer = HexUtil.HEX_BUFFER
                // The hex buffer is shared, so it is filled and copied to a String under its own
                // lock. For a byte of -1, (255 ushr 4)=15 and 255 and 15=15, so both characters
                // come from index 15 of HEX_DIGITS.
                synchronized(hexBuffer) {
                    for (i in digest.indices) {
                        val b = digest[i]
                        val j = i * 2
                        val hexDigits = HexUtil.HEX_DIGITS
                        hexBuffer[j] = hexDigits[(b.toInt() and 0xff) ushr 4]
                        hexBuffer[j + 1] = hexDigits[b.toInt() and 0xf]
                    }
                    String(hexBuffer)
                }
            } finally {
                (second as Pool).release(container)
            }
        }
        synchronized(cache) {
            cache.put(key, safeKey)
        }
        return safeKey
    }
}
