/*
 * Rewrites outgoing requests so that methods that cannot be sent as they are travel as POST. It
 * also supplies a preference summary and computes point sizes chosen by mode. The companion keeps
 * two shared nullable instances, both starting as null. It also builds Instant values from seconds
 * plus a nanosecond adjustment, using floor division and clamping out-of-range results to MIN or
 * MAX.
 */
package app.media

import android.text.TextUtils
import androidx.fragment.app.FragmentManager
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import app.events.EventListener
import app.helpers2.LoadingState
import app.helpers2.PointScale
import app.http.ContentTypes
import app.http.HttpRequest
import app.http.RequestInterceptor
import app.http.UrlEncodedContent
import app.http.transport.NetTransport
import app.identity.IdentityConfiguration
import app.settings.SummaryProvider
import app.time.Instant
import com.google.android.gms.internal.measurement.E4_2
import retrofit2.v_2
import java.io.Serializable
import java.util.Arrays

class NetworkHelper(@JvmField val mode: Int) : EmptyParcelD, EventListener, SummaryProvider, RequestInterceptor, PointScale {

    /**
     * Both arguments are ignored and mode is 0, so getPointSize takes its non-10 branch.
     */
    constructor(event: E4_2, manager: FragmentManager) : this(0)

    /**
     * POST is left alone. A GET is converted when its built URL exceeds 2048 characters. Any other
     * method, and a shorter GET, is converted only when a binary search of SUPPORTED_METHODS,
     * which needs that array sorted, does not find it.
     */
    override fun convertToPost(request: HttpRequest) {
        val method: String = request.requestMethod
        var convert = false
        if (method != "POST") {
            if (method == "GET" && request.url.build().length > 2048) {
                convert = true
            } else {
                request.transport as NetTransport
                // Methods the transport cannot send natively are tunnelled through POST.
                convert = Arrays.binarySearch(NetTransport.SUPPORTED_METHODS, method) < 0
            }
        }
        if (convert) {
            // Read before the method is changed, so the override header carries the original
            // method rather than POST.
            val originalMethod: String = request.requestMethod
            request.setRequestMethod("POST")
            request.headers.setMethodOverride(originalMethod)
            // A converted GET moves its URL data into a form body and only then clears the URL, so
            // the parameters are sent once. Other methods get an empty body only when they have
            // none.
            if (originalMethod == "GET") {
                val parameters = request.url.copyData()
                val content = UrlEncodedContent(ContentTypes.FORM)
                content.data = parameters
                request.content = content
                request.url.clear()
            } else if (request.content == null) {
                request.content = MediaBridge(9)
            }
        }
    }

    override fun onError(requestId: Int, args: Serializable?) {
        if (requestId == 6 || requestId == 7 || requestId == 8) {
            val error = args as Throwable?
        }
    }

    override fun getSummary(preference: Preference): CharSequence? {
        val editTextPreference: Preference = preference as EditTextPreference
        // TextUtils.isEmpty counts null as empty, so unset or blank text shows a string resource
        // instead.
        return if (TextUtils.isEmpty((preference as EditTextPreference).text))
            editTextPreference.b.getString(2131952501) else preference.text
    }

    fun createRetrofit(configuration: IdentityConfiguration): v_2 {
        return v_2(configuration)
    }

    override fun getPointSize(state: LoadingState): Float {
        return when (mode) {
            10 -> {
                val context = state.context
                val size = state.size
                val variant = state.variant
                // A variant of -1 means the context's default variant.
                context.measure(size, if (variant == -1) context.defaultVariant() else variant)
            }
            else -> 72.0f / state.context.dpi
        }
    }

    companion object {
        @JvmField
        var fallbackInstance: NetworkHelper? = null

        @JvmField
        var defaultInstance: NetworkHelper? = null

        @JvmStatic
        fun ofEpochSecondNanos(nanoAdjustment: Int, epochSeconds: Long): Instant {
            val nanos = nanoAdjustment.toLong()
            // Floor division of the nanoseconds into whole seconds.
            var secondsAdjustment = nanos / 1_000_000_000L
            // nanos xor 1e9 is negative only when nanos is. With a nonzero remainder, truncating
            // division rounded toward zero, so one is subtracted: nanos -1 gives 0, then -1.
            if ((nanos xor 1_000_000_000L) < 0L && secondsAdjustment * 1_000_000_000L != nanos) {
                secondsAdjustment += -1L
            }
            val seconds = epochSeconds + secondsAdjustment
            val result: Instant
            // Overflow shows as seconds changing sign from epochSeconds while the adjustment
            // shares epochSeconds' sign. The result then clamps toward epochSeconds' side.
            if ((epochSeconds xor seconds) < 0L && (secondsAdjustment xor epochSeconds) >= 0L) {
                // The addition overflowed.
                result = if (epochSeconds > 0L) Instant.MAX else Instant.MIN
            } else if (seconds < -31557014167219200L) {
                result = Instant.MIN
            } else if (seconds > 31556889864403199L) {
                result = Instant.MAX
            } else {
                // Floor modulo of the nanoseconds.
                val remainder = nanos % 1_000_000_000L
                // The masked term's sign bit is set only for a negative, nonzero remainder, and
                // shr 63 with the 1e9 mask then adds 1e9. So nanos -1 becomes 999,999,999, giving
                // Instant(epochSeconds - 1, 999999999).
                result = Instant(
                    seconds,
                    (remainder + ((((remainder xor 1_000_000_000L) and (-remainder or remainder)) shr 63) and 1_000_000_000L)).toInt()
                )
            }
            return result
        }
    }
}
