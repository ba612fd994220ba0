/*
 * Holds several unrelated behaviours in one abstract base and chooses among them by which
 * constructor ran. Each constructor records a kind and stores its inputs in the two untyped slots
 * primary and secondary. Each method then casts those slots to the types its own constructor put
 * there, so a method is only meaningful on an instance built by the matching constructor. Kind 0
 * formats a header value with parameters, kind 1 builds a file/URI loader, kind 2 reuses a two-int
 * buffer, kind 3 registers a broadcast receiver, and kind 4 caches menu item wrappers. Kind 7
 * fetches JSON over HTTP once, caches it in secondary, and reads a session id from it.
 */
package app.net

import android.content.Context
import android.content.IntentFilter
import android.hardware.camera2.CameraDevice
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import app.arith.AppHelpers
import app.bits.ComposeUtils
import app.blocks.BlockMath
import app.call.HttpCall
import app.crypto.BitOps
import app.device.HttpClient
import app.device.HttpRequest
import app.index.IndexMath
import app.loader.DataFetcher
import app.loader.DataSource
import app.loader.LoaderFactory
import app.loader.file.FileUriConverter
import app.menu.MenuItemWrapper
import app.menuitem.CompatMenuItem
import app.mix.BitMixer
import app.pkginfo.IdProvider
import app.receivers.EventReceiver
import app.tasks.DocumentBinding
import com.mitevel.falcon.PayloadWrapper
import java.io.File
import java.io.IOException
import java.nio.charset.StandardCharsets
import kotlin.jvm.internal.Intrinsics
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements both DataSource and IdProvider; subclasses supply the count, bounds, intent filter,
 * URL and credentials through the abstract hooks below.
 */
abstract class AbstractHeaderValue : DataSource, IdProvider {
    // Tells which constructor built this instance; only kind 0 has its own toString.
    @JvmField
    val kind: Int
    /**
     * First slot, which holds a Context, header text, HttpClient, CameraDevice, the live
     * EventReceiver or null, depending on kind; methods cast it without checking kind.
     */
    @JvmField
    var primary: Any?
    @JvmField
    var secondary: Any?

    constructor() {
        // The two-int array is allocated once here and reused by every pairOf call.
        kind = 2
        primary = null
        secondary = IntArray(2)
    }

    /**
     * secondary starts null; wrapMenuItem creates its cache on first use.
     */
    constructor(context: Context?) {
        kind = 4
        primary = context
        secondary = null
    }

    /**
     * The stored class is the output type passed to both loader builds in createLoader.
     */
    constructor(context: Context?, cls: Class<*>?) {
        kind = 1
        primary = context
        secondary = cls
    }

    /**
     * The string argument is not stored; secondary stays null until loadJson replaces it with the
     * parsed response.
     */
    constructor(value: String) {
        kind = 7
        primary = HttpClient()
        secondary = null
    }

    constructor(deviceId: CameraDevice, payload: PayloadWrapper?) {
        kind = 5
        primary = deviceId
        secondary = payload
    }

    /**
     * Only this kind has a custom toString: content is the leading header token and parameters are
     * the name/value pairs rendered after it.
     */
    constructor(content: String, parameters: List<HeaderParam>) {
        kind = 0
        primary = content
        secondary = parameters
    }

    /**
     * primary starts null and later holds the receiver that register creates.
     */
    constructor(action: androidx.appcompat.app.a_2?) {
        kind = 3
        primary = null
        secondary = action
    }

    constructor(type: String, data: Bundle) {
        kind = 6
        primary = type
        secondary = data
    }

    abstract fun getCount(): Int
    abstract fun computeBounds(index: Int): IntArray
    abstract fun computeRange(index: Int): IntArray
    /**
     * register calls this on every registration, and a filter with no actions means nothing gets
     * registered.
     */
    abstract fun buildIntentFilter(): IntentFilter
    abstract fun reset()

