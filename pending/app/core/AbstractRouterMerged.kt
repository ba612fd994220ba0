/*
 * Gathers many unrelated roles behind one object. Each constructor stores a different kind of
 * object in value and records a kind number, and every method casts value to the type it needs.
 * Navigation methods expect a d0_2, log needs LogSettings, flushPending a ServiceHost,
 * snapshotView a BoundsProvider and enqueueLog an ArrayDeque. The multimap methods need a
 * MutableMap from names to value lists. Calling a method that does not match the held object
 * throws ClassCastException, so callers must pair each method with the constructor that stores its
 * type. Subclasses supply the abstract members and may hook onNewName and validateValue.
 */
package app.core

import items.BoundsProvider
import items.Candidate

import service.ServiceClient
import service.ServiceComponent
import service.ServiceHandler
import service.ServiceHost
import service.ServiceSession

import filters.CandidateFilter

import logging.LogLevel
import logging.LogSettings

import pool.PoolItem

import codec.CodecQueryException

import loader.DataSource
import loader.LoaderFactory
import loader.LoaderRegistry
import loader.SourceLoader
import loader.SourceStore

import checks.Checks

import settings.Settings

import serial.Serializers

import android.content.Context
import android.media.MediaCodecInfo
import android.view.View

import androidx.navigation.C_2
import androidx.navigation.d0_2
import androidx.navigation.g0_2
import androidx.navigation.serialization.d_2

import com.mitevel.mitevel.ui.common.Routes
import com.mitevel.mitevel.ui.home.HomeRoute

import io.ktor.util.i_2
import io.ktor.util.t_2

import java.util.ArrayDeque
import java.util.Collections
import java.util.Objects

import kotlin.collections.D_2
import kotlin.collections.r_2

import app.prilevio.ui.PrefsHolder

import text.CharTables

import snapshots.RectParcel

