/*
 * Builds a JSON report from an auth session: the session token, several fixed entries, device
 * build values, fingerprint identifiers and score, the enabled flag, a fresh random id, an
 * optional stored preference and a formatted local timestamp. Each JSON key and fixed value is
 * made at run time by passing a byte array through a decode routine and interning the UTF-8
 * string. The routine used is this class's own or the one on DeviceInfo, FingerprintInfo or
 * PreferenceStore. This class's decode runs one loop driven by a state integer; it changes data in
 * place, handling whole four-byte words and the last one to three bytes separately. toJson may
 * block on the fingerprint's latch until a confidence score is ready.
 */
package unnamed

import android.os.Build
import arithmetic.ArithmeticHelper
import arraymath.ArrayMath
import bitmask.BitMasker
import bitmath.BitMath
import byteshift.ByteShifter
import indexmath.IndexMath
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CountDownLatch
import org.json.JSONException
import org.json.JSONObject

/** Builds a JSON report of the session, device build, fingerprint data, a random id and a local timestamp. */
abstract class ReportBuilder(
    val context: AuthSession,
    val enabled: Boolean,
) {

    /**
     * Runs once when the class is loaded; the decoded strings are not stored anywhere, so the only
     * lasting effect is that intern() places each one in the JVM string pool.
     */
    companion object {
        init {
            // Decode the class's string constants when it is loaded.
            val charset: Charset = StandardCharsets.UTF_8
            String(byteArrayOf().also { decode(it, byteArrayOf()) }, charset).intern()
            String(byteArrayOf().also { decode(it, byteArrayOf()) }, charset).intern()
            String(byteArrayOf().also { decode(it, byteArrayOf()) }, charset).intern()
            String(byteArrayOf().also { decode(it, byteArrayOf()) }, charset).intern()
            String(byteArrayOf().also { decode(it, byteArrayOf()) }, charset).intern()
            String(byteArrayOf().also { decode(it, byteArrayOf()) }, charset).intern()
            String(byteArrayOf().also { decode(it, byteArrayOf()) }, charset).intern()
            String(byteArrayOf().also { decode(it, byteArrayOf()) }, charset).intern()
            String(byteArrayOf().also { decode(it, byteArrayOf()) }, charset).intern()
            String(byteArrayOf().also { decode(it, byteArrayOf()) }, charset).intern()
        }

        /** Decodes [data] in place using [key]. */
        @JvmStatic
        fun decode(data: ByteArray, key: ByteArray) {
            // These locals carry values between passes of the loop: keyBytes and target are bound
            // to key and data in one branch, wordIndex walks whole words, and tailIndex and
            // remainder track the leftover bytes when the size is not a multiple of four.
            var keyBytes: ByteArray? = null
            var tailIndex = 0
            var wordIndex = 0
            var remainder = 0
            // Starting state; each pass derives the branch selector from the current value, and
            // each branch writes the state for the next pass.
            var state = 1516727821
            var target: ByteArray? = null
            while (true) {
                val scrambled = (state and 0x1000000) * (state or 0x1000000) +
                    (state and 0xfeffffff.toInt()) * (state.inv() and 0x1000000)
                val shifted = state ushr 8
                val blended = BitMasker.blend(
                    (0x26cc2060 and scrambled.inv()) and shifted,
                    shifted,
                    scrambled,
                    (scrambled or 0x26cc2060) and shifted,
                )
                // (x xor c) + (x and c) * 2 equals x + c, so folded is blended plus 0x264c5215
                // with Int wrap-around.
                val folded = (blended xor 0x264c5215) + (blended and 0x264c5215) * 2
                var flag = 1
                // Set before dispatch so that a branch which leaves the when without choosing a
                // next state, and the else branch, fall through with this value; the assignment
                // after the when sets it again.
                state = -365117735
                // folded.inv() + (folded or 1) * 2 gives folded + 1 for even values and folded - 1
                // for odd ones, that is folded xor 1, so the selector is folded xor 1 xor
                // 0x3962f1ef.
                when ((folded.inv() + (folded or 1) * 2) xor 0x3962f1ef) {
                    -1896910703 -> {
                        // With negTail = -tailIndex, (a xor b) + (a and b) * 2 equals a + b, so
                        // keyPos is size - tailIndex; the stored byte 2 * (other or current) -
                        // (other xor current) equals other + current truncated to a byte, and it
                        // is written into the caller's key array.
                        val length = target!!.size
                        val negTail = 0 - tailIndex
                        val keyPos = (length xor negTail) + (length and negTail) * 2
                        val current = keyBytes!![keyPos]
                        val targetLength = target.size
                        val tail = 0 - negTail
                        val tailOrLength = tail or targetLength
                        val other = keyBytes[
                            ArithmeticHelper.combine(tail, 2, tailOrLength, (targetLength xor tail) xor tailOrLength)
                        ]
                        keyBytes[keyPos] = (
                            (2 * (other.toInt() or current.toInt()).toByte()).toByte() -
                                (other.toInt() xor current.toInt()).toByte()
                            ).toByte()
                        state = -746753280
                        continue
                    }
                    -1725904394 -> {
                        // A remainder below 1, meaning the size is a multiple of four, switches to
                        // a different next state.
                        remainder = target!!.size % 4
                        val position = remainder.toLong()
                        val limit = 1L
                        if (((position.compareTo(limit) ushr 31) and 1) != 0) {
                            state = -458924450
                            continue
                        }
                    }
                    -1399959314 -> {
                        // Handles one word starting at wordIndex; because wordIndex is always a
                        // multiple of four, wordIndex or 0xfffffffd is -3 and wordIndex or
                        // 0xfffffffe is -2, so pos2 is wordIndex + 2 and pos1 is wordIndex + 1.
                        val pos3 = BitMasker.blend(0xb82b9fa4.toInt() and wordIndex, wordIndex, 3, 0xb82b9fa7.toInt() and wordIndex)
                        val keyTop = keyBytes!![pos3].toInt()
                        val keyTopWord = (keyTop and 0x1000000) * (keyTop or 0x1000000) +
                            (keyTop and 0xfeffffff.toInt()) * (keyTop.inv() and 0x1000000)
                        val prev = wordIndex - 1
                        val pos2 = prev - (wordIndex or 0xfffffffd.toInt())
                        val keyMid = keyBytes[pos2].toInt() and 0xff
                        // For a value from 0 to 255 the inverted value always has bit 16 set, so
                        // this product is keyMid shl 16; keyLowWord below is likewise keyLow shl
                        // 8.
                        val keyMidWord = keyMid * (keyMid.inv() and 0x10000)
                        val keyUpper = ByteShifter.merge(keyMidWord, keyTopWord, 1, (-1 - keyMidWord) or (-1 - keyTopWord))
                        val pos1 = prev - (wordIndex or 0xfffffffe.toInt())
                        val keyLow = keyBytes[pos1].toInt() and 0xff
                        val keyLowWord = keyLow * (keyLow.inv() and 0x100)
                        // -1 - (x or y) is (x or y).inv(), so this equals keyLowWord + (keyUpper
                        // and keyLowWord.inv()), which is keyUpper or keyLowWord.
                        val keyPartial = keyLowWord - 1 - (keyUpper.inv() or keyLowWord)
                        val keyLast = keyBytes[wordIndex].toInt() and 0xff
                        val keyWord = ByteShifter.merge(keyPartial, keyLast, 1, (-1 - keyPartial) or (-1 - keyLast))
                        // The data word is assembled from target in the same byte order as the key
                        // word, with the byte at wordIndex as its lowest eight bits.
                        val dataTop = target!![pos3].toInt()
                        val dataTopWord = (0x1000000 and dataTop) * (dataTop or 0x1000000) +
                            (0xfeffffff.toInt() and dataTop) * (dataTop.inv() and 0x1000000)
                        val dataMid = target[pos2].toInt() and 0xff
                        val dataUpper = ((dataMid * (dataMid.inv() and 0x10000)) and dataTopWord.inv()) + dataTopWord
                        val dataLow = target[pos1].toInt() and 0xff
                        val dataLowWord = dataLow * (dataLow.inv() and 0x100)
                        val dataPartial = ((dataLowWord.inv() or 0x3652d953 or dataUpper) - ((dataLowWord and 0x3652d953) or dataUpper)).inv()
                        val dataLast = target[wordIndex].toInt() and 0xff
                        val dataWord = ((dataPartial.inv() or 0x557285b4 or dataLast) - ((dataPartial and 0x557285b4) or dataLast)).inv()
                        val keyAsDouble = keyWord.toDouble()
                        val shiftedKey = keyWord shl (
                            (if (keyAsDouble < Double.NaN) -1 else if (keyAsDouble == Double.NaN) 0 else 1) ushr 31
                            )
                        val maskedKey = -1254002618 - ((shiftedKey and 2) or (-1672003491 - shiftedKey))
                        // m + d - (m and d) * 2 equals m xor d, so each data word is XORed with
                        // the value derived from the key word.
                        val result = maskedKey + dataWord - (maskedKey and dataWord) * 2
                        // Stores the result back little-endian, lowest byte at wordIndex and
                        // highest at pos3, overwriting the caller's data.
                        target[wordIndex] = result.toByte()
                        target[pos1] = (result ushr 8).toByte()
                        target[pos2] = (result ushr 16).toByte()
                        target[pos3] = (result ushr 24).toByte()
                        // (w xor 4) + (w and 4) * 2 is w + 4, moving to the next word; for example
                        // 8 becomes 12.
                        wordIndex = (wordIndex xor 4) + (wordIndex and 4) * 2
                        val length = target.size
                        val negRemainder = 0 - target.size % 4
                        val position = wordIndex.toLong()
                        val limit = IndexMath.add((length and 2) or BitMath.mix(negRemainder, length), negRemainder * 3).toLong()
                        // Taking the sign bit of compareTo makes hasMore 1 only while wordIndex is
                        // below limit; otherwise the word phase ends.
                        val hasMore = (position.compareTo(limit) ushr 31) and 1
                        state = if (hasMore != 0) -1605440657 else -365117735
                        if (hasMore != 0) {
                            continue
                        }
                        state = -169475207
                        continue
                    }
                    -1135475043 -> return
                    180635757 -> {
                        val length = data.size
                        val negRemainder = 0 - data.size % 4
                        // The left side simplifies to length + negRemainder, the size rounded down
                        // to a multiple of four; for a 3-byte array it is 0 and flag becomes 0,
                        // while for 10 bytes it is 8 and the state chosen is the same one the word
                        // branch uses to continue.
                        if ((length xor negRemainder.inv()) + (length or negRemainder) * 2 + 1 <= 0) {
                            flag = 0
                        }
                        state = if (flag != 0) -1605440657 else -365117735
                        if (flag == 0) {
                            state = -169475207
                        }
                        // target refers to the same array as data, so every later write is visible
                        // to the caller.
                        keyBytes = key
                        target = data
                        wordIndex = 0
                        continue
                    }
                    511524454 -> {
                        val length = target!!.size
                        val negTail = 0 - tailIndex
                        val tail = 0 - negTail
                        val dataLength = target.size
                        // (a or b) * 2 - (a xor b) equals a + b and (a xor b) - (a.inv() and b) *
                        // 2 equals a - b, so both reads and the write use index size - tailIndex;
                        // the key index uses target.size, so key must be at least as long as data
                        // to stay in range.
                        val dataByte = target[(dataLength or negTail) * 2 - (dataLength xor negTail)]
                        val keyLength = target.size
                        val keyByte = keyBytes!![(negTail xor keyLength) + (keyLength and negTail) * 2]
                        // (k - d) + 2 * (k.inv() and d) equals k xor d, so the tail byte is XORed
                        // with the key byte at the same position.
                        target[(length xor tail) - (length.inv() and tail) * 2] = (
                            (keyByte - dataByte).toByte() +
                                (2 * (keyByte.toInt().inv() and dataByte.toInt()).toByte()).toByte()
                            ).toByte()
                        remainder = ArrayMath.offset(tailIndex, 3, tailIndex.inv() * 2)
                        val position = tailIndex.toLong()
                        val limit = 2L
                        // While tailIndex is below 2 a different next state is chosen.
                        if (((position.compareTo(limit) ushr 31) and 1) != 0) {
                            state = -458924450
                            continue
                        }
                    }
                    961838909 -> {
                        val length = target!!.size
                        val negRemainder = 0 - remainder
                        val keyValue = keyBytes!![
                            (length or negRemainder) - ((0x9dab291 and negRemainder.inv()) and length) +
                                ((negRemainder or 0x9dab291) and length)
                        ].toDouble()
                        if ((if (keyValue < Double.NaN) -1 else if (keyValue == Double.NaN) 0 else 1) <= -1) {
                            flag = 0
                        }
                        if (flag == 0) {
                            state = 1093626513
                        }
                        if (flag != 0) {
                            state = -746753280
                        }
                        // tailIndex takes the current remainder before the next pass.
                        tailIndex = remainder
                        continue
                    }
                    else -> {}
                }
                state = -365117735
            }
        }
    }

    /** Serialises the session, device and fingerprint details into a JSON object. */
    @Throws(JSONException::class)
    open fun toJson(): JSONObject {
        val charset: Charset = StandardCharsets.UTF_8
        val root = JSONObject()
        // The token is cast to String?, so a non-string token throws ClassCastException; Android's
        // org.json removes the key when the value is null, so a null token leaves the entry out.
        root.put(
            String(byteArrayOf().also { decode(it, byteArrayOf()) }, charset).intern(),
            context.token as String?,
        )
        root.put(
            String(byteArrayOf().also { decode(it, byteArrayOf()) }, charset).intern(),
            String(byteArrayOf().also { decode(it, byteArrayOf()) }, charset).intern(),
        )
        root.put(
            String(byteArrayOf().also { decode(it, byteArrayOf()) }, charset).intern(),
            String(byteArrayOf().also { decode(it, byteArrayOf()) }, charset).intern(),
        )
        // Nested object holding the Android release string, manufacturer and model from Build.
        root.put(String(byteArrayOf().also { decode(it, byteArrayOf()) }, charset).intern(), JSONObject().apply {
            put(String(byteArrayOf().also { DeviceInfo.decode(it, byteArrayOf()) }, charset).intern(), Build.VERSION.RELEASE)
            put(String(byteArrayOf().also { DeviceInfo.decode(it, byteArrayOf()) }, charset).intern(), Build.MANUFACTURER)
            put(String(byteArrayOf().also { DeviceInfo.decode(it, byteArrayOf()) }, charset).intern(), Build.MODEL)
        })
        // The account must be a DeviceFingerprint or the cast throws ClassCastException.
        val fingerprint = context.account as DeviceFingerprint
        root.put(String(byteArrayOf().also { decode(it, byteArrayOf()) }, charset).intern(), JSONObject().apply {
            // Identifiers are added only when present; each getter is called twice, once to test
            // and once to read.
            if (fingerprint.getVisitorId() != null) {
                put(
                    String(byteArrayOf().also { FingerprintInfo.decode(it, byteArrayOf()) }, charset).intern(),
                    fingerprint.getVisitorId(),
                )
            }
            if (fingerprint.getRequestId() != null) {
                put(
                    String(byteArrayOf().also { FingerprintInfo.decode(it, byteArrayOf()) }, charset).intern(),
                    fingerprint.getRequestId(),
                )
            }
            // The score is read once before the wait; if it was null the thread blocks in await
            // until the latch count reaches zero, with no timeout, and await can throw
            // InterruptedException.
            val score = fingerprint.confidenceScore as String?
            val latch = fingerprint.latch as CountDownLatch
            // Wait for the confidence score if it has not arrived yet.
            if (score == null) {
                latch.await()
            }
            // The score is read again after the wait and written only if non-null; the inner await
            // runs only if the value turned null between the two reads.
            if (fingerprint.confidenceScore as String? != null) {
                val scoreKey = String(byteArrayOf().also { FingerprintInfo.decode(it, byteArrayOf()) }, charset).intern()
                if (fingerprint.confidenceScore as String? == null) {
                    latch.await()
                }
                put(scoreKey, fingerprint.confidenceScore as String?)
            }
        })
        root.put(String(byteArrayOf().also { decode(it, byteArrayOf()) }, charset).intern(), enabled)
        // randomUUID yields a new id on each call, so repeated reports from the same builder carry
        // different values here.
        root.put(String(byteArrayOf().also { decode(it, byteArrayOf()) }, charset).intern(), UUID.randomUUID().toString())
        // The cast requires preferences to be a PreferenceStore; the stored string is added only
        // when the store contains the key.
        val store: KeyValueStore = context.preferences as PreferenceStore
        val storedValue = if (store.contains(String(byteArrayOf().also { PreferenceStore.decode(it, byteArrayOf()) }, charset).intern())) {
            store.getString(String(byteArrayOf().also { PreferenceStore.decode(it, byteArrayOf()) }, charset).intern())
        } else {
            null
        }
        storedValue?.let { value ->
            root.put(String(byteArrayOf().also { decode(it, byteArrayOf()) }, charset).intern(), value)
        }
        // The English locale fixes month and day names, and the system default zone sets the local
        // time, so the same instant formats differently on devices in different zones.
        root.put(String(byteArrayOf().also { decode(it, byteArrayOf()) }, charset).intern(), DateTimeFormatter.ofPattern(
            String(byteArrayOf().also { decode(it, byteArrayOf()) }, charset).intern(),
        ).withLocale(Locale.ENGLISH).withZone(ZoneId.systemDefault()).format(Instant.now()))
        return root
    }
}