    /**
     * These two hooks feed loadJson: a null URL aborts the fetch, and a non-null credentials array
     * must have a header name at index 0 and its value at index 1.
     */
    abstract fun getUrl(): String?
    abstract fun getCredentials(): Array<String>?

    fun wrapMenuItem(item: MenuItem?): MenuItem? {
        // Only CompatMenuItem instances are wrapped, and any other item, including null, is
        // returned unchanged. Wrappers are cached by item, so repeated calls for the same item
        // return the same wrapper object, built against the Context in primary.
        return if (item is CompatMenuItem) {
            if (secondary == null) {
                // The cache is created with an initial capacity of 0 and grows as items are added.
                secondary = androidx.collection.b0_2(0)
            }
            val cache = secondary as androidx.collection.b0_2
            var wrapped = cache.get(item) as MenuItem?
            if (wrapped == null) {
                wrapped = MenuItemWrapper(primary as Context?, item)
                cache.put(item, wrapped)
            }
            // wrapped cannot be null here, because it either came from the cache or was just
            // created and stored.
            wrapped!!
        } else {
            item
        }
    }

    fun pairOf(a1: Int, a2: Int): IntArray? {
        // Rejects negative or equal indices, so (3, 3) and (-1, 2) both give null. Otherwise (2,
        // 5) gives [2, 5], written into the same shared array every time, so a caller must copy it
        // before the next call to keep it.
        if (a1 < 0 || a2 < 0 || a1 == a2)
            return null
        val buffer = secondary as IntArray
        buffer[0] = a1
        buffer[1] = a2
        return buffer
    }

    fun getText(): String {
        val text = primary as String?
        if (text == null) {
            // A null text raises an UninitializedPropertyAccessException naming "text" instead of
            // returning null.
            Intrinsics.throwUninitializedPropertyAccessException("text")
            throw NullPointerException()
        }
        return text
    }

    /**
     * Scans the list in order and compares names case-insensitively, so the first match wins when
     * names repeat. For example, with charset=a and CHARSET=b, looking up "Charset" returns a. An
     * empty list returns null at once.
     */
    fun findParameterValue(name: String): String? {
        val list = secondary as List<HeaderParam>
        var i = 0
        val last = list.lastIndex
        if (last >= 0) {
            while (true) {
                val p = list[i]
                if (p.name.equals(name, true)) {
                    return p.value
                }
                if (i == last) break
                i++
            }
        }
        return null
    }

    fun register() {
        // Any earlier registration is dropped first, so repeated calls never leave two receivers
        // registered.
        unregisterReceiver()
        val filter = buildIntentFilter()
        // With an empty filter the method returns after unregistering, so primary stays null and
        // no receiver is active.
        if (filter.countActions() == 0) {
            return
        }
        // unregisterReceiver has just left primary null, so this creates a fresh receiver bound to
        // this instance on each registration.
        if (primary == null) {
            primary = EventReceiver(this, 10)
        }
        val host = secondary as androidx.appcompat.app.a_2
        host.l.registerReceiver(primary as EventReceiver, filter)
    }

    /**
     * Does nothing when no receiver is held.
     */
    fun unregisterReceiver() {
        val receiver = primary as EventReceiver?
        if (receiver != null) {
            try {
                val host = secondary as androidx.appcompat.app.a_2
                host.l.unregisterReceiver(receiver)
            } catch (ignored: IllegalArgumentException) { }
            // Cleared whether or not unregistering succeeded, so the next register starts from a
            // clean state.
            primary = null
        }
    }

