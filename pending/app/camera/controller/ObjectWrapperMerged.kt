/*
 * Implements many unrelated listener and callback interfaces on one holder, where the Int [type]
 * chosen at construction decides what [value] holds and which branch a callback takes. The
 * secondary constructors fill value: by type code, from a Context through a preference store, from
 * an animation spec, or from a repository, fragment or view. Each callback casts value to the
 * class its branch expects, so calling a method on an instance built for another type fails with
 * ClassCastException. onSuccess, onFailure and j branch on type, while the other callbacks each
 * assume one kind of value. getInstance keeps one process-wide instance built from the application
 * context.
 */
package app.camera.controller

import C.B_2
import C.Y_2

import D7.H_2
import D7.J_2
import D7.K_2
import D7.Z_2
import D7.e0_2
import D7.l1_2

import Q5.A_2

import Sb.x_2

import V6.b_2

import Z.q_2

import Z8.z_2

import android.content.Context
import android.content.SharedPreferences
import android.hardware.camera2.CaptureRequest
import android.media.MediaCodec
import android.os.Build
import android.os.Parcel
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.autofill.AutofillManager

import androidx.appcompat.widget.Toolbar
import androidx.camera.core.impl.C0_2
import androidx.camera.core.impl.T_2
import androidx.camera.core.impl.o0
import androidx.camera.core.impl.t0_2
import androidx.compose.animation.core.D_2
import androidx.compose.animation.core.t_2
import androidx.compose.animation.core.u_2
import androidx.viewpager2.widget.ViewPager2

import com.braintreepayments.api.C_2
import com.braintreepayments.api.E_2
import com.braintreepayments.api.O0_2
import com.braintreepayments.api.P0_2
import com.braintreepayments.api.X0_2
import com.braintreepayments.api.a1_2
import com.braintreepayments.api.b1_2
import com.braintreepayments.api.l0_2
import com.braintreepayments.api.m_2
import com.braintreepayments.api.o1_2
import com.braintreepayments.api.q1_2
import com.braintreepayments.api.r1_2
import com.braintreepayments.api.v0_2
import com.mitevel.mitevel.Fragments.Documents.UnlockedDocFragment
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Repositories.AbTestRepository
import com.mitevel.mitevel.Repositories.UserRepository
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.behavior.SwipeDismissBehavior
import com.radaee.view.PDFParallelListener

import java.io.IOException
import java.net.HttpURLConnection
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.Objects
import java.util.WeakHashMap
import java.util.concurrent.locks.ReentrantLock

import org.json.JSONException
import org.json.JSONObject

import s1.N_2
import s1.r_2

import t1.n_2

/**
 * Shared callback holder; [type] selects which behaviour the callbacks use and what [value] holds.
 */
