/*
 * Implements several unrelated interfaces on one class, with mode choosing only how getPointSize
 * computes its result. Instance methods compare local and remote module versions, forward
 * camcorder profile lookups to the platform, act as an HTTP body with a null type, zero length and
 * nothing written, and install a cookie plugin by hooking interceptors into the client's request,
 * send and receive pipelines. The companion builds ByteString values from base64 text, hex text,
 * UTF-8 strings or array ranges, and keeps no state between calls.
 */
package app.media

import android.content.Context
import android.media.CamcorderProfile
import app.bytes.ByteBounds
import app.bytes.ByteString
import app.bytes.internal.HexDigits
import app.callbacks.ObjectCallback
import app.helpers2.LoadingState
import app.helpers2.PointScale
import app.helpers2.RenderContext
import app.http.HttpContent
import app.http.phases.RequestPhases
import app.http.phases.SendPhases
import app.modules.VersionPolicy
import app.modules.VersionSource
import app.results.ResultMapper
import app.selection.VersionSelection
import app.video.CamcorderProfileProvider
import com.google.android.gms.internal.play_billing.C1_2
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.plugins.cookies.HttpCookies
import io.ktor.client.plugins.cookies.g_2
import io.ktor.client.plugins.cookies.h_2
import io.ktor.client.plugins.cookies.i_2
import io.ktor.client.plugins.cookies.j
import io.ktor.util.AttributeKey
import java.io.IOException
import java.io.OutputStream