abstract class AbstractRouter : CandidateTest, ServiceComponent, CandidateFilter, DataSource,
    t_2 {

    /**
     * Tags which constructor built the object. Within this class only toString reads it, returning
     * the held String for kind 9.
     */
    @JvmField
    val kind: Int

    @JvmField
    val value: Any

    abstract val context: Context?

    fun enqueueLog(item: PoolItem) {
        // The deque is capped at 20 items. Items offered once it holds 20 are dropped silently, so
        // the first 20 stay and a 21st is lost.
        val queue = this.value as ArrayDeque<PoolItem>
        if (queue.size < 20) {
            queue.offer(item)
        }
    }

    constructor(value: Any, kind: Int) {
        this.kind = kind
        this.value = value
    }

    constructor(c: ServiceHost) {
        kind = 1
        // Checks.notNull runs before value is assigned, so a null host is caught here rather than
        // at first use.
        Checks.notNull(c)
        value = c
    }

    constructor(kind: Int, marker: Byte) {
        this.kind = kind
        // Kind 12 gets an r_2; the marker byte plays no part in the choice.
        value = when (kind) {
            12 -> r_2<Any>()
            else -> {
                // reads CharTables.CHARS, which loads that class
                val chars = CharTables.CHARS
                // Every kind other than 12 gets an empty deque sized for 20, matching the cap in
                // enqueueLog.
                ArrayDeque<Any>(20)
            }
        }
    }

    constructor(c: d0_2) {
        kind = 10
        value = c
    }

    constructor(widget: androidx.recyclerview.widget.g0_2, c: BoundsProvider) {
        // The widget argument is not stored; only the BoundsProvider is kept, for snapshotView.
        kind = 14
        value = c
    }

    constructor(c: String) {
        kind = 9
        value = c
    }

    constructor(c: LogSettings) {
        kind = 5
        value = c
    }

    constructor(info: MediaCodecInfo, s: String) {
        kind = 7
        // Any RuntimeException from the lookup, including a null result rejected by
        // requireNonNull, is rethrown as CodecQueryException naming the mime type.
        value = try {
            Objects.requireNonNull(info.getCapabilitiesForType(s))
        } catch (e: RuntimeException) {
            val str: String = PrefsHolder.concat(
                "Unable to get CodecCapabilities for mime: ",
                s
            )
            throw CodecQueryException(str, e)
        }
    }

    constructor(i: Int) {
        kind = 11
        value = i_2<MutableList<String>>()
    }

    companion object {
        @JvmStatic
        fun navigateAndPopUpTo(router: AbstractRouter, routes: Routes, routeToPopUp: HomeRoute) {
            val serialDescriptor = Serializers.serializerFor(routeToPopUp::class)
            val routeId = d_2.c(serialDescriptor)
            val navOptions = if (routeToPopUp != null) {
                val descriptor2 = Serializers.serializerFor(HomeRoute::class)
                val popUpToId = d_2.c(descriptor2)
                g0_2(true, false, popUpToId, false, false, -1, -1, -1, -1)
                    .apply { this.k = routeToPopUp }
            } else {
                g0_2(
                    true,
                    false,
                    routeId,
                    false,
                    false,
                    -1,
                    -1,
                    -1,
                    -1
                )
            }
            // Requires value to be a d0_2, as stored by the kind 10 constructor; otherwise this
            // throws ClassCastException.
            C_2.r(router.value as d0_2, routes, navOptions, 4)
        }
    }

    abstract fun request(names: Array<String>, code: Int)

    /**
     * Returns null both when the name is absent and when its list is empty.
     */
    fun getFirstValue(name: String): String? {
        val list = c(name)
        return list?.firstOrNull()
    }

    /**
     * Creates the list on the first request for a name, calling onNewName once before storing it.
     * Later calls return that same mutable list, so edits made through it change the map.
     */
    fun valuesFor(s: String): MutableList<String> {
        val c = this.value as MutableMap<String, MutableList<String>>
        var list = c.get(s)
        if (list == null) {
            list = ArrayList<String>()
            onNewName(s)
            c.put(s, list)
        }
        return list
    }

    /**
     * Validation runs before the list is fetched, so a rejected value never creates an entry. An
     * accepted one replaces every earlier value for the name.
     */
    fun set(name: String, value: String) {
        validateValue(value)
        val list = valuesFor(name)
        list.clear()
        list.add(value)
    }

    fun log(severity: LogLevel, tag: String, message: String, e: Throwable?) {
        // Each writer receives message before tag, the reverse of this method's parameter order.
        for (sink in (this.value as LogSettings).writers) {
            sink.write(severity, message, tag, e)
        }
    }

    fun navigateToRoute(route: String) {
        val navOptions = g0_2(true, false, -1, false, false, -1, -1, -1, -1)
        (this.value as d0_2).p(route, navOptions)
    }

    abstract fun setSnapshot(snapshot: RectParcel?)

    fun flushPending() {
        val handler = (this.value as ServiceHost).handler
        // The handler is checked before flush is called on it.
        ServiceHost.checkInitialized(handler)
        handler.flush()
    }

    fun navigateTo(route: Any) {
        val navOptions = g0_2(true, false, -1, false, false, -1, -1, -1, -1)
        C_2.r(this.value as d0_2, route, navOptions, 4)
    }

    abstract val host: String?

    open fun onNewName(name: String) {}

    fun remove2(name: String) {
        (this.value as MutableMap<String, MutableList<String>>).remove(name)
    }

    open fun validateValue(value: String) {
    }

    fun navigateUp() {
        (this.value as d0_2).s()
    }

    abstract fun bindView(view: View)

    abstract val snapshot: RectParcel?

    fun add2(name: String, value: String) {
        validateValue(value)
        valuesFor(name).add(value)
    }

    abstract fun dispatchRequest(
        str: String?,
        str2: String?,
        str3: String?,
        i: Int,
        i2: Int,
        vararg strArr: String?
    )

    abstract fun isAllowed(name: String): Boolean

    /**
     * Requires the BoundsProvider stored by kind 14. The parcel pairs the value returned by g0_2.N
     * for the view with the provider's bounds for it.
     */
    fun snapshotView(view: View): RectParcel {
        val i = androidx.recyclerview.widget.g0_2.N(view)
        val provider = this.value as BoundsProvider
        val rect = provider.boundsOf(view)
        val parcel = RectParcel()
        parcel.position = 0
        parcel.position = i
        parcel.rect = rect
        return parcel
    }

    fun contains2(name: String): Boolean {
        return (this.value as MutableMap<String, MutableList<String>>).containsKey(name)
    }

    /**
     * These ServiceComponent getters throw NullPointerException on every call unless a subclass
     * overrides them.
     */
    override fun getSettings(): Settings {
        throw NullPointerException()
    }

    override fun getClient(): ServiceClient {
        throw NullPointerException()
    }

    override fun getSession(): ServiceSession {
        throw NullPointerException()
    }

    override fun getAppContext(): Context {
        throw NullPointerException()
    }

    override fun getHandler(): ServiceHandler {
        throw NullPointerException()
    }

    abstract val path: String?

    override fun a(): Set<MutableMap.MutableEntry<String, MutableList<String>>> {
        val set =
            (this.value as MutableMap<String, MutableList<String>>).entries
        // Entries cannot be added or removed through the returned set, though each list inside
        // them stays mutable.
        return Collections.unmodifiableSet(set)
    }

    override fun c(name: String): List<String>? {
        return (this.value as MutableMap<String, MutableList<String>>).get(name)
    }

    override fun accepts(candidate: Candidate): Boolean {
        return (this.value as CandidateFilter).accepts(candidate)
    }

    override fun test(candidate: Candidate): Boolean {
        return (this.value as CandidateTest).test(candidate)
    }

    override fun names(): kotlin.collections.Set<String?> {
        val map = this.value as MutableMap<String, MutableList<String>>
        // Returns the map's live key set rather than a copy, so later puts and removes show
        // through it.
        return map.keys as kotlin.collections.Set<String?>
    }

    /**
     * valuesFor runs before validation, so the entry exists and onNewName has fired even if
     * validateValue rejects one of the values. All values are validated before D_2.r receives any
     * of them.
     */
    override fun o(name: String, values: Iterable<String>) {
        val list = valuesFor(name)
        for (str in values) {
            validateValue(str)
        }
        D_2.r(list, values)
    }

    override fun createAdapter(registry: LoaderRegistry): LoaderFactory {
        val store = this.value as SourceStore
        // Requires value to be a SourceStore; each call returns a new SourceLoader over it.
        return SourceLoader(store, 2)
    }

    override fun toString(): String {
        return when (kind) {
            9 -> {
                val s = value as String
                s
            }
            else -> super.toString()
        }
    }
}
