/*
 * Adapts one untyped target object to many unrelated roles: closing menus for an AppCompat
 * delegate, building content info, a stored context map, HTTP callbacks that complete a future, a
 * billing activity result, push message bundle lookups, course queries on a Realm and reading a
 * JSON file. Each method casts target to the one type it needs. An instance is therefore usable
 * only for the roles that match the object it was built with, and a mismatched or null target
 * makes the cast throw. The bundle getters share getString, and both course listings share
 * getContentCount.
 */
package com.mitevel.falcon

import android.content.ClipData
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.os.ResultReceiver
import android.text.TextUtils
import android.util.Log
import android.view.ContentInfo
import android.view.Window
import android.view.accessibility.AccessibilityNodeInfo

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.app.AppCompatDelegateImpl
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter

import cancellation.CancelListener

import com.android.billingclient.api.ProxyBillingActivityV2
import com.mitevel.mitevel.API.Models.Courses.Course
import com.mitevel.mitevel.Application.AppSession
import com.mitevel.mitevel.Persistence.Database.Models.Courses.CourseContentDO
import com.mitevel.mitevel.Persistence.Database.Models.Courses.LibraryCourseDO
import com.mitevel.mitevel.Repositories.ContentInfoHolder
import com.google.android.gms.internal.play_billing.o1_2
import com.google.android.gms.internal.play_billing.t_2

import compat.PlatformCalls

import content.ContentInfoCalls
import content.ContentPayload
import content.ContentPayloadBuilder

import io.ktor.client.HttpClient
import io.ktor.client.plugins.logging.Logger
import io.realm.Realm
import io.realm.RealmQuery
import io.realm.internal.objectstore.OsKeyPathMapping

import java.io.File
import java.io.FileInputStream
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.MissingFormatArgumentException

import logs.LoggerLookup
import logs.MessageLogger

import app.mask.AppUtils

import mdc.ContextMapStore

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.CompletableFutureCallAdapterFactory
import retrofit2.Response

import service.ServiceEntry

import tasks.CancellableTask

import util.StreamUtils