class ObjectWrapper(@JvmField var value: Any? = null, @JvmField val type: Int) : C0_2, H.c_2, n_2, K_2, r_2,
    io.github.inflationx.viewpump.a_2, com.google.android.gms.common.api.internal.k_2, u_2, T3.h_2, v0_2,
    OnCompleteListener<Any?>, PDFParallelListener {

    /**
     * Forwards all eight fling arguments unchanged to the fragment's PDF view; every gesture
     * callback here needs value to be an UnlockedDocFragment.
     */
    override fun onFling(offset: Int, velocity: Int, max: Int, max1: Int, ref: Int, reft: Int, width: Int, height1: Int) {
        UnlockedDocFragment.getPdfView(value as UnlockedDocFragment).fling(
            offset,
            velocity,
            max,
            max1,
            ref,
            reft,
            width,
            height1
        )
    }

    /**
     * A new press aborts any vertical scroll still running on the view, the same as onActionDown.
     */
    override fun onDown() {
        UnlockedDocFragment.getPdfView(value as UnlockedDocFragment).vScrollAbort()
    }

    /**
     * Single taps have no effect.
     */
    override fun onSingleTap(xf: Float) {
    }

    /**
     * Passes the vertical scroll amount straight to the PDF view.
     */
    override fun onScroll(yf: Float) {
        UnlockedDocFragment.getPdfView(value as UnlockedDocFragment).scrollY(yf)
    }

    /**
     * Zoom notifications have no effect.
     */
    override fun onZoom(pageno: Int) {
    }

    override fun onActionDown() {
        UnlockedDocFragment.getPdfView(value as UnlockedDocFragment).vScrollAbort()
    }

    /**
     * The parameter is the type code, not a size. Codes 10, 14, 18, 20, 22, 23 and 24 each get
     * their own starting value, and any other code, including 0, opens the shared-preferences file
     * instead.
     */
    constructor(capacity: Int) : this(type = capacity) {
        when (capacity) {
            10 -> {
                value = o0.j()
            }

            14 -> {
                this.value = null
            }

            // Type 18 starts with a 16-slot array of nulls inside the collection holder.
            18 -> {
                this.value = androidx.compose.runtime.collection.e_2(
                    arrayOfNulls<androidx.compose.foundation.lazy.layout.j>(16)
                )
            }

            20 -> {
                value = androidx.compose.runtime.b_2.t(false)
            }

            // Type 22 holds the 4-byte scratch buffer that l writes one Int into.
            22 -> {
                this.value = ByteBuffer.allocate(4)
            }

            23 -> {
                this.value = Sb.n_2.b(com.amplitude.android.utilities.c_2.h)
            }

            24 -> {
                this.value = E_2()
            }

            else -> {
                // Mode 0 is Context.MODE_PRIVATE, so the file can be read only by this app.
                val sharedPreferences: SharedPreferences = A_2.a().getSharedPreferences(
                    "com.facebook.AuthenticationTokenManager.SharedPreferences",
                    0
                )
                this.value = sharedPreferences
            }
        }
    }

    /**
     * Type 0 marks this form, which clearPreferences expects. The store is built from the context,
     * and b() and then c() are called on it before the constructor returns.
     */
    constructor(context: Context) : this(type = 0) {
        val store = b_2.a(context)
        this.value = store
        store.b()
        store.c()
    }

    /**
     * Type 17 holds one animation entry for each index of the spec. For a spec whose count is 3,
     * entries 0 to 2 are each built from f, f1 and that index's spec, and get returns them by
     * index.
     */
    constructor(f: Float, f1: Float, floatAnimationSpec: t_2) : this(type = 17) {
        val count = floatAnimationSpec.b()
        val e_s = arrayOfNulls<androidx.compose.animation.core.E_2>(count)
        for (i in 0 until count) {
            e_s[i] = androidx.compose.animation.core.E_2(f, f1, floatAnimationSpec.a(i))
        }
        this.value = e_s
    }

    /**
     * Takes this object's monitor and then the store's ReentrantLock. The finally releases the
     * lock even if editing throws, and apply() writes the cleared state in the background.
     */
    @Synchronized
    fun clearPreferences() {
        val store = this.value as b_2
        val reentrantLock: ReentrantLock = store.a
        reentrantLock.lock()
        try {
            store.b.edit().clear().apply()
        } finally {
            reentrantLock.unlock()
        }
    }

    /**
     * Type 29 only holds the user repository; no callback here reads it.
     */
    constructor(userRepository: UserRepository) : this(type = 29) {
        this.value = userRepository
    }

    /**
     * Type 28 only holds the A/B test repository.
     */
    constructor(abTestRepository: AbTestRepository) : this(type = 28) {
        this.value = abTestRepository
    }

    /**
     * Type 11 holds the factory that onCreateView casts value to.
     */
    constructor(c1: Sa.i_2) : this(type = 11) {
        this.value = c1
    }

    /**
     * The argument is ignored; value must be an x_2, and the value inside it is returned after a
     * cast.
     */
    fun getLazyValue(amplitude: com.amplitude.core.e_2): o3.b_2 {
        return (value as x_2).value as o3.b_2
    }

    /**
     * Sends the request held in value to the remote service. It writes the interface token, then 1
     * to mark that a non-null parcelable follows, then the request and the callback binder
     * wrapping the completion source, and calls transaction code 4. readException rethrows a
     * failure reported by the remote side, and the finally recycles both parcels either way.
     */
    override fun A(o: Any?, o1: Any?) {
        val client = o as X6.f_2
        val source = o1 as TaskCompletionSource<*>
        val request = value as W6.a_2
        val callback = X6.d_2(source)
        val service = client.t() as X6.c_2 as X6.a_2
        val data = Parcel.obtain()
        data.writeInterfaceToken("com.google.android.gms.auth.blockstore.restorecredential.internal.IRestoreCredentialService")
        r7.b_2.a
        data.writeInt(1)
        request.writeToParcel(data, 0)
        data.writeStrongBinder(callback)
        val reply = Parcel.obtain()
        try {
            service.a.transact(4, data, reply, 0)
            reply.readException()
        } finally {
            data.recycle()
            reply.recycle()
        }
    }

    /**
     * Returns an entry built by the float-spec constructor; an index outside 0 until count throws.
     */
    override fun get(index: Int): D_2 {
        return (value as Array<androidx.compose.animation.core.E_2>)[index]
    }

    /**
     * Types 2 and 15 ignore success. Any other type reads obj as a state and, when it is non-null,
     * sends status 2 to the controller's u if its flag a is set and 3 if not; a null result
     * changes nothing.
     */
    override fun onSuccess(obj: Any?) {
        when (type) {
            2 -> {
            }

            15 -> {
            }

            else -> {
                val state = obj as B_2?
                if (state != null) {
                    T5.i_2.F(3, "CameraController")
                    val controller = this.value as c0.c_2
                    val status: Int = if (state.a) 2 else 3
                    controller.u.k(status)
                }
            }
        }
    }

    /**
     * Type 2 closes the held object. Type 15 reports code 1 for a MediaCodec.CodecException and 0
     * for any other failure, along with the message and the exception. Other types send status 4,
     * except for a C.m_2, which leaves the status untouched.
     */
    override fun onFailure(exc: Throwable) {
        when (type) {
            2 -> {
                (value as Y_2).close()
            }

            15 -> {
                val control = this.value as C_2
                if (exc is MediaCodec.CodecException) {
                    val recorder = control.c as q_2
                    recorder.a(1, exc.message, exc)
                } else {
                    (control.c as q_2).a(
                        0,
                        exc.message,
                        exc
                    )
                }
            }

            else -> {
                if (exc is C.m_2) {
                    T5.i_2.F(3, "CameraController")
                } else {
                    T5.i_2.F(3, "CameraController")
                    val controller = this.value as c0.c_2
                    controller.u.k(4)
                }
            }
        }
    }

    /**
     * Passes the task's Boolean result to the callback, and a null result as null. If getResult
     * throws the named API exception, the callback receives false instead.
     */
    override fun onComplete(task: Task<Any?>) {
        val callback = value as C1.h_2
        try {
            callback.c(task.getResult(com.google.android.gms.common.api.e_2::class.java) as Boolean?)
        } catch (e: com.google.android.gms.common.api.e_2) {
            callback.c(false)
        }
    }

    /**
     * Tries each prefix in Sa.i_2.e in order and stops at the first one that yields a view,
     * skipping prefixes whose class is not found. If none works, Sa.i_2.b is called with the name
     * and attributes, and its result is returned.
     */
    override fun onCreateView(
        parent: View?,
        name: String,
        context: Context,
        attrs: AttributeSet?
    ): View? {
        var view: View? = null
        val viewCacheFactory: Sa.i_2 = value as Sa.i_2

        val it = Sa.i_2.e.iterator()
        while (it.hasNext()) {
            val prefix = it.next() as String
            try {
                view = viewCacheFactory.createView(name, prefix, attrs)
                if (view != null) {
                    break
                }
            } catch (ignored: ClassNotFoundException) {
            }
        }
        return if (view == null) Sa.i_2.b(viewCacheFactory, name, attrs) else view
    }

    /**
     * Chooses one of the log's channels from level and the two flags, then calls it with the
     * overload that matches the number of args.
     */
    fun logEvent(
        level: Int,
        message: String,
        args: List<*>,
        isPrimary: Boolean,
        isFallback: Boolean
    ) {
        val scheduler = value as Z_2
        val log: J_2 = (scheduler.c as e0_2).j_2
        e0_2.g(log)
        // The level is shifted down by one. Level 1 uses o, 2 picks i, j or h, 4 uses p, and 5
        // picks l, m or k; level 3 and any other level use n. For example, level 5 with isPrimary
        // false and isFallback true gives k.
        val n: H_2 = when (level - 1) {
            0 -> log.o
            1 -> {
                if (isPrimary) {
                    log.i
                } else if (!isFallback) {
                    log.j
                } else {
                    log.h
                }
            }

            3 -> {
                log.p
            }

            4 -> {
                if (isPrimary) {
                    log.l
                } else if (!isFallback) {
                    log.m
                } else {
                    log.k
                }
            }

            else -> {
                log.n
            }
        }
        // One to three args use the matching overload, with message last for one or two args and
        // first for three. Zero args, or more than three, log only the message.
        when (args.size) {
            1 -> {
                n.b(args[0], message)
            }

            2 -> {
                n.c(args[0], args[1], message)
            }

            3 -> {
                n.d(
                    message,
                    args[0],
                    args[1],
                    args[2]
                )
            }

            else -> {
                n.a(message)
            }
        }
    }

    @Throws(
        Y6.k_2::class, O0_2::class, P0_2::class, com.braintreepayments.api.i_2::class,
        l0_2::class, m_2::class, o1_2::class, r1_2::class, IOException::class
    )
    /**
     * Delegates to the wrapped parser and remaps two exceptions. An m_2 is rethrown as a new m_2
     * whose message comes from an l0_2 built with 403, and a q1_2 becomes an l0_2 carrying 422;
     * other exceptions pass through unchanged.
     */
    override fun i(i: Int, httpURLConnection: HttpURLConnection): String {
        try {
            val parser = value as v0_2
            return parser.i(i, httpURLConnection)
        } catch (e: m_2) {
            val message = l0_2(403, e.message).message
            throw m_2(message)
        } catch (e2: q1_2) {
            throw l0_2(422, e2.message)
        }
    }

    /**
     * Feeds keyData and then the Int's four bytes into the digest. A null obj adds nothing, not
     * even keyData.
     */
    override fun l(
        keyData: ByteArray,
        obj: Any?,
        messageDigest: MessageDigest
    ) {
        val integer = obj as Int?
        if (integer != null) {
            messageDigest.update(keyData)
            val buffer = this.value as ByteBuffer
            // The shared buffer is reset and filled while holding its own lock, so concurrent
            // callers cannot mix their bytes. ByteBuffer is big-endian by default, so 1 is added
            // as 00 00 00 01.
            synchronized(buffer) {
                (buffer as Buffer).position(0)
                messageDigest.update(buffer.putInt(integer).array())
            }
        }
    }

    /**
     * Forwards every argument unchanged to the l1_2 held in value.
     */
    override fun m(
        str: String?,
        i: Int,
        iOException: IOException?,
        bArr: ByteArray?,
        map: Map<*, *>?
    ) {
        val target = value as l1_2
        target.l(str, i, iOException, bArr, map)
    }

    /**
     * Builds the lookup body from the request and posts it, through the client held in value, to a
     * path built from the request's b. The reply goes to a wrapper around the callback.
     */
    fun lookupThreeDSecure(
        request: b1_2,
        dfReferenceId: String,
        callback: C1.h_2
    ) {
        val str2 = "payment_methods/" + request.b + "/three_d_secure/lookup"
        val buildUponBaseUrl: String = C.t_2.f("/v1/", str2)
        val lookupJson = JSONObject()
        val j1: X0_2? = request.j
        val jSONObject = JSONObject()
        // additional_info gets shipping and account fields only when j is present. putOpt skips
        // null values, and a JSONException ends this block early.
        if (j1 != null) {
            val b1: a1_2? = j1.b
            try {
                if (b1 != null) {
                    jSONObject.putOpt("shipping_given_name", b1.b)
                    jSONObject.putOpt("shipping_surname", b1.c)
                    jSONObject.putOpt("shipping_phone", b1.k)
                    jSONObject.putOpt("shipping_line1", b1.d)
                    jSONObject.putOpt("shipping_line2", b1.e)
                    jSONObject.putOpt("shipping_line3", b1.f)
                    jSONObject.putOpt("shipping_city", b1.g)
                    jSONObject.putOpt("shipping_state", b1.h)
                    jSONObject.putOpt("shipping_postal_code", b1.i)
                    jSONObject.putOpt("shipping_country_code", b1.j)
                }
                jSONObject.putOpt("shipping_method_indicator", j1.c)
                jSONObject.putOpt("product_code", j1.d)
                jSONObject.putOpt("delivery_timeframe", j1.e)
                jSONObject.putOpt("delivery_email", j1.f)
                jSONObject.putOpt("reorder_indicator", j1.g)
                jSONObject.putOpt("preorder_indicator", j1.h)
                jSONObject.putOpt("preorder_date", j1.i)
                jSONObject.putOpt("gift_card_amount", j1.j)
                jSONObject.putOpt("gift_card_currency_code", j1.k)
                jSONObject.putOpt("gift_card_count", j1.l)
                jSONObject.putOpt("account_age_indicator", j1.m)
                jSONObject.putOpt("account_create_date", j1.n)
                jSONObject.putOpt("account_change_indicator", j1.o)
                jSONObject.putOpt("account_change_date", j1.p)
                jSONObject.putOpt("account_pwd_change_indicator", j1.q)
                jSONObject.putOpt("account_pwd_change_date", j1.r)
                jSONObject.putOpt("shipping_address_usage_indicator", j1.s)
                jSONObject.putOpt("shipping_address_usage_date", j1.t)
                jSONObject.putOpt("transaction_count_day", j1.u)
                jSONObject.putOpt("transaction_count_year", j1.v)
                jSONObject.putOpt("add_card_attempts", j1.w)
                jSONObject.putOpt("account_purchases", j1.x)
                jSONObject.putOpt("fraud_activity", j1.y)
                jSONObject.putOpt("shipping_name_indicator", j1.z)
                jSONObject.putOpt("payment_account_indicator", j1.A)
                jSONObject.putOpt("payment_account_age", j1.B)
                jSONObject.putOpt("address_match", j1.C)
                jSONObject.putOpt("account_id", j1.D)
                jSONObject.putOpt("ip_address", j1.E)
                jSONObject.putOpt("order_description", j1.F)
                jSONObject.putOpt("tax_amount", j1.G)
                jSONObject.putOpt("user_agent", j1.H)
                jSONObject.putOpt("authentication_indicator", j1.I)
                jSONObject.putOpt("installment", j1.J)
                jSONObject.putOpt("purchase_date", j1.K)
                jSONObject.putOpt("recurring_end", j1.L)
                jSONObject.putOpt("recurring_frequency", j1.M)
                jSONObject.putOpt("sdk_max_timeout", j1.N)
                jSONObject.putOpt("work_phone_number", j1.O)
            } catch (unused: JSONException) {
            }
        }
        // A JSON error stops filling the remaining fields; whatever was filled is still sent.
        run fill@{
            try {
                lookupJson.put("amount", request.c)
                lookupJson.put("additional_info", jSONObject)
                lookupJson.putOpt("account_type", request.i)
                val cardAdd = request.o
                if (cardAdd != null) {
                    lookupJson.put("card_add", cardAdd)
                }

                // These fields go into additional_info after it has been put into lookupJson.
                // org.json keeps a reference to that same object, so they still appear in the
                // body.
                jSONObject.putOpt("mobile_phone_number", request.d)
                jSONObject.putOpt(
                    "shipping_method", when (request.f) {
                        1 -> "01"
                        2 -> "02"
                        3 -> "03"
                        4 -> "04"
                        5 -> "05"
                        6 -> "06"
                        else -> null
                    })
                jSONObject.putOpt("email", request.e)
            } catch (unused2: JSONException) {
                return@fill
            }
            val a1: a1_2? = request.g
            if (a1 != null) {
                try {
                    jSONObject.putOpt("billing_given_name", a1.b)
                    jSONObject.putOpt("billing_surname", a1.c)
                    jSONObject.putOpt("billing_line1", a1.d)
                    jSONObject.putOpt("billing_line2", a1.e)
                    jSONObject.putOpt("billing_line3", a1.f)
                    jSONObject.putOpt("billing_city", a1.g)
                    jSONObject.putOpt("billing_state", a1.h)
                    jSONObject.putOpt("billing_postal_code", a1.i)
                    jSONObject.putOpt("billing_country_code", a1.j)
                    jSONObject.putOpt("billing_phone_number", a1.k)
                } catch (unused3: JSONException) {
                    return@fill
                }
            }

            try {
                // df_reference_id is sent only when request.h is exactly "2".
                if ("2" == request.h) {
                    lookupJson.putOpt("df_reference_id", dfReferenceId)
                }

                lookupJson.put("challenge_requested", request.k)
                lookupJson.put("data_only_requested", request.l)
                lookupJson.put("exemption_requested", request.m)
                lookupJson.put("requested_exemption_type", request.n)
            } catch (unused4: JSONException) {
            }
        }
        val body = lookupJson.toString()
        val responseCallback = Q2.d_2(callback)
        (value as com.braintreepayments.api.x_2).f(buildUponBaseUrl, body, responseCallback)
    }

    /**
     * The parameter value hides the property, so this.value is named explicitly for the options
     * holder. The option id is the key's name with "camera2.captureRequest.option." in front.
     */
    fun setCaptureRequestOption(key: CaptureRequest.Key<*>, value: Any?) {
        (this.value as o0).p(
            androidx.camera.core.impl.c_2(
                "camera2.captureRequest.option." + key.name,
                Any::class.java,
                key
            ), value
        )
    }

    /**
     * Type 3 works out the page before the given pager's current item. It passes that page to the
     * pager held in f only when that pager's flag s is set, and returns true either way.
     */
    override fun j(view: View): Boolean {
        when (this.type) {
            3 -> {
                val decreasePosition = (view as ViewPager2).currentItem - 1
                val f: N2.h_2 = value as N2.h_2
                val l = f.f as ViewPager2
                if (l.s) l.b(decreasePosition)

                return true
            }

            else -> {
                // Any other type asks the behaviour whether the view may be dismissed. If so, it
                // slides the view one width sideways, makes it fully transparent and notifies the
                // listener. It returns that answer.
                val swipeDismissBehavior1: SwipeDismissBehavior<View> =
                    value as SwipeDismissBehavior<View>

                val s = swipeDismissBehavior1.s(view)

                if (s) {

                    val a: WeakHashMap<*, *> = N_2.a

                    val isRtl = view.layoutDirection == 1

                    val swipeDirection = swipeDismissBehavior1.d

                    // A layoutDirection of 1 is right-to-left. The view moves left for direction 0
                    // in a right-to-left layout or direction 1 in a left-to-right one, and right
                    // otherwise; for example, direction 1 in a left-to-right layout offsets it by
                    // -width.
                    val i = (swipeDirection == 0 && isRtl) || (swipeDirection == 1 && !isRtl)

                    view.offsetLeftAndRight(if (i) -view.width else view.width)

                    view.alpha = 0.0f

                    val dismissListener: com.google.android.gms.internal.fido.b_2? = swipeDismissBehavior1.b

                    if (dismissListener != null) {

                        dismissListener.g(view)
                    }
                }
                return s
            }
        }
    }

    /**
     * Returns value cast to T_2, with no check on type.
     */
    override fun n(): T_2 {
        return value as T_2
    }

    /**
     * Keeps the incoming insets only when the app bar fits system windows, and null otherwise.
     * When that differs from the stored h, it replaces h, draws only if r is set and the top inset
     * is above 0, and requests layout. The insets are returned unchanged either way.
     */
    override fun p(o: s1.o0, view: View): s1.o0 {
        val appBarLayout2: AppBarLayout = this.value as AppBarLayout

        val a: WeakHashMap<*, *> = N_2.a

        val e2: s1.o0? = if (appBarLayout2.fitsSystemWindows) o else null
        if (!Objects.equals(
                appBarLayout2.h,
                e2
            )
        ) {
            appBarLayout2.h = e2
            appBarLayout2.setWillNotDraw(!(appBarLayout2.r != null && appBarLayout2.getTopInset() > 0))
            appBarLayout2.requestLayout()
        }
        return o
    }

    /**
     * Wraps a config made from the options held in value in a new C_2 built with 9 and false.
     */
    fun createControl(): C_2 {
        val config = t0_2.i(value as o0)
        val control = C_2(9, false)
        control.c = config
        return control
    }

    fun notifyVisibilityChanged(view: View, virtualId: Int, isVisible: Boolean) {
        // AutofillManager.notifyViewVisibilityChanged exists only from API 27, so older devices
        // skip the call.
        if (Build.VERSION.SDK_INT >= 27) {
            (value as AutofillManager).notifyViewVisibilityChanged(view, virtualId, isVisible)
        }
    }

    /**
     * Holding the controller's lock, queues a task built from the current time, the exception, the
     * thread and the settings. It then hands that task to z_2.a and swallows any exception thrown
     * there.
     */
    fun recordUncaughtException(
        settingsProvider: C3.k_2,
        thread: Thread,
        exc: Throwable
    ) {
        val controller = value as Z8.n_2
        synchronized(controller) {
            Objects.toString(exc)
            thread.name
            Log.isLoggable("FirebaseCrashlytics", 3)
            val currentTimeMillis = System.currentTimeMillis()
            val task = controller.e.q(Z8.k_2(controller, currentTimeMillis, exc, thread, settingsProvider))
            try {
                z_2.a(task)
            } catch (ignored: Exception) {
            }
        }
    }

    companion object {

        @JvmField
        var instance: ObjectWrapper? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): ObjectWrapper {
            val applicationContext = context.applicationContext
            synchronized(ObjectWrapper::class.java) {
                var current = instance
                if (current == null) {
                    current = ObjectWrapper(applicationContext)
                    instance = current
                }
                return current
            }
        }

        /**
         * Wraps the app bar's toolbar as type 6. A view that is not an AppBarLayout fails the
         * cast, and a missing toolbar throws with the id's resource name in the message.
         */
        @JvmStatic
        fun bind(view: View): ObjectWrapper {
            view as AppBarLayout
            val toolbar = G.g_2.m(view, R.id.toolbar) as Toolbar?
            if (toolbar == null) {
                val resourceName = view.resources.getResourceName(R.id.toolbar)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            return ObjectWrapper(toolbar, 6)
        }
    }
}
