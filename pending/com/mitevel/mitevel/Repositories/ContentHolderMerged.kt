/*
 * Holds one untyped target object together with an integer kind chosen by the constructor, and
 * implements several callback and accessor interfaces by casting that target to whatever type each
 * method needs. Each constructor fixes a kind for one kind of target, for example 9 for a
 * ContentInfo; only toString reads kind back, and it uses it to pick its format. A caller may only
 * invoke the methods that match the object it stored, because a mismatched cast throws
 * ClassCastException.
 */
package com.mitevel.mitevel.Repositories

import android.content.ClipData
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.os.ResultReceiver
import android.util.Log
import android.util.TypedValue
import android.view.ContentInfo
import androidx.activity.result.ActivityResultCallback
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk
import androidx.camera.core.impl.Z_2
import androidx.fragment.app.I_2
import com.android.billingclient.api.ProxyBillingActivityV2
import com.mitevel.mitevel.Activities.CameraFirstMainActivity
import com.mitevel.mitevel.DataSource.Remote.LoginRemoteDataSource
import com.mitevel.falcon.CallbackHolder
import com.google.android.gms.internal.play_billing.o1_2
import com.google.android.gms.internal.play_billing.r_2
import com.google.android.gms.internal.play_billing.t_2
import com.google.firebase.sessions.s_2
import documents.DocumentRepository
import java.lang.reflect.Type
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import unnamed.DataRecord
import unnamed.DataRecordHolder
import unnamed.HolderContract
import v.p0