    @Throws(IOException::class, JSONException::class)
    fun loadJson() {
        // The fetch runs only while secondary is null, so the first successful call caches the
        // parsed JSON and later calls skip the network. A failure leaves secondary null, and the
        // next call retries.
        if (secondary == null) {
            String(byteArrayOf().also { unscrambleBytes(it, byteArrayOf()) }, StandardCharsets.UTF_8).intern()
            // A null URL throws before any request is built or sent.
            val baseUrl = getUrl() ?: throw IllegalArgumentException(String(byteArrayOf().also { unscrambleBytes(it, byteArrayOf()) }, StandardCharsets.UTF_8).intern())
            val request = DocumentBinding()
            request.url(baseUrl)
            val creds = getCredentials()
            if (creds != null) {
                // The credentials are sent as a single request header.
                request.header(creds[0], creds[1])
            }
            val httpReq = HttpRequest(request)
            val client = primary as HttpClient
            // The call is executed synchronously, and use closes the response both after the body
            // is read and when an exception is thrown.
            val bodyString = HttpCall(client, httpReq, false).execute().use { response ->
                if (!response.isSuccessful) {
                    val code = response.code
                    throw IOException(String(byteArrayOf().also { unscrambleBytes(it, byteArrayOf()) }, StandardCharsets.UTF_8).intern() + baseUrl + String(byteArrayOf().also { unscrambleBytes(it, byteArrayOf()) }, StandardCharsets.UTF_8).intern() + code)
                }
                val body = response.body
                val bodyString = body?.string()
                // A missing body or body text also throws an IOException that names the URL.
                if (body == null || bodyString == null) {
                    throw IOException(String(byteArrayOf().also { unscrambleBytes(it, byteArrayOf()) }, StandardCharsets.UTF_8).intern() + baseUrl + String(byteArrayOf().also { unscrambleBytes(it, byteArrayOf()) }, StandardCharsets.UTF_8).intern())
                }
                bodyString
            }
            // Parsing happens after the response is closed; malformed text throws JSONException,
            // and in that case nothing is cached.
            secondary = JSONObject(bodyString)
        }
    }

    /**
     * Builds one fetcher from File input and one from Uri input, both producing the class stored
     * in secondary, and hands them to FileUriConverter together with the Context.
     */
    override fun createLoader(factory: LoaderFactory): DataFetcher {
        val fileFetcher = factory.build(File::class.java, secondary as Class<*>)
        val uriFetcher = factory.build(Uri::class.java, secondary as Class<*>)
        return FileUriConverter(primary as Context, fileFetcher, uriFetcher, secondary as Class<*>)
    }

    @Throws(IOException::class, JSONException::class)
    override fun getSessionId(): String? {
        // Triggers the one-time fetch, then reads a string field from the cached JSON; getString
        // throws JSONException if that key is absent.
        loadJson()
        val json = secondary as JSONObject?
        val value = if (json != null) {
            json.getString(String(byteArrayOf().also { unscrambleBytes(it, byteArrayOf()) }, StandardCharsets.UTF_8).intern())
        } else {
            null
        }
        String(byteArrayOf().also { unscrambleBytes(it, byteArrayOf()) }, StandardCharsets.UTF_8).intern()
        return value
    }

