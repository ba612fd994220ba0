/*
 * Wraps several unrelated roles in one class: the constructor used and `kind` decide what `first`,
 * `second` and `flag` hold, and each method casts them to the types its role expects. Calling a
 * method outside its role fails with a cast or null-pointer exception. The image-reader role
 * guards every reader call with the lock object kept in `second`. The Glide role builds the
 * registry with a reentry guard, and the request role tracks requests in a weak set and a strong
 * set. The kind-0 singleton keeps recent entries and pushes them into the Rollbar person data,
 * while companion helpers log to Rollbar and match ranges by their `a` and `b` fields.
 */
package com.mitevel.mitevel.Application

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.camera2.CameraCharacteristics
import android.media.Image
import android.media.ImageReader
import android.os.Trace
import android.text.TextUtils
import android.view.Surface
import androidx.camera.core.impl.i0_2
import androidx.camera.core.impl.j0_2
import androidx.compose.foundation.text.selection.CrossStatus
import androidx.compose.foundation.text.selection.J_2
import androidx.compose.foundation.text.selection.r_2
import C.Y_2
import C.t_2
import C.z_2
import com.bumptech.glide.Glide
import com.google.android.gms.internal.measurement.E4_2
import com.google.android.gms.internal.measurement.a1_2
import com.google.android.gms.internal.measurement.f1_2
import com.google.gson.Gson
import java.util.ArrayList
import java.util.Collections
import java.util.HashSet
import java.util.LinkedHashSet
import java.util.WeakHashMap
import java.util.concurrent.Executor
import java.util.concurrent.locks.Lock

