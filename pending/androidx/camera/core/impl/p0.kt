/*
 * Holds a value in an AtomicReference and notifies registered observers, each wrapped in an entry
 * that carries its executor. One lock object guards the observer map, the version counter and the
 * notifying flag, while the copy-on-write entry set lets notification passes run outside the lock.
 * Two further methods read the same untyped fields as other types: one compares items at an
 * offset, the other formats a UUID.
 */
package androidx.camera.core.impl

import app.filepicker.concurrent.ListenableFuture
import futures.FutureUtil
import futures.ImmediateFailure
import java.util.HashMap
import java.util.Locale
import java.util.Objects
import java.util.UUID
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference

class p0() : s0_2 {

    @JvmField
    var d: Any? = null

    @JvmField
    var b = 0

    @JvmField
    var c = false

    @JvmField
    var f: Any? = null

    @JvmField
    var g: Any? = null

    @JvmField
    var e: Any? = null

    /**
     * q, f and d lock on d!!, so they need an instance built by this constructor.
     */
    constructor(initialValue: Any?) : this() {
        d = Any()
        b = 0
        c = false
        f = HashMap<Any?, Any?>()
        g = CopyOnWriteArraySet<Any?>()
        e = AtomicReference(initialValue)
    }

    override fun q(executor: Executor, observer: r0_2) {
        val entry: N0_2
        synchronized(d!!) {
            c(observer)
            entry = N0_2(e as AtomicReference<Any?>, executor, observer)
            (f as HashMap<Any?, Any?>).put(observer, entry)
            (g as CopyOnWriteArraySet<Any?>).add(entry)
        }

        // entry.a(0) is called after the synchronized block, so it never runs while the lock is
        // held.
        entry.a(0)
    }

    override fun f(observer: r0_2) {
        synchronized(d!!) { c(observer) }
    }

    fun c(observer: r0_2) {
        // This must run under the lock, as q and f call it, and removing an observer that was
        // never added does nothing.
        val entry = (f as HashMap<Any?, Any?>).remove(observer) as N0_2?
        if (entry != null) {
            entry.d.set(false)
            (g as CopyOnWriteArraySet<Any?>).remove(entry)
        }
    }

    fun d(newValue: Any?) {
        var observedVersion: Int
        var snapshot: Iterator<*>
        synchronized(d!!) {
            // Objects.equals treats two nulls as equal, so setting an equal value returns without
            // raising the version.
            if (Objects.equals((e as AtomicReference<Any?>).getAndSet(newValue), newValue)) {
                return
            }
            observedVersion = b + 1
            b = observedVersion
            // If another thread is already notifying, this call only raises b, and that thread's
            // loop picks up the new version.
            if (c) {
                return
            }
            c = true
            snapshot = (g as CopyOnWriteArraySet<*>).iterator()
        }
        // Keep notifying until no newer version arrived during the last pass
        while (true) {
            while (snapshot.hasNext()) {
                val entry = snapshot.next() as N0_2
                entry.a(observedVersion)
            }

            synchronized(d!!) {
                // Example: a pass for version 3 that finds b at 5 reruns once with version 5, so
                // version 4 is never delivered on its own.
                if (b == observedVersion) {
                    c = false
                    return
                }
                snapshot = (g as CopyOnWriteArraySet<*>).iterator()
                observedVersion = b
            }
        }
    }

    override fun o(): ListenableFuture<*> {
        val value = (e as AtomicReference<*>).get()
        if (value is k_2) {
            return ImmediateFailure(null, 1)
        }

        return FutureUtil.immediateValue(value)
    }

    /**
     * Both indexes are shifted by b. With b at 2, oldIndex 0 and newIndex 1 compare old slot 2
     * with new slot 3. The result is true when the items are equal, and otherwise whatever a_2.a
     * returns for them.
     */
    fun a(oldIndex: Int, newIndex: Int): Boolean {
        val oldItems = this.e as androidx.compose.runtime.collection.e_2<*>
        val offset = this.b
        val oldItem = oldItems.b[oldIndex + offset] as androidx.compose.ui.q_2?
        val newItem = (f as androidx.compose.runtime.collection.e_2<*>).b[offset + newIndex] as androidx.compose.ui.q_2?
        androidx.compose.ui.node.m0_2.a
        return oldItem == newItem || androidx.compose.ui.a_2.a(oldItem, newItem)
    }

    fun b(): String {
        val uuid = ((e as () -> Any?).invoke() as UUID).toString()
        // Lowercasing with Locale.ROOT keeps the result the same whatever the device locale.
        val compact = kotlin.text.y_2.p(uuid, "-", "").lowercase(Locale.ROOT)
        return compact
    }
}
