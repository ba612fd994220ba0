/*
 * Receives broadcast intents that name a security-check event and turns recognised names into
 * reports through TalsecErrorReporter. onReceive reads a string extra whose key, like every string
 * it compares against, is rebuilt at runtime: a byte array is passed through decodeBytes and the
 * result is read as UTF-8. The event string is routed first by its String.hashCode and then
 * confirmed with an exact equality check, so a hash match alone never triggers a report.
 * decodeBytes, in the companion object, is a state-driven loop that rewrites its input array in
 * place, first in four-byte groups and then byte by byte over the tail, using a key array that it
 * also modifies.
 */
package app.pkginfo

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import app.arith.AppHelpers
import app.bits.ComposeUtils
import app.crypto.BitOps
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.Application.TalsecErrorReporter
import com.mitevel.mitevel.Common.ErrorCodeHolder
import java.nio.charset.StandardCharsets

class IntegrityEventReceiver(@JvmField val app: MyApplication, application: MyApplication) :
    BroadcastReceiver() {

    /**
     * Both arguments are nullable. A null intent, a missing extra or an unmatched event string
     * returns without side effects, and each path issues at most one report.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent != null) {
            val bytes = byteArrayOf()
            // decodeBytes rewrites bytes in place, so the String must be built after the call; the
            // second array is the key the call consumes.
            decodeBytes(bytes, byteArrayOf())
            val charset = StandardCharsets.UTF_8
            // intern() yields the pooled canonical instance of the decoded name, and that name is
            // the extra key that is looked up.
            val stringExtra = intent.getStringExtra(String(bytes, charset).intern())
            if (stringExtra != null) {
                // Distinct strings can share a hash, so each branch rebuilds its expected string
                // and compares it with != (equals in Kotlin) before it acts.
                val hashCode = stringExtra.hashCode()
                when (hashCode) {
                    -2000714514 -> {
                        val bytes1 = byteArrayOf()
                        decodeBytes(bytes1, byteArrayOf())
                        if (stringExtra != String(bytes1, charset).intern()) {
                            return
                        }
                        TalsecErrorReporter.errorEvents
                        // Runs only after the exact match above; the explicit return ends the
                        // broadcast handling with this single report.
                        TalsecErrorReporter.report(ErrorCodeHolder.MULTI_INSTANCE)
                        return
                    }

                    -1642813682 -> {
                        // Branches of this shape confirm the match and then leave the when without
                        // reporting, which reaches the end of onReceive.
                        val bytes1 = byteArrayOf()
                        decodeBytes(bytes1, byteArrayOf())
                        if (stringExtra != String(bytes1, charset).intern()) {
                            return
                        }
                    }

                    -1492991450 -> {
                        val bytes1 = byteArrayOf()
                        decodeBytes(bytes1, byteArrayOf())
                        if (stringExtra != String(bytes1, charset).intern()) {
                            return
                        }
                    }

                    -1367123171 -> {
                        val bytes1 = byteArrayOf()
                        decodeBytes(bytes1, byteArrayOf())
                        if (stringExtra != String(bytes1, charset).intern()) {
                            return
                        }
                        TalsecErrorReporter.errorEvents
                        TalsecErrorReporter.report(ErrorCodeHolder.OBFUSCATION_ISSUES)
                        return
                    }

                    -1226736817 -> {
                        val bytes1 = byteArrayOf()
                        decodeBytes(bytes1, byteArrayOf())
                        if (stringExtra != String(bytes1, charset).intern()) {
                            return
                        }
                    }

                    -881046147 -> {
                        val bytes1 = byteArrayOf()
                        decodeBytes(bytes1, byteArrayOf())
                        if (stringExtra != String(bytes1, charset).intern()) {
                            return
                        }
                        TalsecErrorReporter.errorEvents
                        // Same pattern: hash match, exact equality, then one report with its own
                        // ErrorCodeHolder value.
                        TalsecErrorReporter.report(ErrorCodeHolder.APP_INTEGRITY)
                        return
                    }

                    -748118530 -> {
                        val bytes1 = byteArrayOf()
                        decodeBytes(bytes1, byteArrayOf())
                        val s = String(bytes1, charset)
                        stringExtra.equals(s.intern())
                        return
                    }

                    -603894139 -> {
                        val bytes1 = byteArrayOf()
                        decodeBytes(bytes1, byteArrayOf())
                        if (stringExtra != String(bytes1, charset).intern()) {
                            return
                        }
                    }

                    -416447130 -> {
                        val bytes1 = byteArrayOf()
                        decodeBytes(bytes1, byteArrayOf())
                        if (stringExtra != String(bytes1, charset).intern()) {
                            return
                        }
                    }

                    -328950239 -> {
                        val bytes1 = byteArrayOf()
                        decodeBytes(bytes1, byteArrayOf())
                        val s = String(bytes1, charset)
                        stringExtra.equals(s.intern())
                        return
                    }

                    3506402 -> {
                        val bytes1 = byteArrayOf()
                        decodeBytes(bytes1, byteArrayOf())
                        if (stringExtra != String(bytes1, charset).intern()) {
                            return
                        }
                        TalsecErrorReporter.errorEvents
                        TalsecErrorReporter.report(ErrorCodeHolder.PRIVILEGED_ACCESS)
                        return
                    }

                    95458899 -> {
                        val bytes1 = byteArrayOf()
                        decodeBytes(bytes1, byteArrayOf())
                        if (stringExtra != String(bytes1, charset).intern()) {
                            return
                        }
                        TalsecErrorReporter.errorEvents
                        TalsecErrorReporter.report(ErrorCodeHolder.DEBUG)
                        return
                    }

                    99463088 -> {
                        val bytes1 = byteArrayOf()
                        decodeBytes(bytes1, byteArrayOf())
                        if (stringExtra != String(bytes1, charset).intern()) {
                            return
                        }
                        TalsecErrorReporter.errorEvents
                        TalsecErrorReporter.report(ErrorCodeHolder.HOOK)
                        return
                    }

                    639597323 -> {
                        val bytes1 = byteArrayOf()
                        decodeBytes(bytes1, byteArrayOf())
                        val s = String(bytes1, charset)
                        stringExtra.equals(s.intern())
                        return
                    }

                    834063317 -> {
                        val bytes1 = byteArrayOf()
                        decodeBytes(bytes1, byteArrayOf())
                        if (stringExtra != String(bytes1, charset).intern()) {
                            return
                        }
                        // A second decoded name selects a list of Parcelable extras from the same
                        // intent; a null or empty list is tolerated.
                        val bytes2 = byteArrayOf()
                        decodeBytes(bytes2, byteArrayOf())
                        val parcelableArrayListExtra =
                            intent.getParcelableArrayListExtra<Parcelable>(String(bytes2, charset).intern())
                        if (parcelableArrayListExtra != null && !parcelableArrayListExtra.isEmpty()) {
                            // the list is not processed any further
                        }
                        return
                    }

                    1107986850 -> {
                        val bytes1 = byteArrayOf()
                        decodeBytes(bytes1, byteArrayOf())
                        val s = String(bytes1, charset)
                        stringExtra.equals(s.intern())
                        return
                    }

                    1129117765 -> {
                        val bytes1 = byteArrayOf()
                        decodeBytes(bytes1, byteArrayOf())
                        val s = String(bytes1, charset)
                        stringExtra.equals(s.intern())
                        return
                    }

                    1336193813 -> {
                        val bytes1 = byteArrayOf()
                        decodeBytes(bytes1, byteArrayOf())
                        if (stringExtra != String(bytes1, charset).intern()) {
                            return
                        }
                        TalsecErrorReporter.errorEvents
                        TalsecErrorReporter.report(ErrorCodeHolder.EMULATOR)
                        return
                    }

                    1556684755 -> {
                        val bytes1 = byteArrayOf()
                        decodeBytes(bytes1, byteArrayOf())
                        if (stringExtra != String(bytes1, charset).intern()) {
                            return
                        }
                        return
                    }

                    1558978392 -> {
                        val bytes1 = byteArrayOf()
                        decodeBytes(bytes1, byteArrayOf())
                        stringExtra.equals(String(bytes1, charset).intern())
                        return
                    }

                    1580766949 -> {
                        val bytes1 = byteArrayOf()
                        decodeBytes(bytes1, byteArrayOf())
                        if (stringExtra != String(bytes1, charset).intern()) {
                            return
                        }
                        return
                    }

                    else -> return
                }
            }
        }
    }

    companion object {

        /**
         * Runs once when the companion is initialised, decoding three byte arrays and interning
         * their strings. No result is stored, so the lasting effects are on the string pool and on
         * the arrays handed to decodeBytes.
         */
        init {
            val bytes = byteArrayOf()
            decodeBytes(bytes, byteArrayOf())
            val charset = StandardCharsets.UTF_8
            String(bytes, charset).intern()

            val bytes1 = byteArrayOf()
            decodeBytes(bytes1, byteArrayOf())
            String(bytes1, charset).intern()

            val bytes2 = byteArrayOf()
            decodeBytes(bytes2, byteArrayOf())
            String(bytes2, charset).intern()
        }

        // Decodes [encoded] in place using [otherKey]; the key array is altered as well.
        @JvmStatic
        fun decodeBytes(encoded: ByteArray, otherKey: ByteArray) {
            // input aliases encoded, and decrypted is later bound to input, so every write to
            // decrypted lands in the caller's array.
            val input = encoded
            lateinit var key: ByteArray
            var tailIndex = 0
            var wordIndex = 0
            var tailCount = 0
            // state drives the loop: each pass derives a dispatch value from state, runs one case,
            // and that case either assigns the next state and continues or falls out of the when.
            var state = -894652659
            lateinit var decrypted: ByteArray
            while (true) {
                // For any state, highBit works out to state shl 24 whether or not bit 24 is set.
                // merged is (state ushr 8) or highBit, since a + b - (a and b) is a or b, which
                // makes it state rotated right by 8 bits. scrambled then adds 0x56e7650f, because
                // (a xor b) + (a and b) * 2 is a + b.
                val highBit = (state and 0x1000000) * (state or 0x1000000) +
                        (state and 0xfeffffff.toInt()) * (state.inv() and 0x1000000)
                val shifted = state ushr 8
                val merged = shifted + highBit - (shifted and highBit)
                val scrambled = (merged xor 0x56e7650f) + (merged and 0x56e7650f) * 2
                var hasWords = 1
                var nextState = 145880015
                // Preset so that a case which continues without assigning state still has a
                // defined successor.
                state = 1298988808
                when (scrambled - 1434379843 + (scrambled.inv() and 0x557ee643) * 2) {
                    -1970406716 -> {
                        // Both key reads use the same position: target and the index on the next
                        // read each reduce to decrypted.size - tailIndex. Because 2 * (p and
                        // q.inv()) - (p xor q) is p - q and negated is -current, the key byte
                        // there becomes twice its value, wrapped to a byte.
                        val length = decrypted.size
                        val negIndex = 0 - tailIndex
                        val notNegIndex = negIndex.inv()
                        val target = (length or negIndex) - (0x23ed3929 and notNegIndex and length) +
                                ((negIndex or 0x23ed3929) and length)
                        val current = key[target]
                        val length1 = decrypted.size
                        val previous = key[(length1 xor notNegIndex) + (negIndex or length1) * 2 + 1]
                        val negated = 0 - current
                        key[target] = ((2 * (previous.toInt() and negated.inv()).toByte()).toByte() -
                                (previous.toInt() xor negated).toByte()).toByte()
                        state = -34715366
                        continue
                    }

                    -1882653318 -> {
                        // Processes one four-byte group at wordIndex, which stays a multiple of 4.
                        // For such values index3 works out to wordIndex + 3 and index2 to
                        // wordIndex + 2, for example 7 and 6 when wordIndex is 4; index1 comes
                        // from AppHelpers.mixIndex.
                        val index3 = wordIndex - 1 - (wordIndex or -4)
                        val keyByte3 = key[index3].toInt()
                        // This product equals keyByte3 shl 24 for either sign of the byte.
                        // keyByte2 times the 0x10000 bit that its inverse always carries is
                        // keyByte2 shl 16.
                        val keyHigh = (keyByte3 and 0x1000000) * (keyByte3 or 0x1000000) +
                                (keyByte3 and 0xfeffffff.toInt()) * (keyByte3.inv() and 0x1000000)
                        val index2 = wordIndex + 3 + ((-1 - wordIndex) or -3)
                        val keyByte2 = key[index2].toInt() and 0xff
                        val keyMid = keyByte2 * (keyByte2.inv() and 0x10000)
                        val keyUpper = ((0x45bca602 or keyMid.inv() or keyHigh) -
                                ((keyMid and 0x45bca602) or keyHigh)).inv()
                        val index1 = AppHelpers.mixIndex(
                            0x29123d34 and wordIndex,
                            wordIndex,
                            1,
                            0x29123d35 and wordIndex
                        )
                        val keyByte1 = key[index1].toInt() and 0xff
                        val keyUpper3 = (keyUpper.inv() and (keyByte1 * (keyByte1.inv() and 0x100))) + keyUpper
                        val keyWord = keyUpper3 - 1 - ((key[wordIndex].toInt() and 0xff).inv() or keyUpper3)
                        val dataByte3 = decrypted[index3].toInt()
                        val dataHigh = (dataByte3 and 0x1000000) * (dataByte3 or 0x1000000) +
                                (0xfeffffff.toInt() and dataByte3) * (dataByte3.inv() and 0x1000000)
                        val dataByte2 = decrypted[index2].toInt() and 0xff
                        val dataMid = dataByte2 * (dataByte2.inv() and 0x10000)
                        // The same packing for the data bytes: dataUpper is dataMid or dataHigh,
                        // and dataWord adds dataSecond and dataByte0 by OR.
                        val dataUpper = ((dataHigh or (dataMid.inv() or 0xe56f6087.toInt())) -
                                ((dataMid and 0xe56f6087.toInt()) or dataHigh)).inv()
                        val dataByte1 = decrypted[index1].toInt() and 0xff
                        val dataSecond = dataByte1 * (dataByte1.inv() and 0x100)
                        val dataByte0 = decrypted[wordIndex].toInt() and 0xff
                        val dataWord =
                            ((dataSecond + dataUpper - (dataSecond and dataUpper)) and dataByte0.inv()) + dataByte0
                        val keyWordAsDouble = keyWord.toDouble()
                        // Every comparison with NaN is false, so the inner expression is 1 and 1
                        // ushr 31 is 0; shiftedKey equals keyWord.
                        val shiftedKey = keyWord shl
                                ((if (keyWordAsDouble < Double.NaN) -1 else if (keyWordAsDouble == Double.NaN) 0 else 1) ushr 31)
                        // shiftedKey + dataWord - (shiftedKey and dataWord) * 2 is shiftedKey xor
                        // dataWord.
                        val xored = shiftedKey + dataWord - (shiftedKey and dataWord) * 2
                        val result = 659933421 - ((xored and 2) or (-1983400303 - xored))
                        // The result is stored back little-endian, so the lowest byte goes to
                        // wordIndex and the highest to index3.
                        decrypted[wordIndex] = result.toByte()
                        decrypted[index1] = (result ushr 8).toByte()
                        decrypted[index2] = (result ushr 16).toByte()
                        decrypted[index3] = (result ushr 24).toByte()
                        // (w xor 4) + (w and 4) * 2 is w + 4, which advances to the next group.
                        wordIndex = (wordIndex xor 4) + (wordIndex and 4) * 2
                        val length = decrypted.size
                        val negRemainder = 0 - decrypted.size % 4
                        val current = wordIndex.toLong()
                        // limit is size - size % 4, the end of the last full group. For size 10,
                        // groups start at 0 and 4, and wordIndex 8 ends the word phase.
                        val limit = ((length xor negRemainder) + (length and negRemainder) * 2).toLong()
                        val moreWords = 1 and ((if (current < limit) -1 else if (current == limit) 0 else 1) ushr 31)
                        if (moreWords != 0) {
                            state = 196573321
                        } else {
                            state = 145880015
                        }
                        // While groups remain, this assignment overrides the one just made.
                        if (moreWords != 0) {
                            state = -826922365
                        }
                        continue
                    }

                    -625567707 -> return

                    // Reads the key byte at size - tailCount. The NaN comparison always yields 1,
                    // which is not <= -1, so state becomes -34715366 on every pass.
                    172635213 -> {
                        val length = decrypted.size
                        val negCount = 0 - tailCount
                        val tailByte = key[(length xor negCount) + (length and negCount) * 2].toInt().toDouble()
                        if ((if (tailByte < Double.NaN) -1 else if (tailByte == Double.NaN) 0 else 1) <= -1) {
                            state = 196573321
                        } else {
                            state = -34715366
                        }
                        tailIndex = tailCount
                        continue
                    }

                    // Sums of the form a + b - 2 * (a and b) are a xor b in the low byte, so the
                    // data byte at size - tailIndex is XORed with the key byte at the same
                    // position. The target index comes from ComposeUtils.combine and BitOps.merge.
                    614184219 -> {
                        val length = decrypted.size
                        val negIndex = 0 - tailIndex
                        val combined = ComposeUtils.combine(negIndex, length)
                        val length1 = decrypted.size
                        val dataByte = decrypted[(length1 xor negIndex) + (length1 and negIndex) * 2]
                        val length2 = decrypted.size
                        val posIndex = 0 - negIndex
                        val keyByte = key[(posIndex.inv() and length2) * 2 - (length2 xor posIndex)]
                        decrypted[BitOps.merge((length and 2) or combined, negIndex * 3)] =
                            ((keyByte + dataByte).toByte() -
                                    (2 * (keyByte.toInt() and dataByte.toInt()).toByte()).toByte()).toByte()
                        // The two constants are bitwise complements, so (A or t) + (A.inv() or t)
                        // is -1 + t, and tailCount becomes tailIndex - 1.
                        tailCount = (0xebda5001.toInt() or tailIndex) + (0x1425affe or tailIndex)
                        val current = tailIndex.toLong()
                        val limit = 2L
                        // belowTwo is 1 only while tailIndex is under 2. In that case the when is
                        // left without continue, so the state assigned at the bottom of the loop
                        // is the one used.
                        val belowTwo = ((if (current < limit) -1 else if (current == limit) 0 else 1) ushr 31) and 1
                        if (belowTwo != 0) {
                            state = 196573321
                        }
                        if (belowTwo == 0) {
                            continue
                        }
                    }

                    // Setup case that binds key and decrypted to the arguments and starts
                    // wordIndex at 0.
                    835516413 -> {
                        val length = encoded.size
                        val remainderTerm = 0 - (0 - encoded.size % 4)
                        // (a xor b) - (a.inv() and b) * 2 is a - b, so the test reads size - size
                        // % 4 <= 0. Inputs shorter than four bytes, including empty ones, skip the
                        // word phase: size 3 gives 0, while size 10 gives 8.
                        if ((length xor remainderTerm) - (length.inv() and remainderTerm) * 2 <= 0) {
                            hasWords = 0
                        }
                        if (hasWords != 0) {
                            nextState = 196573321
                        }
                        // With words the next state is -826922365; otherwise it is the default
                        // 145880015.
                        if (hasWords != 0) {
                            state = -826922365
                        } else {
                            state = nextState
                        }
                        key = otherKey
                        decrypted = input
                        wordIndex = 0
                        continue
                    }

                    1888416065 -> {
                        // Counts the bytes after the last full group; for example size 10 leaves
                        // 2. noTail is 1 only when that count is 0.
                        tailCount = decrypted.size % 4
                        val current = tailCount.toLong()
                        val limit = 1L
                        val noTail = ((if (current < limit) -1 else if (current == limit) 0 else 1) ushr 31) and 1
                        if (noTail != 0) {
                            state = 196573321
                        }
                        if (noTail == 0) {
                            continue
                        }
                    }

                    else -> {
                        // Any dispatch value not listed resets state to 196573321.
                        state = 196573321
                        continue
                    }
                }
                // Reached only by cases that end without continue; this assignment replaces any
                // state those cases set.
                state = -518432968
            }
        }
    }
}