    companion object {
        // Unscrambles the bytes of [encrypted] in place, using and updating [key].
        @JvmStatic
        fun unscrambleBytes(encrypted: ByteArray, key: ByteArray) {
            // Runs as a loop over an integer state: each pass computes a dispatch value from the
            // state, and the matching branch does one step and picks the next state. The only exit
            // is the branch that returns.
            val source = encrypted
            var keyBytes: ByteArray? = null
            var remainder = 0
            var offset = 0
            var tailIndex = 0
            var state = 1180709023
            var data: ByteArray? = null
            while (true) {
                // masked, shifted, mixed and folded are intermediate values that turn the current
                // state into the value the when below matches on.
                val masked = (state and 0x1000000) * (state or 0x1000000) + (state and 0xfeffffff.toInt()) * (state.inv() and 0x1000000)
                val shifted = state ushr 8
                var flag = 1
                val mixed = BitMixer.combine(shifted, masked, 1, (-1 - shifted) or (-1 - masked))
                val folded = (mixed xor 0xf3f8baed.toInt()) + (mixed and 0xf3f8baed.toInt()) * 2
                var nextState = 1565752577
                // Every pass resets state to this default before dispatching, so a branch that
                // sets nothing, or an unmatched value, continues from this default.
                state = 1621215041
                when (folded - 814310662 - (folded and 0xcf769afa.toInt()) * 2) {
                    -2000520841 -> {
                        // Reads a key byte at a position derived from the data length and
                        // remainder, then chooses between two next states.
                        val size = data!!.size
                        val offsetIndex = 0 - (0 - remainder)
                        val value = keyBytes!![(size and offsetIndex.inv()) * 2 - (size xor offsetIndex)].toDouble()
                        if ((if (value < Double.NaN) -1 else if (value == Double.NaN) 0 else 1) <= -1) {
                            flag = 0
                        }
                        if (flag == 0) {
                            nextState = 1621215041
                        }
                        if (flag != 0) {
                            state = nextState
                        } else {
                            state = -1164716566
                        }
                        tailIndex = remainder
                        continue
                    }
                    -870579640 -> {
                        // Handles one 4-byte block. It reads the four key bytes and the four data
                        // bytes at offset, offset+1, offset+2 and offset+3, combines each group
                        // into one value, and merges the two values.
                        val idx3 = offset - 1 - (offset or 0xfffffffc.toInt())
                        val keyHigh = keyBytes!![idx3].toInt()
                        val keyHighShifted = (keyHigh and 0x1000000) * (keyHigh or 0x1000000) + (keyHigh and 0xfeffffff.toInt()) * (keyHigh.inv() and 0x1000000)
                        val idx2 = offset + 3 + ((-1 - offset) or 0xfffffffd.toInt())
                        val keyByte2 = keyBytes!![idx2].toInt() and 0xff
                        val keyShifted2 = keyByte2 * (keyByte2.inv() and 0x10000)
                        val keyUpper = ((0xb46b5cf6.toInt() or keyShifted2.inv() or keyHighShifted) - ((keyShifted2 and 0xb46b5cf6.toInt()) or keyHighShifted)).inv()
                        val idx1 = AppHelpers.combine(0xf821c5cc.toInt() and offset, offset, 1, 0xf821c5cd.toInt() and offset)
                        val keyByte1 = keyBytes!![idx1].toInt() and 0xff
                        val keyShifted1 = keyByte1 * (keyByte1.inv() and 0x100)
                        val keyByte0 = keyBytes!![offset].toInt() and 0xff
                        val keyWord = ((keyShifted1 + keyUpper - (keyShifted1 and keyUpper)) and keyByte0.inv()) + keyByte0
                        val dataHigh = data!![idx3].toInt()
                        val dataHighShifted = (dataHigh and 0x1000000) * (dataHigh or 0x1000000) + (0xfeffffff.toInt() and dataHigh) * (dataHigh.inv() and 0x1000000)
                        val dataByte2 = data!![idx2].toInt() and 0xff
                        val dataShifted2 = dataByte2 * (dataByte2.inv() and 0x10000)
                        val dataUpper = ((dataHighShifted or (dataShifted2.inv() or 0xaf2f3113.toInt())) - ((dataShifted2 and 0xaf2f3113.toInt()) or dataHighShifted)).inv()
                        val dataByte1 = data!![idx1].toInt() and 0xff
                        val dataShifted1 = dataByte1 * (dataByte1.inv() and 0x100)
                        val dataMixed = BitMixer.combine(dataShifted1, dataUpper, 1, (-1 - dataShifted1) or (-1 - dataUpper))
                        val dataWord = dataMixed - 1 - ((data!![offset].toInt() and 0xff).inv() or dataMixed)
                        val keyValue = keyWord.toDouble()
                        val shiftedKey = keyWord shl ((if (keyValue < Double.NaN) -1 else if (keyValue == Double.NaN) 0 else 1) ushr 31)
                        val adjustedKey = (shiftedKey xor 0xe715d017.toInt()) + (shiftedKey and 0xe715d017.toInt()) * 2
                        val result = adjustedKey + dataWord - (adjustedKey and dataWord) * 2
                        // The merged value is written back over the same four data bytes, low byte
                        // first, so the caller's array is changed in place.
                        data!![offset] = result.toByte()
                        data!![idx1] = (result ushr 8).toByte()
                        data!![idx2] = (result ushr 16).toByte()
                        data!![idx3] = (result ushr 24).toByte()
                        // Advances offset by 4, for example from 0 to 4.
                        offset = (offset xor 4) + (offset and 4) * 2
                        val size = data!!.size
                        val tail = BlockMath.tailLength(data!!.size)
                        val current = offset.toLong()
                        // The limit is the length minus the tail length from BlockMath, so another
                        // block is processed only while full 4-byte blocks remain before the tail.
                        val limit = ((size and tail.inv()) * 2 - (size xor tail)).toLong()
                        if ((((if (current < limit) -1 else if (current == limit) 0 else 1) ushr 31) and 1) != 0) {
                            state = 1910359311
                            continue
                        }
                        state = 1621215041
                        continue
                    }
                    -97532338 -> {
                        // Tail handling starts from the length mod 4. For a 10-byte array the
                        // remainder is 2, and a remainder below 1 means there are no leftover
                        // bytes.
                        remainder = data!!.size % 4
                        val current = remainder.toLong()
                        val limit = 1L
                        val below = ((if (current < limit) -1 else if (current == limit) 0 else 1) ushr 31) and 1
                        if (below != 0) {
                            state = 986083301
                        }
                        if (below != 0) {
                            continue
                        }
                    }
                    // Rewrites one key byte from two key bytes near the current tail position, so
                    // the key array passed in is also altered.
                    298177592 -> {
                        val size = data!!.size
                        val negTail = 0 - tailIndex
                        val target = BitOps.combine((size and 2) or ComposeUtils.merge(negTail, size), negTail * 3)
                        val first = keyBytes!![target].toInt()
                        val size1 = data!!.size
                        val tailPos = 0 - negTail
                        val combined = tailPos or size1
                        val second = keyBytes!![IndexMath.combine(tailPos, 2, combined, size1 xor tailPos xor combined)].toInt()
                        keyBytes!![target] = ((second xor first).toByte() + (2 * (second and first).toByte()).toByte()).toByte()
                        state = 1565752577
                        continue
                    }
                    // The only return from the loop.
                    373627814 -> return
                    975213712 -> {
                        val size = data!!.size
                        val negTail = 0 - tailIndex
                        val size1 = data!!.size
                        val inverted = negTail.inv()
                        // Reads one leftover data byte and one key byte near the end of the array,
                        // then writes a byte derived from both.
                        val dataByte = data!![(size1 or negTail) - (0xd8e528c6.toInt() and inverted and size1) + ((negTail or 0xd8e528c6.toInt()) and size1)].toInt()
                        val size2 = data!!.size
                        val keyByte = keyBytes!![(size2 xor inverted) + (size2 or negTail) * 2 + 1].toInt()
                        data!![(size or negTail) * 2 - (size xor negTail)] = ((keyByte - dataByte).toByte() + (2 * (keyByte.inv() and dataByte).toByte()).toByte()).toByte()
                        // Evaluates to tailIndex - 1, so a tailIndex of 3 gives a remainder of 2.
                        remainder = tailIndex.inv() + tailIndex * 2
                        val current = tailIndex.toLong()
                        val limit = 2L
                        // When tailIndex is below 2 the tail work ends; otherwise control falls
                        // through to the state assignment after the when.
                        val below = ((if (current < limit) -1 else if (current == limit) 0 else 1) ushr 31) and 1
                        if (below != 0) {
                            state = 986083301
                        }
                        if (below != 0) {
                            continue
                        }
                    }
                    1548321255 -> {
                        // Entry step: binds key and data to the arguments, resets offset to 0, and
                        // starts block processing only when the length leaves something to
                        // process.
                        val size = encrypted.size
                        val rem = 0 - (0 - encrypted.size % 4)
                        if ((size and rem.inv()) - (size.inv() and rem) <= 0) {
                            state = 1621215041
                        } else {
                            state = 1910359311
                        }
                        keyBytes = key
                        data = source
                        offset = 0
                        continue
                    }
                    else -> continue
                }
                // Only reached by the two branches that end without continue, the remainder check
                // and the tail-byte step, when their test fails.
                state = -1138188205
            }
        }
    }