class PayloadWrapper : MenuPresenter.Callback, Logger, ContextMapStore, Callback<Any?>, ContentPayloadBuilder,
    ActivityResultCallback<Any?>, CancelListener {
    @JvmField
    var target: Any? = null

    constructor(target: Any?) {
        this.target = target
    }

    /**
     * Only kind 6 takes the first branch. Every other value, negatives included, gets the logger
     * looked up for HttpClient.
     */
    constructor(kind: Int) {
        when (kind) {
            6 -> {
                ThreadLocal<Any?>()
                target = org.slf4j.helpers.b_2()
            }
            else -> {
                target = LoggerLookup.forClass(HttpClient::class.java)
            }
        }
    }

    /**
     * Starts a content info builder from the clip and source, which is the target the set methods
     * and buildContentInfo expect.
     */
    constructor(data: ClipData, source: Int) {
        this.target = ContentInfoCalls.newBuilder(data, source)
    }

    /**
     * Leaves target null, so it must be assigned before any method that casts it is called.
     */
    constructor()

    /**
     * A close on a submenu is treated as a close on its root menu, since panels are matched by
     * their root menu. For a submenu, the matching panel is reported closed with the root menu and
     * then closed fully. For a root menu, allMenusAreClosing is passed through. With no matching
     * panel, or a null panel array, nothing happens.
     */
    override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) {
        var panelMenu: MenuBuilder = menu
        val rootMenu: MenuBuilder = panelMenu.getRootMenu()
        var isSubMenu = false
        if (rootMenu !== panelMenu) {
            isSubMenu = true
        }
        if (isSubMenu) {
            panelMenu = rootMenu
        }
        val delegate = target as AppCompatDelegateImpl
        val panels = delegate.mPanels
        val panelCount: Int = panels?.size ?: 0
        var panel: AppCompatDelegateImpl.PanelFeatureState? = null
        // The first panel whose menu is the very same object wins, and null slots are skipped.
        for (i in 0 until panelCount) {
            val candidate = panels!![i]
            if (candidate != null && candidate.menu === panelMenu) {
                panel = candidate
                break
            }
        }
        if (panel != null) {
            if (isSubMenu) {
                delegate.callOnPanelClosed(panel.featureId, panel, rootMenu)
                delegate.closePanel(panel, true)
            } else {
                delegate.closePanel(panel, allMenusAreClosing)
            }
        }
    }

    /**
     * Stores a copy of the given map, so later changes by the caller don't reach the stored one.
     * Null stores null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun setMap(map: Map<*, *>?) {
        (target as org.slf4j.helpers.b_2 as ThreadLocal<Any?>).set(if (map != null) HashMap<Any?, Any?>(map) else null)
    }

    /**
     * Builds from the builder's current settings, so setExtras, setLinkUri and setSource only take
     * effect if called first.
     */
    override fun buildContentInfo(): ContentPayload {
        val contentInfo: ContentInfo = (target as ContentInfo.Builder).build()
        return ContentPayload(ContentInfoHolder(contentInfo))
    }

    /**
     * Empties the stored map and then drops it. When nothing is stored, the call does nothing.
     */
    override fun clear() {
        val threadLocal = target as org.slf4j.helpers.b_2
        val map = threadLocal.get() as MutableMap<*, *>?
        if (map != null) {
            map.clear()
            threadLocal.remove()
        }
    }

    /**
     * Result codes other than -1 (the platform's RESULT_OK) get an error reason and a detail
     * message added to extras, with an empty bundle created when the intent carried none. A
     * resultCode of 0, for example, yields the detail "External offer flow finished with error
     * resultCode: 0". The activity is finished on every path.
     */
    override fun onActivityResult(result: Any?) {
        val activityResult = result as ActivityResult
        val proxyBillingActivityV2 = target as ProxyBillingActivityV2
        val data: Intent? = activityResult.data
        var extras: Bundle? = data?.extras
        val resultCode = activityResult.resultCode
        if (resultCode != -1) {
            if (extras == null) {
                extras = Bundle()
            }
            val logLevel = t_2.a
            Log.isLoggable("ProxyBillingActivityV2", 5)
            extras.putInt("INTERNAL_LOG_ERROR_REASON", o1_2.ERROR_IN_ACTIVITY_RESULT.zza())
            extras.putString(
                "INTERNAL_LOG_ERROR_ADDITIONAL_DETAILS",
                "External offer flow finished with error resultCode: $resultCode"
            )
        }
        val responseCode = t_2.e("ProxyBillingActivityV2", data).a
        val resultReceiver: ResultReceiver? = proxyBillingActivityV2.i
        // With no receiver, the response code and extras are not delivered anywhere.
        if (resultReceiver != null) {
            resultReceiver.send(responseCode, extras)
        } else {
            Log.isLoggable("ProxyBillingActivityV2", 5)
        }
        if (responseCode != 0) {
            Log.isLoggable("ProxyBillingActivityV2", 5)
        }
        proxyBillingActivityV2.finish()
    }

    override fun setExtras(bundle: Bundle?) {
        ContentInfoCalls.setExtras(target as ContentInfo.Builder, bundle)
    }

    /**
     * Only a root menu reaches the window callback, and the method returns true in every case.
     */
    override fun onOpenSubMenu(subMenu: MenuBuilder): Boolean {
        if (subMenu === subMenu.getRootMenu()) {
            val delegate = target as AppCompatDelegateImpl
            if (delegate.mHasActionBar) {
                val callback: Window.Callback? = delegate.mWindow.callback
                if (callback != null && !delegate.S) {
                    // 108 is the support action bar window feature
                    callback.onMenuOpened(108, subMenu)
                }
            }
        }
        return true
    }

    override fun setLinkUri(uri: Uri?) {
        ContentInfoCalls.setLinkUri(target as ContentInfo.Builder, uri)
    }

    override fun setSource(source: Int) {
        PlatformCalls.setSource(target as ContentInfo.Builder, source)
    }

    /**
     * Returns a copy, so callers can change it without touching the stored map, or null when none
     * is stored.
     */
    override fun getMap(): Map<*, *>? {
        val map = (target as org.slf4j.helpers.b_2).get() as Map<*, *>?
        return if (map != null) HashMap<Any?, Any?>(map) else null
    }

    @Suppress("UNCHECKED_CAST")
    fun getServiceByClass(serviceClass: Class<*>?): ServiceEntry? {
        // Looks up by the class object itself; an absent key gives null.
        return (target as Map<Any?, Any?>)[serviceClass] as ServiceEntry?
    }

    override fun log(message: String) {
        (target as MessageLogger).write(message)
    }

    /**
     * Lists the current user's courses that match the archived criteria, each mapped to Course.
     * The archived content count is set only when positive, so a course with 0 such rows never has
     * setArchivedContentCount called.
     */
    fun getArchivedCourses(): ArrayList<Course> {
        val arrayList: ArrayList<Course> = ArrayList<Course>()
        val realm = target as Realm
        val query: RealmQuery<LibraryCourseDO> = realm.where(LibraryCourseDO::class.java)
        // Every query here is scoped to the user id from the current app session.
        query.equalTo("userId", AppSession.getInstance().getUserSession().getUserId())
        query.a()
        // Courses that either still have archived content or are archived themselves
        val queryRealm = query.a
        queryRealm.k()
        val keyPathMapping: OsKeyPathMapping = queryRealm.l.e
        val zero: Int? = 0
        val value = io.realm.x_2(io.realm.n_2(zero, io.realm.w_2.INTEGER))
        query.b.f(keyPathMapping, "archivedContentCount", value)
        query.j()
        query.equalTo("archived", true)
        query.b()
        query.i()
        query.k("name")
        val results = query.f()
        val iterator = io.realm.r_2(results)
        while (iterator.hasNext()) {
            val course = AppUtils.toCourse(iterator.next() as LibraryCourseDO)
            // One extra query per course, so the cost grows with the number of courses.
            val contentCount = getContentCount(course.getCourseId(), true)
            if (contentCount > 0) {
                course.setArchivedContentCount(contentCount)
            }
            arrayList.add(course)
        }
        // The course with id 0 is added after the sorted list
        val query2 = realm.where(LibraryCourseDO::class.java)
        query2.equalTo("userId", AppSession.getInstance().getUserSession().getUserId())
        query2.equalTo("courseId", 0L)
        val first = query2.g() as LibraryCourseDO?
        if (first != null) {
            val course2 = AppUtils.toCourse(first)
            val contentCount2 = getContentCount(0L, true)
            if (contentCount2 > 0) {
                course2.setArchivedContentCount(contentCount2)
            }
            arrayList.add(course2)
        }
        return arrayList
    }

    fun getBoolean(key: String): Boolean {
        // True for "1", or for "true" in any letter case. Null, empty or other text such as "yes"
        // gives false.
        val string = getString(key)
        return ("1" == string) || java.lang.Boolean.parseBoolean(string)
    }

    /**
     * Returns the current user's course with this id, mapped to Course, or null when none matches.
     */
    fun getCourseById(courseId: Long): Course? {
        val query = (target as Realm).where(LibraryCourseDO::class.java)
        query.equalTo("userId", AppSession.getInstance().getUserSession().getUserId())
        query.equalTo("courseId", courseId)
        val first = query.g() as LibraryCourseDO?
        return if (first != null) AppUtils.toCourse(first) else null
    }

    /**
     * Null or empty gives null without logging. Text that isn't a plain decimal int, such as "12a"
     * or " 5" with a space, also gives null after the key is passed to logStrippedKey.
     */
    fun getInteger(key: String): Int? {
        val string = getString(key)
        return if (!TextUtils.isEmpty(string)) {
            try {
                Integer.parseInt(string)
            } catch (e: NumberFormatException) {
                logStrippedKey(key)
                null
            }
        } else null
    }

    override fun onCancel() {
        (target as CancellableTask).cancel()
    }

    override fun onFailure(call: Call<Any?>, t: Throwable) {
        (target as CompletableFutureCallAdapterFactory.CallCancelCompletableFuture<Any?>).completeExceptionally(t)
    }

    /**
     * Completes with the whole Response, non-success HTTP codes included; calls that produce no
     * response arrive in onFailure instead.
     */
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        (target as CompletableFutureCallAdapterFactory.CallCancelCompletableFuture<Any?>).complete(response)
    }

    /**
     * Same empty and parse-failure handling as getInteger, but for a JSON array.
     */
    fun getJsonArray(key: String): JSONArray? {
        val string = getString(key)
        return if (!TextUtils.isEmpty(string)) {
            try {
                JSONArray(string)
            } catch (unused: JSONException) {
                logStrippedKey(key)
                null
            }
        } else null
    }

    /**
     * Counts CourseContentDO rows for the current user, course and archived state.
     */
    fun getContentCount(courseId: Long, archived: Boolean): Int {
        val query = (target as Realm).where(CourseContentDO::class.java)
        query.equalTo("userId", AppSession.getInstance().getUserSession().getUserId())
        query.equalTo("courseId", courseId)
        query.equalTo("archived", archived)
        return query.f().size
    }

    /**
     * Returns the plain value for key when it is present. Otherwise key + "_loc_key" names a
     * string resource, looked up by name in packageName, and an unknown name (identifier 0) gives
     * null. For key "body" with body_loc_key "greeting" and body_loc_args ["3"], the result is the
     * greeting resource formatted with "3".
     */
    fun getLocalizedMessage(resources: Resources, packageName: String, key: String): String? {
        val message: String? = getString(key)
        if (!TextUtils.isEmpty(message)) {
            return message
        }
        val sb: StringBuilder = StringBuilder()
        sb.append(key)
        sb.append("_loc_key")
        val string = getString(sb.toString())
        var localized: String? = null
        if (!TextUtils.isEmpty(string)) {
            val identifier: Int = resources.getIdentifier(string, "string", packageName)
            if (identifier == 0) {
                val sb2: StringBuilder = StringBuilder()
                sb2.append(key)
                sb2.append("_loc_key")
                logStrippedKey(sb2.toString())
            } else {
                val jsonArray: JSONArray? = getJsonArray(key + "_loc_args")
                val strArr: Array<String?>?
                if (jsonArray == null) {
                    strArr = null
                } else {
                    val length: Int = jsonArray.length()
                    strArr = arrayOfNulls<String>(length)
                    // optString turns each item, whether number or string, into text for
                    // formatting.
                    for (i in 0 until length) {
                        strArr[i] = jsonArray.optString(i)
                    }
                }
                if (strArr == null) {
                    localized = resources.getString(identifier)
                } else {
                    try {
                        localized = resources.getString(identifier, *strArr)
                    } catch (unused: MissingFormatArgumentException) {
                        logStrippedKey(key)
                        Arrays.toString(strArr)
                    }
                }
            }
        }
        return localized
    }

    fun getString(key: String): String? {
        var key = key
        val bundle = target as Bundle
        // Fall back to the long "gcm.notification." form of the key
        if (!bundle.containsKey(key) && key.startsWith("gcm.n.")) {
            val str = if (!key.startsWith("gcm.n.")) key else key.replace("gcm.n.", "gcm.notification.")
            if (bundle.containsKey(str)) {
                key = str
            }
        }
        return bundle.getString(key)
    }

    /**
     * Same shape as getArchivedCourses, but only courses with archived false, setting the
     * unarchived count when it is positive.
     */
    fun getUnarchivedCourses(): ArrayList<Course> {
        val arrayList: ArrayList<Course> = ArrayList<Course>()
        val realm = target as Realm
        val query: RealmQuery<LibraryCourseDO> = realm.where(LibraryCourseDO::class.java)
        query.equalTo("userId", AppSession.getInstance().getUserSession().getUserId())
        query.equalTo("archived", false)
        query.i()
        query.k("name")
        val results = query.f()
        val iterator = io.realm.r_2(results)
        while (iterator.hasNext()) {
            val course = AppUtils.toCourse(iterator.next() as LibraryCourseDO)
            val contentCount = getContentCount(course.getCourseId(), false)
            if (contentCount > 0) {
                course.setUnarchivedContentCount(contentCount)
            }
            arrayList.add(course)
        }
        val query2 = realm.where(LibraryCourseDO::class.java)
        query2.equalTo("userId", AppSession.getInstance().getUserSession().getUserId())
        query2.equalTo("courseId", 0L)
        val first = query2.g() as LibraryCourseDO?
        if (first != null) {
            val course2 = AppUtils.toCourse(first)
            val contentCount2 = getContentCount(0L, false)
            if (contentCount2 > 0) {
                course2.setUnarchivedContentCount(contentCount2)
            }
            arrayList.add(course2)
        }
        return arrayList
    }

    /**
     * Returns a copy that keeps only keys starting with "google.c.a." plus "from". For keys
     * "google.c.a.e", "from" and "title", only the first two remain. Keys are read from the
     * original while they are removed from the copy, so the loop never changes the set it
     * iterates.
     */
    fun getNonGoogleExtras(): Bundle {
        val bundle = target as Bundle
        val bundle2 = Bundle(bundle)
        val keySet = bundle.keySet()
        for (key in keySet) {
            if (!key.startsWith("google.c.a.") && key != "from") {
                bundle2.remove(key)
            }
        }
        return bundle2
    }

    /**
     * Parses the target file as one JSON object. A missing file gives null, and any read or parse
     * exception is caught and gives null too. The stream is closed in finally whether or not it
     * was opened.
     */
    val jSON: JSONObject?
        get() {
            Log.isLoggable("FirebaseCrashlytics", 3)
            var stream: FileInputStream? = null
            return try {
                val file = target as File
                if (file.exists()) {
                    stream = FileInputStream(file)
                    val text = StreamUtils.readToString(stream)
                    JSONObject(text)
                } else {
                    Log.isLoggable("FirebaseCrashlytics", 2)
                    null
                }
            } catch (unused: Exception) {
                null
            } finally {
                StreamUtils.closeQuietly(stream)
            }
        }

    companion object {
        @JvmStatic
        fun hasNotificationEnabledFlag(bundle: Bundle): Boolean {
            // True when "gcm.n.e" or its long form "gcm.notification.e" holds exactly "1". Any
            // other value, "true" included, gives false.
            return "1" == bundle.getString("gcm.n.e") || "1" == bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification."))
        }

        @JvmStatic
        fun fromCollectionItem(selected: Boolean, rowIndex: Int, rowSpan: Int, columnIndex: Int, columnSpan: Int): PayloadWrapper {
            // Passes heading as false and moves selected to the last argument of obtain.
            return PayloadWrapper(AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, false, selected))
        }

        @JvmStatic
        fun logStrippedKey(key: String) {
            // The stripped key is computed but not used
            if (key.startsWith("gcm.n.")) {
                key.substring(6)
            }
        }
    }
}