// kind selects which role the instance plays; first and second hold that role's state.
class ImageReaderHolder(var flag: Boolean, var first: Any?, var second: Any?, val kind: Int)
    : j0_2, vd.b_2, J_2, p4.f_2 {
    /**
     * Reader role: `first` is the reader and a fresh private `Any()` in `second` is the lock every
     * reader method synchronizes on; `flag` starts true and toggles as the listener is set or
     * cleared.
     */
    constructor(reader: ImageReader) : this(true, reader, Any(), 1)

    /**
     * Registry role: `first` holds the module list and `second` the Glide instance, the order that
     * `get()` and `a()` cast them back in.
     */
    constructor (glide: Glide, modules: ArrayList<Any>, module: android.support.v4.media.session.a_2) : this(false, modules, glide, 5)

    /**
     * `second` holds the result derived from the characteristics.
     */
    constructor(characteristics: w.i_2) : this(false, characteristics, com.google.android.gms.internal.fido.b_2.f(characteristics), 8) {
        // The array may be null; in that case `flag` stays false.
        val capabilities = characteristics.a(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES) as IntArray?

         flag = if (capabilities != null) capabilities.any { it == 18 }
            else false
    }

    /**
     * In this role `flag` records whether the network-state permission is held, so it is fixed
     * once at construction.
     */
    constructor(context: Context, logger: o3.b_2) : this(false, context, logger, 4) {
        flag = context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED
        if (!flag) {
            logger.c("No ACCESS_NETWORK_STATE permission, offline mode is not supported. " +
                    "To enable, add <uses-permission android:name=\"android.permission.ACCESS_NETWORK_STATE\" /> to your AndroidManifest.xml. " +
                    "Learn more at https://www.docs.developers.amplitude.com/data/sdks/android-kotlin/#offline-mode")
        }
    }

    /**
     * Only kinds 6 and 7 fill `first` and `second` here; any other kind leaves both null, and the
     * kind-0 singleton gets its list in `getInstance`.
     */
    constructor(kind: Int) : this(false, null, null, kind) {
        when (kind) {
            6 -> {
                // The weak-keyed set drops a request once nothing else references it, while the
                // plain `HashSet` in `second` keeps its requests reachable.
                first = Collections.newSetFromMap(WeakHashMap<l4.c_2, Boolean>())
                second = HashSet<l4.c_2>()
            }
            7 -> {
                first = Intent(Intent.ACTION_VIEW)
                second = io.github.inflationx.viewpump.i_2(5)
                flag = true
            }
        }
    }
    /**
     * Each accessor takes the lock in `second`, so a read cannot interleave with `close`, `g` or
     * `u` on another thread.
     */
    override fun e(): Int {
        synchronized(second!!) { return (first as ImageReader).width }
    }
    override fun d(): Int {
        synchronized(second!!) { return (first as ImageReader).height }
    }
    override fun c(): Int {
        synchronized(second!!) { return (first as ImageReader).imageFormat }
    }
    override fun s(): Int {
        synchronized(second!!) { return (first as ImageReader).maxImages }
    }
    /**
     * `acquireLatestImage` skips to the newest queued image, and it returns null when none is
     * ready.
     */
    override fun b(): Y_2? {
        var image: Image? = null
        synchronized(second!!) {
            try {
                image = (first as ImageReader).acquireLatestImage()
            } catch (e: RuntimeException) {
                // An uninitialized reader yields no image; anything else is rethrown.
                if (!TextUtils.equals(
                        "ImageReaderContext is not initialized",
                        e.message
                    )
                ) {
                    throw e
                }
                image = null
            }
            return if (image != null) C.a_2(image!!) else null
        }
    }
    override fun close() {
        synchronized(second!!) {
            (first as ImageReader).close()
        }
    }
    /**
     * Setting `flag` to true under the same lock marks that no listener is installed; `u` sets it
     * back to false.
     */
    override fun g() {
        synchronized(second!!) {
            flag = true
            (first as ImageReader).setOnImageAvailableListener(null, null)
        }
    }
    override fun l(): Surface {
        synchronized(second!!) { return (first as ImageReader).surface }
    }

    /**
     * Unlike `b`, `acquireNextImage` takes the oldest queued image rather than skipping ahead.
     */
    override fun t(): Y_2? {
        var image: Image? = null
        synchronized(second!!) {
            try {
                image = (first as ImageReader).acquireNextImage()
            } catch (e: RuntimeException) {
                // An uninitialized reader yields no image; anything else is rethrown.
                if (!TextUtils.equals(
                        "ImageReaderContext is not initialized",
                        e.message
                    )
                ) {
                    throw e
                }
                image = null
            }
            return if (image != null) C.a_2(image!!) else null
        }

    }

    /**
     * `flag` is cleared before the listener is installed, all under the lock, so the flag and the
     * listener change together.
     */
    override fun u(listener: i0_2, executor: Executor) {
        synchronized(second!!) {
            flag = false
            (first as ImageReader).setOnImageAvailableListener(
                C.b_2(
                    this,
                    executor,
                    listener
                ), x2.h_2.t()
            )

        }
    }

    /**
     * Builds a new list rather than adding to `second`: with 2 stored modules and 3 extras the
     * result holds 5 in that order, and with null or empty extras `second` is passed on as is.
     */
    override fun a(e4_: E4_2): vd.a_2 {
        val extra = e4_.b as ArrayList<Any>?
        val size = extra?.size ?: 0
        var list = second as ArrayList<Any>?
        if (size > 0) {
            val newSize = list!!.size + size
            val newList = ArrayList<Any>(newSize)
            newList.addAll(list)
            newList.addAll(extra!!)
            list = newList
        }
        return Eb.j(e4_, flag, first as ArrayList<Any>?, list)
    }

    /**
     * `flag` guards against reentry: it is true only while `S` runs, so a nested `get()` throws,
     * and the `finally` resets it and closes the trace section even if building fails.
     */
    override fun get(): Any? {
        if (flag) {
            throw IllegalStateException(
                "Recursive Registry initialization! In your AppGlideModule and LibraryGlideModules, " +
                        "Make sure you're using the provided Registry rather calling glide.getRegistry()!"
            )
        }

        Trace.beginSection(f1_2.j0("Glide registry"))
        flag = true
        try {

            return fd.g_2.S(second as Glide, first as ArrayList<Any>)
        } finally {
            flag = false
            Trace.endSection()
        }
    }

    // Keeps a short list of recent entries and reloads the reporting configuration.
    fun addEntry(entry: String) {
        val entries = first as ArrayList<String>
        entries.add(entry)
        // The check runs after adding, so the list never keeps more than 9: adding the tenth entry
        // drops the first.
        if (entries.size >= 10) {
            entries.removeAt(0)
        }
        // The reload serializes this singleton into the person data, so each new entry reaches
        // later reports.
        reloadConfiguration()
    }

    override fun toString(): String {
        return when (kind) {
            // Kind 3 prints `flag` as the start-handle marker and `second` as the stored info.
            3 -> "SingleSelectionLayout(isStartHandle=" + flag + ", crossed=" + getCrossStatus() + ", info=\n\t" + (second as r_2) + ")"
            6 -> {
                super.toString() + "{numRequests=" + (first as Set<*>).size + ", isPaused=" + flag + "}"
            }
            else -> super.toString()
        }
    }
    /**
     * Compares `a` and `b` of the value in `second`: 2 and 5 give NOT_CROSSED, 5 and 2 give
     * CROSSED, equal values give COLLAPSED.
     */
    fun getCrossStatus(): CrossStatus {
        val start = second as r_2

        return if (start.a < start.b) {
            CrossStatus.NOT_CROSSED
        } else if (start.a > start.b) {
            CrossStatus.CROSSED
        } else {
            CrossStatus.COLLAPSED
        }
    }
    /**
     * A null request counts as success. Both sets are always searched, and `clear()` runs only
     * when the request was found in at least one of them.
     */
    fun clearAndRemove(request: l4.c_2?): Boolean {
        if (request == null) {
            return true
        }
        var removed = (first as MutableSet<l4.c_2>).remove(request)
        if ((second as MutableSet<l4.c_2>).remove(request) || removed) {
            removed = true
        }
        if (removed) {
            request.clear()
        }
        return removed
    }

    /**
     * Built once and cached: a logged-out user gets an id like `0-` followed by the current
     * milliseconds, and a later login does not change it.
     */
    fun getSessionId(): String {
        if (second == null) {
            val id = if (UserSession.getInstance().isLoggedIn()) t_2.c() else "0"
            second = "$id-${System.currentTimeMillis()}"
        }
        return second as String
    }

    companion object {
        @JvmField
        @Volatile
        var instance: ImageReaderHolder? = null

        /**
         * Double-checked locking on the volatile field: `instance` is assigned last, so other
         * threads never see a holder whose list is not yet set.
         */
        @JvmStatic
        fun getInstance(): ImageReaderHolder {
            if (instance == null) {
                synchronized(ImageReaderHolder::class.java) {
                    if (instance == null) {
                        val holder = ImageReaderHolder(0)
                        holder.flag = false
                        holder.first = ArrayList<String>()
                        d6.b_2.P()
                        instance = holder
                    }
                }
            }
            return instance!!
        }

        /**
         * Narrows `set` in place to the entries the resolver allows for `z`. If the resolver
         * returns nothing, `set` is left unchanged.
         */
        @JvmStatic
        fun restrictConstraints(set: HashSet<z_2>, z: z_2, resolver: com.google.android.gms.internal.fido.b_2) {
            a1_2.p("Cannot update already-empty constraints.", !set.isEmpty())
            val conflictingSet = (resolver.b as x.b_2).c(z) as Set<z_2>
            if (!conflictingSet.isEmpty()) {
                // Remember current state to use for error logging later
                val existingConstraintsString = TextUtils.join("\n  ", set)

                // Intersection: {A, B} kept against {B, C} leaves {B}; an empty result throws
                // instead.
                set.retainAll(conflictingSet)

                if (set.isEmpty()) {
                    val conflictingSetString = TextUtils.join("\n  ", conflictingSet)

                    throw java.lang.IllegalArgumentException(
                        "Constraints of dynamic range cannot be combined with existing " +
                                "constraints.\nDynamic range:\n  $z\nConstraints:\n  $conflictingSetString" +
                                "\nExisting constraints:\n  $existingConstraintsString"
                    )
                }

            }
        }

        /**
         * Exceptions raised while sending are caught and logged, so they do not reach the caller.
         */
        @JvmStatic
        fun logCritical(s: String, e: Throwable?) {
            val rollbar = g.a_2.c.b as na.a_2
            val wrapper = if (e != null) za.a_2(e) else null
            try {
                rollbar.a(wrapper, null, s, ka.c_2.CRITICAL, false)
            } catch (e1: Exception) {
                na.a_2.e.m("Error while processing payload to send to Rollbar: {}", e1)
            }
        }

        /**
         * Copies the current configuration under the read lock, swaps in a person built from the
         * user id, this singleton as JSON and the email, then installs the result under the write
         * lock.
         */
        @JvmStatic
        fun reloadConfiguration() {
            val notifier = g.a_2.c
            val personId = t_2.c()
            val userJson = Gson().toJson(instance)
            val email = UserSession.getInstance().getEmail()
            val rollbar = notifier.b as na.a_2
            val readLock: Lock = rollbar.b
            readLock.lock()
            val builder = try {
                oa.a_2.b(rollbar.a)
            } finally {
                readLock.unlock()
            }
            val personProvider = com.google.android.gms.internal.fido.b_2()
            val person = com.braintreepayments.api.g_2(29, false)
            person.c = personId
            person.d = userJson
            person.e = email
            personProvider.b = ka.e_2(person)
            builder.g = personProvider
            val config = builder.a()
            na.a_2.e.a("Reloading configuration.")
            val writeLock: Lock = rollbar.c
            writeLock.lock()
            try {
                // The configuration swap and the additions to `ma.b_2.a` happen under one write
                // lock, so readers never see one without the other.
                rollbar.a = config
                for (s in config.l as List<String>) {
                    ma.b_2.a.add(s)
                }
            } finally {
                writeLock.unlock()
            }
        }

        /**
         * Same path as `logCritical`, but with no throwable and no level.
         */
        @JvmStatic
        fun logMessage(s: String) {
            val rollbar = g.a_2.c.b as na.a_2
            try {
                rollbar.a(null, null, s, null, false)
            } catch (e: Exception) {
                na.a_2.e.m("Error while processing payload to send to Rollbar: {}", e)
            }
        }

        /**
         * A range with `a` 0 or 2 accepts any candidate `a`, except that 2 rejects 1; any other
         * `a` must match exactly. A `b` of 0 matches any candidate `b`. For example, a=3, b=10
         * accepts only a=3, b=10.
         */
        @JvmStatic
        fun isResolvable(range: z_2, candidate: z_2): Boolean {
            a1_2.p("Fully specified range is not actually fully specified.", candidate.b())
            val selfCodecFormat: Int = range.a
            val otherCodecFormat: Int = candidate.a
            if (selfCodecFormat == 2 && otherCodecFormat == 1) {
                return false
            }
            if (selfCodecFormat != 2 && selfCodecFormat != 0 && selfCodecFormat != otherCodecFormat) {
                return false
            }
            val selfBits: Int = range.b
            return ((selfBits == 0)
                    || (selfBits == candidate.b))
        }

        @JvmStatic
        fun isResolvableWithin(range: z_2, candidate: z_2, constraints: HashSet<z_2>): kotlin.Boolean {
            // A candidate outside `constraints` is rejected before any field comparison.
            if (!constraints.contains(candidate)) {
                range.toString()
                candidate.toString()
                T5.i_2.F(3, "DynamicRangeResolver")
                return false
            }
            return isResolvable(range, candidate)
        }

        /**
         * Returns null at once when the hint's `a` is 1. Otherwise it walks the candidates in
         * insertion order, skips those with `a` 1 and returns the first one that passes
         * `isResolvableWithin`.
         */
        @JvmStatic
        fun findResolvableRange(encodingHint: z_2, candidates: LinkedHashSet<z_2>, constraints: HashSet<z_2>): z_2?{
            if (encodingHint.a == 1) {
                return null
            }

            for (z in candidates) {
                a1_2.o(z, "Fully specified DynamicRange cannot be null.")
                a1_2.p("Fully specified DynamicRange must have fully defined encoding.", z.b())
                if (z.a == 1) {
                    continue
                }
                if (isResolvableWithin(encodingHint, z, constraints)) {
                    return z
                }
            }
            return null
        }
    }

}