    override fun toString(): String {
        // Every kind except 0 uses the default Object representation.
        when (kind) {
            0 -> {
                val headerName = primary as String
                val parameters = secondary as List<HeaderParam>
                // With no parameters only the header name is returned. Otherwise each parameter is
                // appended as "; name=value", so text/plain with charset=utf-8 renders as
                // text/plain; charset=utf-8.
                if (!parameters.isEmpty()) {
                    // The capacity estimate adds 3 per parameter for the "; " and "=" separators.
                    // Added quotes can exceed it, and the builder then grows.
                    val result = StringBuilder(headerName.length + parameters.sumBy { it.value.length + it.name.length + 3 })
                    result.append(headerName)
                    var i = 0
                    val last = parameters.lastIndex
                    if (last >= 0) {
                        while (true) {
                            val param = parameters[i]
                            result.append("; ").append(param.name).append("=")
                            val value = param.value
                            val valid =
                                    if (value.length == 0) {
                                        false
                                    } else {
                                        var quoted = false
                                        // A value already wrapped in quotes is kept as-is only if
                                        // every inner quote is escaped by an odd run of
                                        // backslashes. For example, "a\"b" is kept, while "a"b"
                                        // fails this test and moves on to the separator check.
                                        if (value.length >= 2 && value.first() == '"' && value.last() == '"') {
                                            var j = 1
                                            quoted = true
                                            while (j < value.length) {
                                                val b2 = value.indexOf('"', j)
                                                if (b2 == value.lastIndex) {
                                                    break
                                                }
                                                var trailingSlashes = 0
                                                var num = b2 - 1
                                                // This backward scan stops at index 0 at the latest,
                                                // because the first character is a quote.
                                                while (value[num] == '\\') {
                                                    trailingSlashes++
                                                    num--
                                                }
                                                if (trailingSlashes % 2 == 0) {
                                                    quoted = false
                                                    break
                                                }
                                                j = b2 + 1
                                            }
                                        }
                                        if (quoted) {
                                            true
                                        } else {
                                            var bs = true
                                            // An unquoted value is written bare only if none of
                                            // its characters is in TokenChars.separators.
                                            for (vi in value.indices) {
                                                val `val` = value[vi]
                                                if (TokenChars.separators.contains(`val`)) {
                                                    bs = false
                                                    break
                                                }
                                            }
                                            bs
                                        }
                                    }
                            if (valid) {
                                result.append(value)
                            } else {
                                // Otherwise the value is wrapped in quotes, with quotes and
                                // backslashes escaped and tab, CR and LF dropped. For example, a"b
                                // becomes "a\"b".
                                val sb = StringBuilder("\"")
                                value.forEach {
                                    when (it) {
                                        '"' -> sb.append("\\\"")
                                        '\\' -> sb.append("\\\\")
                                        '\t' -> sb.append("")
                                        '\n' -> sb.append("")
                                        '\r' -> sb.append("")
                                        else -> sb.append(it)
                                    }
                                }
                                sb.append("\"")
                                result.append(sb.toString())
                            }
                            if (i == last) break
                            i++
                        }
                    }
                    return result.toString()
                } else {
                    return headerName
                }
            }
            else -> return super.toString()
        }
    }
}
