@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.helpers2







import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.ui.graphics.Color
import com.mitevel.mitevel.ui.compose.packedWhite
import kotlin.coroutines.EmptyCoroutineContext
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.LocalShapes
import androidx.compose.material3.LocalTypography
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp
import com.mitevel.mitevel.ui.compose.ComposeJ
import com.mitevel.mitevel.ui.compose.callComposable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import analytics.EventLogger
import analytics.EventLoggerImpl
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.inputmethod.ExtractedText
import androidx.compose.foundation.k1_2
import androidx.compose.material3.F1_2
import androidx.compose.material3.Typography
import androidx.compose.material3.Shapes
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import callbacks.IndexedCallback
import com.mitevel.mitevel.Activities.AICAExperience.PasswordFieldContent
import com.mitevel.mitevel.Activities.AICAExperience.ToggleIconButtonRestarter
import com.mitevel.mitevel.Activities.CameraFirstMainActivity
import com.mitevel.mitevel.ui.Components.ChatInputBarRestarter
import com.mitevel.mitevel.ui.Components.ChatInputFieldContent
import com.mitevel.mitevel.ui.Components.FilterChipRestarter
import com.mitevel.mitevel.ui.Components.FilterRowRestarter
import com.mitevel.mitevel.ui.Components.FilterSheetChipRestarter
import com.mitevel.mitevel.ui.Components.PasswordFieldRestarter
import com.mitevel.mitevel.ui.Components.SectionTitles
import com.mitevel.mitevel.ui.Components.SheetLaunchAction
import com.mitevel.mitevel.ui.Components.StateToggleAction
import com.mitevel.mitevel.ui.Components.TextValueChangeHandler
import com.mitevel.mitevel.ui.Components.ToggleButtonContents
import com.mitevel.mitevel.ui.aica.AicaLambdas
import com.mitevel.mitevel.ui.aica.FeedbackNavHostRestarter
import com.mitevel.mitevel.ui.authentication.AuthLambdas
import com.mitevel.mitevel.ui.rating.CommentChangeHandler
import com.mitevel.mitevel.ui.rating.FeedbackGraphBuilder
import com.mitevel.mitevel.ui.rating.FeedbackNavigator
import com.mitevel.mitevel.ui.rating.FeedbackTransitions
import com.mitevel.falcon.MessageBundles
import com.mitevel.falcon.search.SearchContentType
import contexts.Contexts
import decoding.DecoderSource
import encoding.EncoderSink
import firebase.DefaultApp
import io.ktor.http.ContentType
import image.ImageLoadRequest
import image.ImageLoadRequestBuilder
import image.ImageRequestExtras
import java.io.IOException
import java.nio.charset.Charset
import jsonformat.JsonDecoderSource
import keyboard.KeyboardState
import legal.LinkClickHandler
import legal.TermsNoticeRestarter
import legal.TermsNoticeSingletons
import painter.ImagePainter
import painters.ResourcePainters
import sheets.BottomSheets
import shared.SharedFunctions
import strings.ResourceText
import support.ComposeSupport
import textfield.TextFieldComponents
import theme.Colors

/**
 * Library code R8 merged into app.helpers2.AppUtils (protobuf UTF-8 decoding, kotlinx.serialization and
 * Ktor helpers, Firebase Messaging and BigQuery export, Compose text input, Braintree, Unity messaging); a
 * second copy, kept out of the build.
 */
abstract class AppUtils {

    abstract fun resolveValues(
        format: String,
        values: List<*>
    ): List<*>