class MediaBridge(@JvmField val mode: Int) : HttpClientPlugin<j, HttpCookies>, VersionPolicy, ObjectCallback,
    CamcorderProfileProvider, ResultMapper, HttpContent, PointScale {

    override fun unwrapResult(result: Any?): Any? {
        return (result as C1_2).b()
    }

    /**
     * Both versions are always read, even when the result is 0. Selection is 0 only when both are
     * 0, -1 when local is at least remote (ties included), and 1 otherwise: local 3, remote 5
     * gives 1; local 5, remote 5 gives -1.
     */
    override fun compareVersions(context: Context?, moduleId: String, source: VersionSource): VersionSelection {
        val r = VersionSelection()
        r.localVersion = source.localVersion(context, moduleId)
        val remote = source.remoteVersion(context, moduleId, true)
        r.remoteVersion = remote
        val local = r.localVersion
        if (local == 0 && remote == 0) {
            r.selection = 0
            return r
        }
        r.selection = if (local >= remote) -1 else 1
        return r
    }

    override fun getProfile(quality: Int, id: Int): CamcorderProfile? {
        return CamcorderProfile.get(quality, id)
    }

    override fun release(value: Any?) {
    }

    @Throws(IOException::class)
    override fun flush(stream: OutputStream) {
        stream.flush()
    }

    override fun hasProfile(quality: Int, id: Int): Boolean {
        return CamcorderProfile.hasProfile(quality, id)
    }

    /**
     * Mode 10 divides a constant by the context's dpi. Any other mode takes the default variant's
     * unitSize times the scale for the state's size, over 18, so unitSize 2 with scale 9 gives
     * 1.0.
     */
    override fun getPointSize(state: LoadingState): Float {
        return when (mode) {
            10 -> 12.792419f / state.context.dpi
            else -> {
                val context = state.context
                val size = state.size
                val index = context.defaultVariant()
                val variant = RenderContext.VARIANTS[index]
                val scale = RenderContext.scaleFor(size)
                variant.unitSize * (scale * 1.0f) / 18.0f
            }
        }
    }

    override val key: AttributeKey<HttpCookies>
        get() = HttpCookies.f

    override fun getType(): String? {
        return null
    }

    override fun getContentLength(): Long {
        return 0L
    }

    /**
     * All three interceptors are built around the same plugin instance, so the request, send and
     * receive steps share its state.
     */
    override fun install(plugin: HttpCookies, scope: HttpClient) {
        scope.requestPipeline.intercept(RequestPhases.STATE, g_2(plugin, null))
        val sendPhase = SendPhases.STATE
        val sendInterceptor = h_2(plugin, null)
        scope.sendPipeline.intercept(sendPhase, sendInterceptor)
        val receivePhase = io.ktor.client.statement.a_2.g
        val receiveInterceptor = i_2(plugin, null)
        scope.receivePipeline.intercept(receivePhase, receiveInterceptor)
    }

    /**
     * A fresh config is made on every call, and the caller's block runs on it before the plugin is
     * constructed, so settings made in the block reach the constructor.
     */
    override fun prepare(block: j.() -> Unit): HttpCookies {
        val config = j()
        block(config)
        return HttpCookies(config.b, config.a)
    }

    companion object {
        @JvmStatic
        fun decodeBase64(text: String): ByteString? {
            // Ignore trailing '=' padding and whitespace chars.
            var limit = text.length
            while (limit > 0) {
                val c = text[limit - 1]
                if (c != '=' && c != '\n' && c != '\r' && c != ' ' && c != '\t') {
                    break
                }

                limit--
            }

            // At most 3 bytes for every 4 characters.
            val out = ByteArray((limit * 6L / 8L).toInt())
            var outCount = 0
            var inCount = 0
            var word = 0
            for (pos in 0 until limit) {
                val c = text[pos]
                // Accepts both the standard and URL-safe alphabets: 'A'..'Z' map to 0..25,
                // 'a'..'z' to 26..51, digits to 52..61. Whitespace is skipped without being
                // counted; any other character, including '=' before the trimmed end, fails the
                // whole decode.
                val bits = when (c) {
                    in 'A'..'Z' -> c.code - 65
                    in 'a'..'z' -> c.code - 71
                    in '0'..'9' -> c.code + 4
                    '+', '-' -> 62
                    '/', '_' -> 63
                    '\n', '\r', ' ', '\t' -> continue
                    else -> return null
                }
                // Each character adds 6 bits; after every fourth, the low 24 bits hold three
                // bytes. For "TWFu", the values 19, 22, 5, 46 give 0x4D616E, written as 0x4D,
                // 0x61, 0x6E.
                word = word shl 6 or bits
                inCount++
                if (inCount % 4 == 0) {
                    out[outCount++] = (word shr 16).toByte()
                    out[outCount++] = (word shr 8).toByte()
                    out[outCount++] = word.toByte()
                }
            }

            // A single leftover character holds only 6 bits, too few for a byte. Two give 12 bits
            // whose top 8 form one byte ("TQ": 1232 shl 12 shr 16 is 77); three give 18 bits,
            // shifted up 6 to yield two bytes.
            when (inCount % 4) {
                1 -> return null
                2 -> {
                    out[outCount++] = (word shl 12 shr 16).toByte()
                }
                3 -> {
                    word = word shl 6
                    out[outCount++] = (word shr 16).toByte()
                    out[outCount++] = (word shr 8).toByte()
                }
            }

            // The buffer was sized from limit, which also counts skipped whitespace, so it is
            // trimmed when fewer bytes were written.
            val bytes = if (outCount == out.size) out else out.copyOf(outCount)
            return ByteString(bytes)
        }

        @JvmStatic
        fun decodeHex(text: String): ByteString {
            // An odd length throws IllegalArgumentException before any decoding.
            require(text.length % 2 == 0) { "Unexpected hex string: $text" }
            val result = ByteArray(text.length / 2)
            for (i in result.indices) {
                val high = HexDigits.decodeHexDigit(text[i * 2]) shl 4
                result[i] = (HexDigits.decodeHexDigit(text[i * 2 + 1]) + high).toByte()
            }
            return ByteString(result)
        }

        @JvmStatic
        fun encodeUtf8(text: String): ByteString {
            val byteString = ByteString(text.toByteArray(Charsets.UTF_8))
            byteString.utf8 = text
            return byteString
        }

        @JvmStatic
        fun toByteString(offset: Int, bytes: ByteArray, byteCount: Int): ByteString {
            var count = byteCount
            // -1234567890 stands for "up to the end of the array".
            if (count == -1234567890) {
                count = bytes.size
            }
            // Bounds are checked before copying. Offset 2 and count 3 on a 10-byte array copy
            // indices 2 to 4 into a new array.
            ByteBounds.checkOffsetAndCount(bytes.size, offset, count)
            return ByteString(bytes.copyOfRange(offset, count + offset))
        }

        @JvmStatic
        fun toByteString(bytes: ByteArray): ByteString {
            return toByteString(0, bytes, -1234567890)
        }
    }
}
