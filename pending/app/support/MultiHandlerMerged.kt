package app.support

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.Typeface
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.ParcelFileDescriptor
import androidx.compose.ui.text.font.A_2
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.G_2
import androidx.compose.ui.text.font.K_2
import androidx.recyclerview.widget.g0_2
import app.core.Filter
import app.core.FilterPair
import app.receivers.Feature
import app.receivers.FeatureToggle
import app.receivers.SessionListener
import app.ui.holders.ThumbnailLoader
import app.util.AccessTokenAppId
import app.util.EventDispatcher
import app.util.EventRegistry
import app.util.ExecutorHolder
import app.util.FlushBehavior
import app.viewmodel.TextSpanHandler
import background.BackgroundExecutor
import barcode.QrBitBuffer
import barcode.QrEncoder
import com.android.installreferrer.api.InstallReferrerClient
import com.mitevel.mitevel.API.ConfigurableHandler
import com.mitevel.mitevel.API.ModeratorPassbackState
import com.mitevel.mitevel.API.Models.Courses.LibraryCount
import com.mitevel.mitevel.API.Models.QA.AskedQuestions
import com.mitevel.mitevel.API.Models.QA.BonusTQs
import com.mitevel.mitevel.API.Models.QA.TextCheck
import com.mitevel.mitevel.Application.AppSession
import com.mitevel.mitevel.Application.CurrentUser
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.Models.QA.QuestionModel
import com.mitevel.mitevel.Repositories.UserRepository
import com.google.android.gms.internal.auth.n_2
import com.google.android.gms.internal.fido.b_2
import app.prilevio.ui.ImageConversionException
import prefs.UserPrefs
import components.Component
import courses.SchoolCourseResponseCallback
import de.greenrobot.event.EventBus
import diagnostics.CrashReporter
import dialogs.AlertDialogWrapper
import dialogs.DialogClickListener
import dialogs.DialogInfo
import events.EventNotifier
import holder.ViewHolderFactory
import holder.ViewHolderSource
import layout.LayoutAdjuster
import layout.LayoutItem
import layout.LayoutManagerProvider
import layout.LayoutState
import layout.RecyclerLayoutAdapter
import media.MediaDataSourceProvider
import metrics.LayoutMetrics
import processing.EventFilter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import sdk.AppContext
import sdk.DeferredAction
import sdk.FacebookException
import sdk.LoggingBehavior
import sdk.ProfileInfo
import sdk.ProfileManager
import sockets.OpenSslSocketAdapter
import sockets.SocketAdapter
import sockets.SocketAdapterFactory
import tasks.DailyTask
import java.io.File
import java.io.IOException
import java.util.LinkedList
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLSocket
import org.json.JSONObject

/**
 * Library code R8 merged into app.support.MultiHandler (Facebook SDK, SNTP time, okhttp socket adapters,
 * zxing QR encoding, font and layout helpers), with the twin's retrofit callbacks; a second copy, kept out
 * of the build.
 */