    companion object {
        @JvmField
        var thread: Thread? = null

        // Set by the first successful lookup in sendUnityMessage. Reading it before that throws,
        // so check isInitialized first.
        lateinit var unityPlayerClass: Class<*>

        @JvmField
        var braintreeClient: com.braintreepayments.api.g_2? = null

        @JvmField
        var pendingName:
                String? = null

        const val DEFAULT_VALUE: Int = 0

        // Decodes a four-byte UTF-8 sequence into a surrogate pair.
        @JvmStatic
        @Throws(com.google.android.gms.internal.auth.U_2::class)
        fun decodeFourByteUtf8(
            byte0: Byte,
            byte1: Byte,
            byte2: Byte,
            byte3: Byte,
            destination: CharArray,
            destinationIndex: Int
        ) {

            // Rejects overlong four-byte forms and code points above U+10FFFF. byte0 must already
            // be a four-byte lead, and only its low four bits enter the middle test. For lead 0xF0
            // (-16), shl 28 adds 0, and a second byte of 0x80–0x8F (-128..-113) plus 112 is
            // negative, so shr 30 gives -1 and the overlong form is rejected. For lead 0xF4 (-12),
            // shl 28 adds 0x40000000, and a second byte of 0x90 or more adds 0 or more, so shr 30
            // gives 1 and anything above U+10FFFF is rejected. Every other F0–F4 combination stays
            // within 0..0x3FFFFFFF, where shr 30 gives 0.
            if (

                isMalformedContinuation(
                    byte1
                ) ||

                (

                        (

                                (byte1 + 112) +
                                        (
                                                byte0.toInt() shl 28

                                                )

                                ) shr 30

                        ) != 0 ||

                isMalformedContinuation(
                    byte2
                ) ||

                isMalformedContinuation(
                    byte3
                )

            ) {
                // Nothing is written to destination when the sequence is rejected.
                throw com.google.android.gms.internal.auth.U_2.a()
            }

            // Writes two chars, so destination needs room at destinationIndex + 1. 55232 is 0xD800
            // − (0x10000 >> 10), which folds the subtraction of 0x10000 into the high surrogate.
            // Worked: F0 9F 98 80 gives 0x1F600, which becomes 0xD83D and 0xDE00.
            val codePoint =

                (

                        (byte0.toInt() and 7) shl 18

                        ) or

                        (

                                (
                                        byte1.toInt() and 63

                                        ) shl 12

                                ) or

                        (

                                (
                                        byte2.toInt() and 63

                                        ) shl 6

                                ) or

                        (byte3.toInt() and 63)

            // High surrogate
            destination[
                    destinationIndex
            ] =

                ((codePoint ushr 10) +

                        55232
                        ).toChar()

            // Low surrogate
            destination[
                    destinationIndex + 1
            ] =

                ((codePoint and 1023) +

                        56320
                        ).toChar()
        }

        // Decodes a three-byte UTF-8 sequence into a single char. byte0 must already be a
        // three-byte lead, because only its low four bits are used.
        @JvmStatic
        @Throws(com.google.android.gms.internal.auth.U_2::class)
        fun decodeThreeByteUtf8(
            byte0: Byte,
            byte1: Byte,
            byte2: Byte,
            destination: CharArray,
            destinationIndex: Int
        ) {

            // Rejects overlong E0 sequences (second byte below 0xA0, i.e. -96). Also rejects ED
            // sequences whose second byte is 0xA0 or above, which would encode the surrogate range
            // U+D800–U+DFFF. && binds tighter than ||, so each lead test is paired with its own
            // second-byte test.
            if (
                isMalformedContinuation(
                    byte1
                ) ||

                (byte0.toInt() == -32) &&

                (byte1 < -96) ||

                (byte0.toInt() == -19) &&

                (byte1 >= -96) ||

                isMalformedContinuation(
                    byte2
                )

            ) {
                throw com.google.android.gms.internal.auth.U_2.a()
            }

            // Worked: E2 82 AC gives (2 shl 12) or (2 shl 6) or 0x2C = 0x20AC.
            destination[
                    destinationIndex
            ] =

                ((
                        (byte0.toInt() and 15) shl 12

                        ) or

                        (

                                (
                                        byte1.toInt() and 63

                                        ) shl 6

                                ) or

                        (byte2.toInt() and 63)).toChar()
        }

        @JvmStatic
        @Throws(com.google.android.gms.internal.auth.U_2::class)
        fun decodeTwoByteUtf8(
            byte0: Byte,
            byte1: Byte,
            destination: CharArray,
            destinationIndex: Int
        ) {

            // -62 is 0xC2 as a signed byte. Leads 0xC0 and 0xC1 could only encode values below
            // 0x80, so they are rejected as overlong, together with every continuation byte used
            // as a lead.
            if (
                (byte0 < -62) ||

                isMalformedContinuation(
                    byte1
                )
            ) {
                throw com.google.android.gms.internal.auth.U_2.a()
            }

            // Worked: C3 A9 gives (3 shl 6) or 0x29 = 0xE9.
            destination[
                    destinationIndex
            ] =

                ((
                        (byte0.toInt() and 31) shl 6

                        ) or

                        (byte1.toInt() and 63)).toChar()
        }

        // Bytes are signed, so 0x00–0x7F are exactly the non-negative values.
        @JvmStatic
        fun isAsciiByte(
            value: Byte
        ): Boolean =
            value >= 0

        // A byte expected to be a continuation byte (10xxxxxx) is malformed above -65.
        @JvmStatic
        fun isMalformedContinuation(
            value: Byte
        ): Boolean =
            value > -65

        // Example: value 5, first 3, second 4 gives 3. There is no overflow check, so large inputs
        // wrap.
        @JvmStatic
        fun doubledDifference(value: Int, first: Int, second: Int): Int =
            value * 2 - first - second
        // Packs two floats into one long, the first in the high 32 bits.
        @JvmStatic
        fun packFloats(val1: Float, val2: Float): Long {
            val v1 = val1.toRawBits().toLong() shl 32
            // The mask keeps sign extension out of the high word: -1f has raw bits 0xBF800000,
            // which toLong alone would turn into 0xFFFFFFFFBF800000. Worked: packFloats(1f, 2f) is
            // 0x3F80000040000000.
            val v2 = (val2.toRawBits().toLong()) and 0xFFFFFFFFL
            return v1 or v2
        }

        // Any encoder other than the JSON one throws IllegalStateException naming its runtime
        // class.
        @JvmStatic
        fun requireJsonEncoder(encoder: EncoderSink) {
            if (encoder !is kotlinx.serialization.json.internal.D_2) {
                throw IllegalStateException(
                    "This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got " +
                            encoder::class
                )
            }
        }

        // StringBuilder does not throw IOException. Appendables that do have the error rethrown
        // unchecked, with the cause kept.
        @JvmStatic
        fun appendChar(appendable: Appendable, c: Char) {
            try {
                appendable.append(c)
            } catch (e: IOException) {
                throw RuntimeException(e)
            }
        }

        // Any decoder other than JsonDecoderSource throws IllegalStateException naming its runtime
        // class.
        @JvmStatic
        fun asJsonDecoder(decoder: DecoderSource): JsonDecoderSource {
            return decoder as? JsonDecoderSource
                ?: throw IllegalStateException(
                    "This serializer can be used only with Json format.Expected Decoder to be JsonDecoder, got " +
                            decoder::class
                )
        }

        // Charset named by the "charset" parameter, or null if absent or unsupported.
        @JvmStatic
        fun charsetOf(contentHeader: ContentType): Charset? {
            val name = contentHeader.parameter("charset") ?: return null
            // Charset.forName throws IllegalCharsetNameException for a malformed name and
            // UnsupportedCharsetException for an unknown one. Both extend
            // IllegalArgumentException, so both yield null.
            return try {
                Charset.forName(name)
            } catch (e: IllegalArgumentException) {
                null
            }
        }

        // A value stored in the messaging preferences wins over the manifest metadata flag. With
        // no default app, neither source set, or a failed package lookup, the result is false.
        @JvmStatic
        fun isBigQueryExportEnabled(): Boolean {

            // Only probes that a default app exists; the instance is fetched again below.
            try {
                DefaultApp.current()
            } catch (e: IllegalStateException) {
                return false
            }

            val firebaseInstance = DefaultApp.current()

            firebaseInstance.verifyActive()

            val context = firebaseInstance.context

            val sharedPreferences =
                context.getSharedPreferences(

                    "com.google.firebase.messaging",

                    Context.MODE_PRIVATE
                )

            // contains is checked first because getBoolean's fallback alone could not tell a
            // stored false from no value.
            if (
                sharedPreferences.contains(
                    "export_to_big_query"
                )
            ) {
                return sharedPreferences.getBoolean(
                    "export_to_big_query",
                    false
                )
            }

            try {

                val packageManager =
                    context.packageManager ?: return false

                val applicationInfo =
                    packageManager.getApplicationInfo(

                        context.packageName,

                        PackageManager.GET_META_DATA
                    )

                val extras = applicationInfo?.metaData

                if (
                    applicationInfo != null &&

                    extras?.containsKey(

                        "delivery_metrics_exported_to_big_query_enabled"

                    ) == true
                ) {

                    return applicationInfo.metaData

                        .getBoolean(

                            "delivery_metrics_exported_to_big_query_enabled",

                            false
                        )
                }

            } catch (
                e: PackageManager.NameNotFoundException
            ) {

                return false
            }

            return false
        }

        // Halves both floats of a pair laid out as by packFloats. Worked: 0x4120000040800000 (10f,
        // 4f) becomes 0x40A0000040000000 (5f, 2f). NaN and infinities stay as they are.
        @JvmStatic
        fun halveFloatPair(
            packedValue: Long
        ): Long {

            val halvedFirst =

                Float.fromBits(

                    (packedValue shr 32)

                        .toInt()

                ) / 2f

            val halvedSecond =

                Float.fromBits(

                    (packedValue and 0xFFFFFFFFL)

                        .toInt()

                ) / 2f

            val packed =

                halvedFirst.toRawBits().toLong()

            // Infix calls share one precedence and group left to right, so this is (packed shl 32)
            // or (...).
            return packed shl 32 or (

                    halvedSecond.toRawBits().toLong() and

                            0xFFFFFFFFL
                    )
        }

        // True if an annotation of the link type intersects the whole text range.
        @JvmStatic
        fun hasIntersectingAnnotation(text: androidx.compose.ui.text.h_2): Boolean {
            val length = text.c.length
            val annotations = text.b ?: return false
            val size = annotations.size
            for (index in 0 until size) {
                val range = annotations[index] as androidx.compose.ui.text.f_2
                if (range.a is androidx.compose.ui.text.p_2 &&
                    androidx.compose.ui.text.j.b(0, length, range.b, range.c)
                ) {
                    return true
                }
            }
            return false
        }

        // Builds an "fcm" analytics event from message extras. Does nothing when there is no
        // default app or no EventLogger component.
        @JvmStatic
        fun logMessageReceived(
            extras: Bundle?,
            type: String?
        ) {

            try {
                DefaultApp.current()
            } catch (
                exception: IllegalStateException
            ) {
                return
            }

            // Null extras are read as an empty Bundle, so every key below is simply absent.
            val data = extras ?: Bundle()

            val bundle = Bundle()

            val mid =
                data.getString(
                    "google.c.a.c_id"
                )

            if (mid != null) {
                bundle.putString(

                    "_nmid",

                    mid
                )
            }

            val name =
                data.getString(
                    "google.c.a.c_l"
                )

            if (name != null) {
                bundle.putString(

                    "_nmn",

                    name
                )
            }

            val label =
                data.getString(
                    "google.c.a.m_l"
                )

            // Label and channel are copied only when non-empty. The id and name above are copied
            // whenever present, even when empty.
            if (
                !TextUtils.isEmpty(
                    label
                )
            ) {
                bundle.putString(

                    "label",

                    label
                )
            }

            val channel =
                data.getString(
                    "google.c.a.m_c"
                )

            if (
                !TextUtils.isEmpty(
                    channel
                )
            ) {
                bundle.putString(

                    "message_channel",

                    channel
                )
            }

            val sender =
                data.getString("from")

            // Only senders starting with "/topics/" are recorded, with the prefix kept.
            val topic =
                if (
                    sender != null &&
                    sender.startsWith(
                        "/topics/"
                    )
                ) {
                    sender
                } else {
                    null
                }

            if (topic != null) {
                bundle.putString(

                    "_nt",

                    topic
                )
            }

            val timestamp =
                data.getString(
                    "google.c.a.ts"
                )

            if (timestamp != null) {
                // The value must parse as an Int. A non-numeric value is dropped silently, and the
                // event is still logged.
                try {

                    bundle.putInt(

                        "_nmt",

                        timestamp.toInt()
                    )

                } catch (
                    exception:
                    NumberFormatException
                ) {
                }
            }

            val delay =
                if (
                    data.containsKey(
                        "google.c.a.udt"
                    )
                ) {
                    data.getString(
                        "google.c.a.udt"
                    )
                } else {
                    null
                }

            if (delay != null) {
                // Same rule as the timestamp: an unparsable delay is dropped.
                try {

                    bundle.putInt(

                        "_ndt",

                        delay.toInt()
                    )

                } catch (
                    exception:
                    NumberFormatException
                ) {
                }
            }

            val mode =
                if (
                    MessageBundles.isDisplayNotification(
                        data
                    )
                ) {
                    "display"
                } else {
                    "data"
                }

            // Only the "_nr" and "_nf" event types carry the display or data mode.
            if (
                "_nr" == type ||
                "_nf" == type
            ) {
                bundle.putString(

                    "_nmc",

                    mode
                )
            }

            if (
                Log.isLoggable(

                    "FirebaseMessaging",

                    Log.DEBUG

                )
            ) {

                bundle.toString()
            }

            val firebaseInstance =
                DefaultApp.current()

            firebaseInstance.verifyActive()

            val analytics =
                firebaseInstance.components

                    .get(
                        EventLogger::class.java
                    ) as EventLogger?

            if (analytics != null) {
                (analytics as EventLoggerImpl).logEvent(

                    "fcm",

                    type,

                    bundle
                )
            }
        }

        // Message reads "<name> can not be null", for example "context can not be null".
        @JvmStatic
        fun requireNotNullArgument(value: Any?, name: String) {
            if (value == null) {
                throw IllegalArgumentException(name + " can not be null")
            }
        }

        // Flags the field as invalid once it is non-empty and shorter than 6 characters.
        @JvmStatic
        fun validateTextFieldLength(
            isLaunch: androidx.compose.runtime.MutableState<Any?>,
            textFieldValueState: androidx.compose.runtime.MutableState<Any?>,
            textFieldErrorState: androidx.compose.runtime.MutableState<Any?>
        ) {
            // Nothing changes while isLaunch is true or the text is empty, so an earlier error
            // stays as it was. The value must be a String, since the length check casts to String.
            // Worked: "abc" sets the error to true and "abcdef" to false.
            if (!(isLaunch.value as Boolean) && (textFieldValueState.value as CharSequence).length != 0) {
                textFieldErrorState.value = (textFieldValueState.value as String).length < 6
            }
        }

        // Calls the static UnitySendMessage on the UnityFacebookSDKPlugin object. Every failure is
        // swallowed, including Unity not being on the classpath, so the call then does nothing.
        @JvmStatic
        fun sendUnityMessage(

            methodName: String?,

            message: String?

        ) {

            try {

                // The class is cached after the first successful lookup. A failed lookup leaves it
                // unset, so it is retried on the next call. The method itself is looked up on
                // every call.
                if (
                    !::unityPlayerClass.isInitialized
                ) {

                    unityPlayerClass =
                        Class.forName(

                            "com.unity3d.player.UnityPlayer"

                        )
                }

                val sendMessage =

                    unityPlayerClass

                        .getMethod(

                            "UnitySendMessage",

                            String::class.java,

                            String::class.java,

                            String::class.java
                        )

                // For a static method, Method.invoke ignores the receiver argument.
                sendMessage.invoke(

                    unityPlayerClass,

                    "UnityFacebookSDKPlugin",

                    methodName,

                    message
                )

            } catch (
                exception: Exception
            ) {
            }
        }

        // True only for intents that are not direct-boot and whose extras hold "google.c.a.e"
        // equal to "1". A null intent or missing extras gives false.
        @JvmStatic
        fun isFromFirebaseBroadcast(
            intent: Intent?
        ): Boolean {
            if (
                intent != null &&
                "com.google.firebase.messaging.RECEIVE_DIRECT_BOOT" !=
                        intent.action

            ) {
                val extras = intent.extras
                return if (
                    extras != null
                ) {
                    "1" == extras.getString("google.c.a.e")
                } else {
                    false
                }
            }
            return false
        }

        @JvmStatic
        fun toExtractedText(state: androidx.compose.ui.text.input.TextFieldValue): ExtractedText {
            // Reports the whole text. startOffset 0 with partialStartOffset -1 marks the full text
            // rather than a changed range.
            val et = ExtractedText()
            val text = state.a.c
            et.text = text
            et.startOffset = 0
            et.partialEndOffset = text.length
            et.partialStartOffset = -1
            val selection = state.b
            et.selectionStart = androidx.compose.ui.text.TextRange.e(selection)
            et.selectionEnd = androidx.compose.ui.text.TextRange.d(selection)
            // Flag 1 is ExtractedText.FLAG_SINGLE_LINE, set only when the text holds no newline.
            et.flags = if (!state.a.c.contains('\n')) 1 else 0
            return et
        }

        // Returns Nothing, so a call can stand where a value is expected and nothing after it
        // runs.
        @JvmStatic
        fun throwUnsupportedType(
            type: String
        ): Nothing {

            throw IllegalArgumentException(
                "Unsupported type: $type. " +

                        "If you wish to display this $type, use androidx.compose.foundation.Image."
            )
        }

        // A Builder is reported with its own hint before the type checks. Target and the lifecycle
        // extra must also be unset.
        @JvmStatic
        fun validateImageRequest(
            request: ImageLoadRequest
        ) {

            val data = request.data

            if (
                data is ImageLoadRequestBuilder
            ) {

                throw IllegalArgumentException(
                    "Unsupported type: ImageRequest.Builder. " +

                            "Did you forget to call ImageRequest.Builder.build()?"
                )
            }

            if (
                data is
                        androidx.compose.ui.graphics.A_2
            ) {

                throwUnsupportedType(

                    "ImageBitmap"
                )
            }

            if (
                data is
                        androidx.compose.ui.graphics.vector.ImageVector
            ) {

                throwUnsupportedType(

                    "ImageVector"
                )
            }

            if (
                data is
                        ImagePainter
            ) {

                throwUnsupportedType(

                    "Painter"
                )
            }

            require(

                request.target == null

            ) {

                "request.target must be null."
            }

            require(

                coil3.p_2.d(

                    request,

                    ImageRequestExtras.lifecycle

                ) == null

            ) {

                "request.lifecycle must be null."
            }
        }

        // Adds the charset parameter only to "text" content types.
        @JvmStatic
        fun withCharsetIfText(contentHeader: ContentType, charset: Charset): ContentType {
            // contentType alone is compared with "text", ignoring case: "text/plain" and
            // "TEXT/html" qualify, "application/json" does not. Kotlin's lowercase is
            // locale-independent.
            val type = contentHeader.contentType.lowercase()
            return if (type == "text") {
                contentHeader.withParameter("charset", charset.name())
            } else {
                contentHeader
            }
        }
    }
}