open class ContentHolder : retrofit2.f_2<Any?, Any?>, s1.f_2, H.c_2<Void?>, ActivityResultCallback<Any?>, f3.h_2,
    HolderContract {

    val kind: Int
    /**
     * Untyped on purpose: methods such as a, d, g and onFailure each cast it to a different type
     * on every call.
     */
    var target: Any? = null

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    constructor(loginRemoteDataSource: LoginRemoteDataSource) {
        kind = 0
        target = loginRemoteDataSource
    }

    constructor(documentRepository: DocumentRepository) {
        kind = 1
        this.target = documentRepository
    }

    constructor(userRepository: UserRepository) {
        kind = 2
        this.target = userRepository
    }

    constructor(expression: Regex, indexes: LinkedHashMap<*, *>) {
        kind = 5
        target = expression
    }

    constructor(transportFactoryProvider: r9.b_2<*>) {
        kind = 4
        this.target = transportFactoryProvider
    }

    /**
     * Stores the holder's delegate, not the holder, so h, which wraps a delegate in a
     * CallbackHolder, and this constructor round-trip the same object; a delegate that is not an
     * r_2 throws here.
     */
    constructor(obj: CallbackHolder) {
        kind = 14
        target = (obj.delegate) as r_2
    }

    constructor(activity: CameraFirstMainActivity) {
        kind = 7
        this.target = activity
    }

    constructor(target: ContentInfo) {
        kind = 9
        this.target = target
    }

    /**
     * Kind 11 returns early and leaves target null; kind 17 looks up a value keyed by the
     * ExtraSupportedSurfaceCombinationsQuirk class; every other kind passes this instance to
     * t1.f_2 and stores the result.
     */
    constructor(kind: Int) {
        this.kind = kind
        when(kind) {
            11 -> {
                return
            }
            17 -> {
                target = y.a_2.a.g(ExtraSupportedSurfaceCombinationsQuirk::class.java)
            }
            else -> {
                target = t1.f_2(this)
            }
        }
    }

    override fun a(): Int {
        return (target as ContentInfo).source
    }

    override fun b(): ClipData {
        return (target as ContentInfo).clip
    }

    override fun c(): Type {
        return target as Type
    }

    /**
     * Expects target to be a ProxyBillingActivityV2 and result to be an f.a_2. It sends the
     * response code derived from the result's Intent, plus any error bundle, to the activity's
     * receiver j, then finishes the activity.
     */
    override fun d(result: Any?) {
        val activityResult = result as f.a_2
        val activity = target as ProxyBillingActivityV2
        val data = activityResult.c
        var bundle: Bundle? = data?.extras
        val resultCode = activityResult.b
        // -1 is Activity.RESULT_OK; any other code, such as 0 for a cancel, gets
        // INTERNAL_LOG_ERROR_REASON and a details string ending in "resultCode: 0", in a new
        // Bundle if the Intent carried no extras.
        if (resultCode != -1) {
            if (bundle == null) {
                bundle = Bundle()
            }
            t_2.a
            Log.isLoggable("ProxyBillingActivityV2", 5)
            bundle.putInt("INTERNAL_LOG_ERROR_REASON", o1_2.ERROR_IN_ACTIVITY_RESULT.zza())
            bundle.putString(
                "INTERNAL_LOG_ERROR_ADDITIONAL_DETAILS",
                "Launch external link flow finished with error resultCode: $resultCode"
            )
        }
        // The response code comes from t_2.e reading the Intent, not from resultCode, so a non-OK
        // resultCode can still report 0 here.
        val responseCode = t_2.e("ProxyBillingActivityV2", data).a
        val receiver: ResultReceiver? = activity.j
        if (receiver != null) {
            receiver.send(responseCode, bundle)
        } else {
            Log.isLoggable("ProxyBillingActivityV2", 5)
        }
        if (responseCode != 0) {
            Log.isLoggable("ProxyBillingActivityV2", 5)
        }
        // Runs whether or not a receiver was present, so the activity closes in every path through
        // this method.
        activity.finish()
    }

    fun addExtraData(id: Int, info: t1.e_2?, key: String?, extras: Bundle?) {
    }

    override fun f(): Int {
        return (target as ContentInfo).flags
    }

    /**
     * The target must be an I_2, which starts a VIEW Intent for a fixed address.
     */
    override fun g(event: f3.i_2, attempts: f3.c_2) {
        val uploadUrl = "https://www.study.example/upload/"
        val uploadUrlIntent = Intent(Intent.ACTION_VIEW, Uri.parse(uploadUrl))
        (target as I_2).startActivity(uploadUrlIntent)
    }

    /**
     * The same delegate is both registered through k, wrapped in a CallbackHolder, and returned to
     * the caller.
     */
    override fun h(retrofit: retrofit2.y_2<Any?>): Any {
        val delegate = retrofit2.h_2(retrofit)
        retrofit.k(CallbackHolder(delegate))
        return delegate
    }

    override fun i(): ContentInfo {
        return target as ContentInfo
    }

    fun findItemById(itemMoveMode: Int): t1.e_2? {
        return null
    }

    fun findItem(itemMoveMode: Int): t1.e_2? {
        return null
    }

    /**
     * The target must be a DataRecordHolder; the result is null when there is no record or the
     * record has no longValue, otherwise it is that value.
     */
    val longValueMirror: Long?
        get() {
            val record: DataRecord? = (target as DataRecordHolder).record
            if (record != null) {
                val l = record.longValue
                if (l != null) {
                    // the decoded strings are not used
                    val bArr = ByteArray(0)
                    transform(bArr, ByteArray(0))
                    val charset: Charset = StandardCharsets.UTF_8
                    String(bArr, charset).intern()
                    val bArr3 = ByteArray(0)
                    transform(bArr3, ByteArray(0))
                    String(bArr3, charset).intern()
                    return l
                }
            }
            return null
        }

    /**
     * One TypedValue is reused, so each resolveAttribute overwrites the result of the one before;
     * the drawable is loaded only if the second attribute resolves, and the overlay step then
     * resolves its own attribute.
     */
    fun toapplyTheme() {
        val typedValue = TypedValue()
        val currentTheme = (target as CameraFirstMainActivity).getTheme()
        currentTheme.resolveAttribute(2130970177, typedValue, true)
        if (currentTheme.resolveAttribute(2130970175, typedValue, true)) {
            currentTheme.getDrawable(typedValue.resourceId);
        }
        currentTheme.resolveAttribute(2130969876, typedValue, true)
        applyThemeOverlay(currentTheme, typedValue);
    }

    /**
     * Gets a transport factory from the target provider, opens the FIREBASE_APPQUALITY_SESSION
     * transport with json encoding and a kind-17 helper built from this holder, and schedules the
     * event at DEFAULT priority.
     */
    fun topublishSessionEvent(sessionEvent: s_2) {
        val transport = (target as r9.b_2<*>).get() as A6.e_2
        val transportFactory = A6.b_2("json")
        val transportFactory2 = c0.a_2(this, 17)
        (transport as D6.p_2).a("FIREBASE_APPQUALITY_SESSION", transportFactory, transportFactory2)
            .O(A6.a_2(sessionEvent, A6.c_2.DEFAULT), D5.c_2(2))
    }

    fun tohandleResult(resultCode: Int, action: Int, r: Bundle?): Boolean {
        return false
    }

    /**
     * Tears down a failed p0 session: under its lock a, it releases each surface in k and sets k
     * to null so a repeat call skips the loop, then calls u.z().
     */
    override fun onFailure(exception: Throwable) {
        val msi = target as p0
        synchronized(msi.a) {
            val arrayList = msi.k
            if (arrayList != null) {
                for (surface in arrayList as List<Z_2>) {
                    surface.b()
                }
                msi.k = null
            }
        }
        msi.u.z()
        val l = msi.b
        // The loop stops at the failed session, so only the entries before it get the same
        // cleanup; if it is absent from the list, all entries are cleaned.
        for (session in l.d() as ArrayList<p0>) {
            if (session === msi) {
                break
            }
            synchronized(session.a) {
                val arrayList2 = session.k
                if (arrayList2 != null) {
                    for (surface in arrayList2 as List<Z_2>) {
                        surface.b()
                    }
                    session.k = null
                }
            }
            session.u.z()
        }
        // Removal from l.e happens last, under l.b's lock, after the earlier sessions are cleaned.
        synchronized(l.b) {
            (l.e as LinkedHashSet<Any?>).remove(msi)
        }
    }

    override fun onSuccess(result: Void?) {
    }

    /**
     * Applies the overlay only when the attribute resolves to a resource id other than zero, since
     * zero stands for no resource.
     */
    fun applyThemeOverlay(currentTheme: Resources.Theme, typedValue: TypedValue) {
        if (currentTheme.resolveAttribute(2130969701, typedValue, true)) {
            val overlayId: Int = typedValue.resourceId
            if (overlayId != 0) {
                (target as CameraFirstMainActivity).setTheme(overlayId)
            }
        }
    }

    /**
     * Same lookup as longValueMirror, but it returns the record's stringValue.
     */
    val stringValueMirror: String?
        get() {
            val record: DataRecord? = (target as DataRecordHolder).record
            if (record != null) {
                val s = record.stringValue
                if (s != null) {
                    // the decoded strings are not used
                    val bArr = ByteArray(0)
                    transform(bArr, ByteArray(0))
                    val charset: Charset = StandardCharsets.UTF_8
                    String(bArr, charset).intern()
                    val bArr3 = ByteArray(0)
                    transform(bArr3, ByteArray(0))
                    String(bArr3, charset).intern()
                    return s
                }
            }
            return null
        }

    override fun toString(): String {
        // Only kind 9 has its own format, showing the wrapped ContentInfo; other kinds use
        // Object.toString.
        when (kind) {
            9 -> {
                val delegate2 = this.target as ContentInfo
                return "ContentInfoCompat{$delegate2}"
            }
            else -> return super.toString()
        }
    }

    companion object {
        // XORs each byte of array with the byte of arr at the same index.
        @JvmStatic
        fun transform(array: ByteArray, arr: ByteArray) {
            var i = 0;
            while (i < array.size) {
                array[i] = (arr[i] + array[i] - 2 * (arr[i].toInt() and array[i].toInt())).toByte()
                i++
            }
        }
    }
}