open class MultiHandler(@JvmField val type: Int) : Callback<Any>, SessionListener, ViewHolderFactory,
    MediaDataSourceProvider, LayoutAdjuster, DialogClickListener, QrEncoder, TextSpanHandler,
    ViewHolderSource, SocketAdapterFactory, Component, K_2, Filter {

    /**
     * Type 25 matches none of the explicit cases, so responses go to the BonusTQs branch and
     * failures are ignored.
     */
    constructor(userRepository: UserRepository) : this(25)

    // Companion object for static methods and instances
    companion object {
        @JvmField
        var instance: MultiHandler? = null

        @JvmStatic
        fun getDefaultFlushBehavior(): FlushBehavior? {
            var flushBehavior: FlushBehavior? = null
            synchronized(ExecutorHolder.getLock()) {
                if (!CrashShieldHandler.isObjectCrashing(ExecutorHolder::class.java)) {
                    try {
                        flushBehavior = FlushBehavior.AUTO
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, ExecutorHolder::class.java)
                    }
                }
            }
            return flushBehavior
        }

        @JvmStatic
        fun scheduleDailyTask() {
            synchronized(ExecutorHolder.getLock()) {
                val currentExecutor = ExecutorHolder.currentExecutor()
                if (currentExecutor != null) {
                    return
                }

                val scheduledExecutor = ScheduledThreadPoolExecutor(1)
                if (!CrashShieldHandler.isObjectCrashing(ExecutorHolder::class.java)) {
                    try {
                        ExecutorHolder.executor = scheduledExecutor
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, ExecutorHolder::class.java)
                    }
                }
            }

            val runnable = DailyTask(4)
            // Throws IllegalStateException if no executor is available once the lock is released.
            val scheduledExecutor = checkNotNull(ExecutorHolder.currentExecutor())
            scheduledExecutor.scheduleAtFixedRate(
                runnable,
                0L,
                86400L,
                TimeUnit.SECONDS
            )
        }

        @JvmStatic
        fun readUInt32(i: Int, bArr: ByteArray): Long {
            val i2 = i + 1
            val i3 = i2 + 1
            return ((bArr[i + 3].toLong() and 255) + ((((bArr[i].toLong() and 255) shl 24) + ((bArr[i2].toLong() and 255) shl 16))
                    + ((bArr[i3].toLong() and 255) shl 8)))
        }

        @JvmStatic
        fun readNtpTimestampMillis(i: Int, bArr: ByteArray): Long {
            val seconds = readUInt32(i, bArr)
            // NTP seconds count from 1900, so subtracting 2,208,988,800 moves them to the Unix
            // epoch. The second word is a fraction of 2^32 per second, so 0x80000000 adds 500 ms.
            return readUInt32(i + 4, bArr) * 1000L / 4294967296L + (seconds - 2208988800L) * 1000L
        }

        @JvmStatic
        fun nowMicros(): Long {
            return TimeUnit.NANOSECONDS.toMicros(System.nanoTime())
        }

        @JvmStatic
        fun writeNtpTimestamp(j1: Long, bArr: ByteArray) {
            val l1 = j1 / 1000
            val v = l1 + 2208988800L
            bArr[40] = (v shr 24).toByte()
            bArr[41] = (v shr 16).toByte()
            bArr[42] = (v shr 8).toByte()
            bArr[43] = v.toByte()
            val i = ((j1 - l1 * 1000) * 4294967296L / 1000).toInt()
            bArr[44] = (i shr 24).toByte()
            bArr[45] = (i shr 16).toByte()
            bArr[46] = (i shr 8).toByte()
            bArr[47] = (Math.random() * 255.0).toInt().toByte()
        }

        @JvmStatic
        fun logAppEvent(event: EventRegistry, appId: AccessTokenAppId) {
            if (!CrashShieldHandler.isObjectCrashing(EventDispatcher::class.java)) {
                try {
                    EventDispatcher.executor.execute(DeferredAction(1, appId, event))
                } catch (e: Throwable) {
                    CrashShieldHandler.handleThrowable(e, EventDispatcher::class.java)
                }
            }
            if (FeatureToggle.isEnabled(Feature.OnDevicePostInstallEventProcessing)
                && EventFilter.isEnabled()
            ) {
                val applicationId = appId.applicationId
                if (!CrashShieldHandler.isObjectCrashing(EventFilter::class.java)) {
                    try {
                        val eventFilter = EventFilter.instance
                        if (!CrashShieldHandler.isObjectCrashing(eventFilter)) {
                            val isAllowed = try {
                                // Explicit events always pass. Implicit events pass only when
                                // their name is in allowedEventNames, and any error during the
                                // check blocks forwarding.
                                val isAllowedImplicitEvent =
                                    event.isImplicit && EventFilter.allowedEventNames.contains(event.name)
                                !(event.isImplicit && !isAllowedImplicitEvent)
                            } catch (t: Throwable) {
                                CrashShieldHandler.handleThrowable(t, eventFilter)
                                false
                            }

                            if (isAllowed) {
                                AppContext.getExecutor().execute(
                                    DeferredAction(
                                        28,
                                        applicationId,
                                        event
                                    )
                                )
                            }
                        }
                    } catch (t2: Throwable) {
                        CrashShieldHandler.handleThrowable(t2, EventFilter::class.java)
                    }
                }
            }
            if (event.isInternal) {
                return
            }

            var activated = false
            if (!CrashShieldHandler.isObjectCrashing(ExecutorHolder::class.java)) {
                try {
                    activated = ExecutorHolder.activated
                } catch (th: Throwable) {
                    CrashShieldHandler.handleThrowable(th, ExecutorHolder::class.java)
                }
            }
            if (activated) {
                return
            }

            if (event.name == "fb_mobile_activate_app") {
                if (!CrashShieldHandler.isObjectCrashing(ExecutorHolder::class.java)) {
                    try {
                        ExecutorHolder.activated = true
                    } catch (th2: Throwable) {
                        CrashShieldHandler.handleThrowable(th2, ExecutorHolder::class.java)
                    }
                }
            } else {
                BackgroundExecutor.logWarning(
                    LoggingBehavior.APP_EVENTS,
                    "AppEvents",
                    "Warning: Please call AppEventsLogger.activateApp(...)from the long-lived activity's onResume() methodbefore logging other app events."
                )
            }
        }

        @JvmStatic
        fun getInstallReferrer(): String? {
            if (!AppContext.getContext().getSharedPreferences(
                    "com.facebook.sdk.appEventPreferences",
                    Context.MODE_PRIVATE
                ).getBoolean("is_referrer_updated", false)
            ) {
                val client: InstallReferrerClient =
                    InstallReferrerClient.newBuilder(AppContext.getContext()).build()
                val listener = b_2()
                listener.b = client
                try {
                    client.startConnection(listener)
                } catch (e: Exception) {
                    // The referrer is only fetched on a best-effort basis
                }
            }
            return AppContext.getContext().getSharedPreferences(
                "com.facebook.sdk.appEventPreferences",
                Context.MODE_PRIVATE
            )
                .getString("install_referrer", null)
        }

        @JvmStatic
        fun computeClockOffset(jArr: LongArray): Long {
            return (((jArr[1] - jArr[0]) + (jArr[2] - jArr[3])) / 2)
        }

        @JvmStatic
        @Throws(ImageConversionException::class)
        fun replaceFileAndGetUri(tempFile: File, file: File): Uri {
            // The target is deleted before the rename. If renameTo then fails, the target is
            // already gone and ImageConversionException is thrown.
            if (file.exists()) {
                file.delete()
            }
            if (tempFile.renameTo(file)) {
                return Uri.fromFile(file)
            }
            throw ImageConversionException(1, "Failed to overwrite the file: ${file.absolutePath}", null)
        }

        @JvmStatic
        fun createTypeface(
            familyName: String?,
            weight: FontWeight,
            style: Int
        ): Typeface {
            val isNormalStyle = A_2.a(style, 0)
            // Normal style with normal weight and no family name returns the shared default
            // typeface without creating a new one.
            return if (isNormalStyle && weight == FontWeight.Normal && (familyName == null || familyName.isEmpty())) {
                Typeface.DEFAULT
            } else {
                Typeface.create(
                    if (familyName == null) Typeface.DEFAULT else Typeface.create(familyName, Typeface.NORMAL),
                    weight.weight,
                    A_2.a(style, 1)
                )
            }
        }

        // Packs up to four 6-bit values into 24 bits and returns length - 1 bytes as chars. For
        // example, 19,22,5,46 gives 0x4D616E, which is "Man". Two values yield one byte and three
        // yield two. An empty builder throws IllegalStateException.
        @JvmStatic
        fun decodeBase64Quad(quad: StringBuilder): String {
            val charsLeft = quad.length
            check(charsLeft != 0) {
                "StringBuilder must not be empty"
            }

            val first = quad[0].toInt()
            val second = if (charsLeft >= 2) quad[1].toInt() else 0
            val third = if (charsLeft >= 3) quad[2].toInt() else 0
            val fourth = if (charsLeft >= 4) quad[3].toInt() else 0

            val value = (first shl 18) + (second shl 12) + (third shl 6) + fourth

            val byte1 = (value shr 16 and 255).toChar()
            val byte2 = (value shr 8 and 255).toChar()
            val byte3 = (value and 255).toChar()

            val result = StringBuilder(3).apply {
                append(byte1)
                if (charsLeft >= 2) append(byte2)
                if (charsLeft >= 3) append(byte3)
            }

            return result.toString()
        }
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getPackageSignatures(
        packageManager: PackageManager,
        packageName: String
    ): Array<Signature>? {
        val packageInfo =
            packageManager.getPackageInfo(
                packageName, PackageManager.GET_SIGNATURES
            )
        return packageInfo.signatures
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        // type decides how the body is cast: 7 is LibraryCount, 8 AskedQuestions, 10 TextCheck,
        // and anything else BonusTQs. Non-200 responses are ignored, except that type 10 clears
        // the text check.
        when (type) {
            7 -> {
                if (response.code() == 200) {
                    AppSession.getInstance()
                    val libraryCount = response.body() as LibraryCount
                    val documentsCount = libraryCount.documentsCount
                    UserPrefs.getInstance()!!.preferences.edit().putString("myDocumentsCount", documentsCount).apply()
                    AppSession.getInstance()
                    val questionsCount = libraryCount.questionsCount
                    UserPrefs.getInstance()!!.preferences.edit().putString("myQuestionsCount", questionsCount).apply()
                    EventBus.getDefault().post("LIBRARY_COUNT_UPDATED")
                }
            }
            8 -> {
                if (response.code() == 200) {
                    val askedQuestionsResponse = response.body() as AskedQuestions
                    val askedQuestions: List<QuestionModel> = askedQuestionsResponse.getAskedQuestions()
                    CurrentUser.get().updateLibraryWithMyQuestions(askedQuestions)
                    EventBus.getDefault().post("myQuestionsUpdated")
                    if (askedQuestionsResponse.totalQuestionsAsked == 0) {
                        UserPrefs.getInstance()!!.preferences.edit().putBoolean("isUserNewToQAExperience", true).apply()
                    }
                }
            }
            10 -> {
                if (response.code() == 200) {
                    ModeratorPassbackState.getInstance().setTextCheck(response.body() as TextCheck?)
                } else {
                    ModeratorPassbackState.getInstance().setTextCheck(null)
                }
            }
            else -> {
                if (response.code() == 200) {
                    val prefsHolder = UserPrefs.getInstance()!!
                    val bonusTQs = response.body() as BonusTQs
                    val bonusQuestionsTimeRemaining = bonusTQs.bonusQuestionsTimeRemaining.toLong()
                    prefsHolder.preferences.edit().putLong("bonusTQsTimeRemaining", bonusQuestionsTimeRemaining).apply()
                    val expiringQuestions = bonusTQs.expiringQuestions.toLong()
                    UserPrefs.getInstance()!!.preferences.edit().putLong("expiringQuestions", expiringQuestions).apply()
                    val bonusQuestionsCount = bonusTQs.bonusQuestionsCount.toLong()
                    val preferences = UserPrefs.getInstance()!!.preferences
                    preferences.edit().putLong("bonusQuestions", bonusQuestionsCount).apply()
                    // The time of saving is stored alongside the remaining bonus time.
                    preferences.edit().putLong("bonusTQsTimeSet", System.currentTimeMillis()).apply()
                    if (bonusTQs.bonusQuestionsCount > 0) {
                        EventBus.getDefault().post("bonusQuestions")
                    }
                }
            }
        }
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        // Only type 10 reacts to a failure, clearing the text check as a non-200 response does.
        when (type) {
            7, 8 -> {}
            10 -> ModeratorPassbackState.getInstance().setTextCheck(null)
            else -> return
        }
    }

    override fun reset() {
    }

    override fun onEventLogged(timestamp: Long, eventName: String?) {
    }

    // Abstract method implementations
    override fun createSource(): ViewHolderSource {
        return ThumbnailLoader(3)
    }

    override fun getTitle(): String? {
        return null
    }

    override fun o(weight: FontWeight, style: Int): Typeface {
        return createTypeface(null, weight, style)
    }

    override fun createLayoutManager(recyclerView: g0_2): LayoutManagerProvider {
        val layoutManager = RecyclerLayoutAdapter()
        layoutManager.recyclerView = recyclerView
        return layoutManager
    }

    override fun setRetrieverSource(retriever: MediaMetadataRetriever, pfd: Any) {
        // pfd must be a ParcelFileDescriptor, otherwise a ClassCastException is thrown.
        retriever.setDataSource((pfd as ParcelFileDescriptor).fileDescriptor)
    }

    @Throws(IOException::class)
    override fun setExtractorSource(extractor: MediaExtractor, pfd: Any) {
        extractor.setDataSource((pfd as ParcelFileDescriptor).fileDescriptor)
    }

    override fun createFilterPair(): FilterPair {
        return BackgroundExecutor(6)
    }

    override fun isSupported(sslSocket: SSLSocket): Boolean {
        // Matches by class name prefix, so any socket class under the Play Services Conscrypt
        // package is accepted.
        return sslSocket.javaClass.name.startsWith("com.google.android.gms.org.conscrypt.")
    }

    override fun onLogoutCancel(dialog: AlertDialogWrapper, dialogInfo: DialogInfo) {
        dialog.dismiss()
        // Throws if analyticsManager is null, but only after the dialog is dismissed.
        MyApplication.analyticsManager!!.logSimpleEvent("Logged Out Dialog - Cancel Tapped")
    }

    @Throws(NoSuchMethodException::class)
    override fun createAdapter(sslSocket: SSLSocket): SocketAdapter {
        // Walks up the superclass chain until it finds a class named OpenSSLSocketImpl. Passing
        // Object's null superclass raises AssertionError.
        var socketClass: Class<*> = sslSocket.javaClass
        val originalClass = socketClass
        while (socketClass.simpleName != "OpenSSLSocketImpl") {
            socketClass = socketClass.superclass
                ?: throw AssertionError("No OpenSSLSocketImpl superclass of socket of type $originalClass")
        }
        return OpenSslSocketAdapter(socketClass)
    }

    override fun createFactory(i: Int): ViewHolderFactory {
        // Any value other than 2, 4, 5 or 6 falls back to SchoolCourseResponseCallback.
        return when (i) {
            2 -> BackgroundExecutor(2)
            5 -> AppSession(2)
            6 -> ConfigurableHandler(2)
            4 -> ThumbnailLoader(2)
            else -> SchoolCourseResponseCallback(2)
        }
    }

    override fun parseProfile(json: JSONObject?) {
        // Only a null object returns early. optString gives "" for a missing key, so a missing id
        // or link becomes an empty string, while a missing profile_picture stays null.
        val id = json?.optString("id") ?: return
        val link = json.optString("link")
        val imageUrl = json.optString("profile_picture", null)
        val profile = ProfileInfo(
            id,
            json.optString("first_name"),
            json.optString("middle_name"),
            json.optString("last_name"),
            json.optString("name"),
            link?.let { Uri.parse(it) },
            imageUrl?.let { Uri.parse(it) }
        )
        ProfileManager.instance.cache.save(profile, true)
    }

    override fun onException(e: FacebookException?) {
        val message = "Got unexpected exception: $e"
    }

    override fun h(
        family: G_2,
        weight: FontWeight,
        style: Int
    ): Typeface {
        return createTypeface("sans-serif", weight, style)
    }

    override fun applyLineSpacing(state: LayoutState, items: LinkedList<LayoutItem>) {
        // state.gap must be nonzero. With 30 unused and gap 3, freeSpace is 10.
        val freeSpace = LayoutMetrics.getUnusedSpace(state) / state.gap
        var offset = freeSpace
        // Items whose top equals the bounds top keep that top and grow by the current offset.
        // Every other item moves down by offset, and its bottom by offset plus freeSpace. With
        // freeSpace 10, a later item's top moves 10 and its bottom 20.
        for (item in items) {
            val itemBounds = item.rect
            if (itemBounds.top == state.bounds.top()) {
                val diff = itemBounds.top - state.bounds.top()
                itemBounds.top = state.bounds.top()
                itemBounds.bottom = itemBounds.bottom - diff + offset
            } else {
                itemBounds.top = itemBounds.top + offset
                offset += freeSpace
                itemBounds.bottom = itemBounds.bottom + offset
            }
        }
    }

    override fun test(state: LayoutState): Boolean {
        // True only while the span from start to end is narrower than maxWidth and end is still
        // below maxHeight.
        return state.end - state.start < state.bounds.maxWidth() && state.end < state.bounds.maxHeight()
    }

    /**
     * Each symbol becomes a 6-bit value, and every four values are unpacked into three bytes of
     * result. The loop can stop early when the next four positions are not all readable, and state
     * is always reset to 0 on exit.
     */
    override fun decode(buffer: QrBitBuffer) {
        val buf = StringBuilder()

        val bb = buffer.buffer
        val result = buffer.result

        while (buffer.hasMore()) {
            val c = buffer.readSymbol()
            when (c) {
                in 32..63 -> buf.append(c.toChar())
                in 64..94 -> buf.append((c - 64).toChar())
                else -> {
                    n_2.N(c.toChar())
                    throw NullPointerException()
                }
            }
            buffer.position++
            if (buf.length < 4) {
                continue
            }

            result.append(decodeBase64Quad(buf))
            buf.delete(0, 4)

            if (n_2.T(bb, buffer.position, 4) != 4) {
                buffer.state = 0
                break
            }
        }

        // Value 31 is appended so the tail is never empty. A length of 1 therefore means no real
        // values are pending, and count excludes this extra entry.
        buf.append(31.toChar())

        try {
            val length = buf.length
            if (length == 0) {
                return
            }
            if (length == 1) {
                buffer.setWindow(result.length)
                var bytesLeft = buffer.window.size - result.length
                val realBytesLeft = bb.length - buffer.offset - buffer.position

                if (realBytesLeft > bytesLeft) {
                    buffer.setWindow(result.length + 1)
                    bytesLeft = buffer.window.size - result.length
                }

                if (realBytesLeft <= bytesLeft && bytesLeft <= 2) {
                    return
                }
            }

            // A full quad is flushed inside the loop, so at most three real values plus the
            // appended one can remain.
            check(length <= 4) { "Count must not exceed 4" }

            val count = length - 1
            val decodedString = decodeBase64Quad(buf)
            // Pending values at the end of input are only kept if the window has room. Otherwise
            // they are not appended and position moves back by count so they can be read again.
            var skip = !buffer.hasMore() && count <= 2

            if (count <= 2) {
                buffer.setWindow(result.length + count)
                if (buffer.window.size - result.length >= 3) {
                    buffer.setWindow(result.length + decodedString.length)
                    skip = false
                }
            }

            if (skip) {
                buffer.window = null
                buffer.position -= count
            } else {
                result.append(decodedString)
            }
        } finally {
            buffer.state = 0
        }
    }
}
