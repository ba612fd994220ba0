/*
 * Stores string preferences under a Base64-encoded digest of each key instead of the key itself,
 * layered over PreferenceStore. Writes always go to the hashed key, while reads try the hashed key
 * first and then the raw key, so entries saved under plain keys stay readable. The store name, the
 * digest algorithm name and the 36 constants are all produced at runtime by passing byte arrays
 * through unscramble, a state-machine loop that rewrites its data array in place from a key array.
 */
package unnamed

import android.content.Context
import android.util.Base64
import bound.BoundMath
import index.IndexMath
import join.BitJoin
import mask.MaskMath
import mix.Mixer
import step.StepMath
import java.nio.charset.StandardCharsets
import java.security.MessageDigest

open class HashedPreferenceStore : PreferenceStore {
    /**
     * The store name is built by running unscramble on a byte array and reading the result as
     * UTF-8, then handed to the superclass together with the shared constants array.
     */
    constructor(context: Context) : super(run {
        val bytes = byteArrayOf()
        unscramble(bytes, byteArrayOf())
        String(bytes, StandardCharsets.UTF_8).intern()
    }, constants, context)

    /**
     * Lets subclasses or callers supply their own store name and constants instead of the
     * unscrambled defaults.
     */
    constructor(name: String, constants: Array<String>, context: Context) : super(name, constants, context)

    /**
     * True if either the hashed key or the raw key holds a value, because getString falls back to
     * the raw key.
     */
    final override fun contains(key: String) = getString(key) != null
    /**
     * The hash is computed once, and only a miss on the hashed entry triggers the raw-key lookup.
     */
    final override fun getString(key: String) = hashKey(key).let { keyHash ->
        if (super.contains(keyHash))
            super.getString(keyHash)
        else
            // fall back to the unhashed key
            super.getString(key)
    }

    /**
     * Only the hashed key is written, so an older entry under the raw key stays until clear runs;
     * later reads still return the new value because the hashed entry is checked first.
     */
    final override fun putString(key: String, value: String) = super.putString(hashKey(key), value)

    /**
     * Removes every entry in the backing preferences, hashed and raw alike; apply on the editor
     * saves the change without blocking the caller.
     */
    fun clear() {
        prefs.edit().apply {
            clear()
            apply()
        }
    }

    companion object {
        @JvmField
        val constants: Array<String> = run {
            // The string built from these bytes is interned and then discarded; only the Array
            // below becomes the value.
            val bytes = byteArrayOf()
            unscramble(bytes, byteArrayOf())
            String(bytes, StandardCharsets.UTF_8).intern()
            // Each of the 36 entries is produced by its own unscramble call.
            Array(36) {
                val entry = byteArrayOf()
                unscramble(entry, byteArrayOf())
                String(entry, StandardCharsets.UTF_8).intern()
            }
        }

        // Decodes the obfuscated bytes of [data] in place with the help of [key].
        @JvmStatic
        fun unscramble(data: ByteArray, key: ByteArray) {
            // Each pass of the loop turns state into a case selector, runs one block and sets
            // state for the next pass; case 180635757 sets up keyBytes, target and offset, and
            // case -1135475043 ends the call.
            val source = data
            lateinit var keyBytes: ByteArray
            var tail = 0
            var offset = 0
            var remaining = 0
            var state = 1516727821
            lateinit var target: ByteArray
            while (true) {
                val high = (state and 0x1000000) * (state or 0x1000000) + (state and 0xfeffffff.toInt()) * (state.inv() and 0x1000000)
                val shifted = state ushr 8
                val mixed = Mixer.combine(0x26cc2060 and high.inv() and shifted, shifted, high, (high or 0x26cc2060) and shifted)
                val folded = (mixed xor 0x264c5215) + (mixed and 0x264c5215) * 2
                var flag = 1
                state = -365117735
                when (folded.inv() + (folded or 1) * 2 xor 0x3962f1ef) {
                    -1896910703 -> {
                        val size = target.size
                        val negTail = 0 - tail
                        // Equals size minus tail, so with size 10 and tail 2 the index is 8.
                        val index = (size xor negTail) + (size and negTail) * 2
                        val current = keyBytes[index]
                        val size1 = target.size
                        val tailAgain = 0 - negTail
                        val union = tailAgain or size1
                        val other = keyBytes[IndexMath.sum(tailAgain, 2, union, size1 xor tailAgain xor union)]
                        // 2*(a or b) minus (a xor b) equals a + b, so the key byte at index
                        // becomes the sum of the two key bytes, wrapped to a byte.
                        keyBytes[index] = ((2 * (other.toInt() or current.toInt())).toByte() - (other.toInt() xor current.toInt()).toByte()).toByte()
                        state = -746753280
                        continue
                    }
                    -1725904394 -> {
                        // Counts the bytes left over after the whole 4-byte words; with a size of
                        // 10 this is 2.
                        remaining = target.size % 4
                        val position = remaining.toLong()
                        val limit = 1L
                        if (((if (position < limit) -1 else if (position == limit) 0 else 1) ushr 31 and 1) != 0) {
                            state = -458924450
                            continue
                        }
                    }
                    -1399959314 -> {
                        // Offsets start at 0 and grow by 4, so bits 0 and 1 are clear, and idx1
                        // and idx2 work out to offset + 1 and offset + 2; with offset 8 they are 9
                        // and 10.
                        val idx3 = Mixer.combine(0xb82b9fa4.toInt() and offset, offset, 3, 0xb82b9fa7.toInt() and offset)
                        val keyByte3 = keyBytes[idx3].toInt()
                        val keyShifted3 = (keyByte3 and 0x1000000) * (keyByte3 or 0x1000000) + (keyByte3 and 0xfeffffff.toInt()) * (keyByte3.inv() and 0x1000000)
                        val before = offset - 1
                        val idx2 = before - (offset or 0xfffffffd.toInt())
                        val keyByte2 = keyBytes[idx2].toInt() and 0xff
                        val keyShifted2 = keyByte2 * (keyByte2.inv() and 0x10000)
                        val keyUpper = BitJoin.join(keyShifted2, keyShifted3, 1, -1 - keyShifted2 or -1 - keyShifted3)
                        val idx1 = before - (offset or 0xfffffffe.toInt())
                        val keyByte1 = keyBytes[idx1].toInt() and 0xff
                        // For a byte in 0..255 the inverted value always has bit 8 set, so this is
                        // the byte shifted left by 8; the 0x10000 line above shifts by 16 the same
                        // way. The key word is assembled low byte first.
                        val keyShifted1 = keyByte1 * (keyByte1.inv() and 0x100)
                        val keyUpper3 = keyShifted1 - 1 - (keyUpper.inv() or keyShifted1)
                        val keyByte0 = keyBytes[offset].toInt() and 0xff
                        val keyWord = BitJoin.join(keyUpper3, keyByte0, 1, -1 - keyUpper3 or -1 - keyByte0)
                        val dataByte3 = target[idx3].toInt()
                        val dataShifted3 = (0x1000000 and dataByte3) * (dataByte3 or 0x1000000) + (0xfeffffff.toInt() and dataByte3) * (dataByte3.inv() and 0x1000000)
                        val dataByte2 = target[idx2].toInt() and 0xff
                        val dataUpper = (dataByte2 * (dataByte2.inv() and 0x10000) and dataShifted3.inv()) + dataShifted3
                        val dataByte1 = target[idx1].toInt() and 0xff
                        val dataShifted1 = dataByte1 * (dataByte1.inv() and 0x100)
                        val dataUpper3 = ((dataShifted1.inv() or 0x3652d953 or dataUpper) - (dataShifted1 and 0x3652d953 or dataUpper)).inv()
                        val dataByte0 = target[offset].toInt() and 0xff
                        val dataWord = ((dataUpper3.inv() or 0x557285b4 or dataByte0) - (dataUpper3 and 0x557285b4 or dataByte0)).inv()
                        val keyAsDouble = keyWord.toDouble()
                        // Any comparison with NaN is false, so the comparison yields 1, 1 ushr 31
                        // is 0, and shiftedKey equals keyWord.
                        val shiftedKey = keyWord shl ((if (keyAsDouble < Double.NaN) -1 else if (keyAsDouble == Double.NaN) 0 else 1) ushr 31)
                        val keyMask = -1254002618 - (shiftedKey and 2 or -1672003491 - shiftedKey)
                        // a + b minus 2*(a and b) equals a xor b, so the data word is XORed with
                        // the key-derived mask and written back low byte first.
                        val word = keyMask + dataWord - (keyMask and dataWord) * 2
                        target[offset] = word.toByte()
                        target[idx1] = (word ushr 8).toByte()
                        target[idx2] = (word ushr 16).toByte()
                        target[idx3] = (word ushr 24).toByte()
                        // (x xor 4) + 2*(x and 4) equals x + 4; with offset 4 this gives 0 + 8 =
                        // 8.
                        offset = (offset xor 4) + (offset and 4) * 2
                        val size = target.size
                        val negRemainder = 0 - target.size % 4
                        val position = offset.toLong()
                        val limit = BoundMath.bound(size and 2 or MaskMath.mask(negRemainder, size), negRemainder * 3).toLong()
                        val more = (if (position < limit) -1 else if (position == limit) 0 else 1) ushr 31 and 1
                        state = if (more != 0) -1605440657 else -365117735
                        if (more != 0) {
                            continue
                        }
                        state = -169475207
                        continue
                    }
                    -1135475043 -> return
                    180635757 -> {
                        val size = data.size
                        val negRemainder = 0 - data.size % 4
                        // The left side reduces to size minus size % 4, so data shorter than 4
                        // bytes, such as 3 bytes giving 0, skips the word loop.
                        if ((size xor negRemainder.inv()) + (size or negRemainder) * 2 + 1 <= 0) {
                            flag = 0
                        }
                        state = if (flag != 0) -1605440657 else -365117735
                        if (flag == 0) {
                            state = -169475207
                        }
                        keyBytes = key
                        target = source
                        offset = 0
                        continue
                    }
                    511524454 -> {
                        val size = target.size
                        val negTail = 0 - tail
                        val tailAgain = 0 - negTail
                        val size1 = target.size
                        // Both this index and the key index below equal size minus tail, the same
                        // leftover byte.
                        val current = target[(size1 or negTail) * 2 - (size1 xor negTail)]
                        val size2 = target.size
                        val keyByte = keyBytes[(negTail xor size2) + (size2 and negTail) * 2]
                        target[(size xor tailAgain) - (size.inv() and tailAgain) * 2] =
                            ((keyByte - current).toByte() + (2 * (keyByte.toInt().inv() and current.toInt())).toByte()).toByte()
                        remaining = StepMath.step(tail, 3, tail.inv() * 2)
                        val position = tail.toLong()
                        val limit = 2L
                        if (((if (position < limit) -1 else if (position == limit) 0 else 1) ushr 31 and 1) != 0) {
                            state = -458924450
                            continue
                        }
                    }
                    961838909 -> {
                        val size = target.size
                        val negRemaining = 0 - remaining
                        val keyAsDouble = keyBytes[(size or negRemaining) - (0x9dab291 and negRemaining.inv() and size) + ((negRemaining or 0x9dab291) and size)].toInt().toDouble()
                        // As in the word loop, comparing with NaN gives 1, which is never at most
                        // -1, so flag stays 1 and state becomes -746753280.
                        if ((if (keyAsDouble < Double.NaN) -1 else if (keyAsDouble == Double.NaN) 0 else 1) <= -1) {
                            flag = 0
                        }
                        if (flag == 0) {
                            state = 1093626513
                        }
                        if (flag != 0) {
                            state = -746753280
                        }
                        tail = remaining
                        continue
                    }
                    else -> {
                    }
                }
                // Any selector without a case resets state to the default and loops again.
                state = -365117735
            }
        }

        @JvmStatic
        fun hashKey(key: String) = try {
            Base64.encodeToString(MessageDigest.getInstance(run {
                val bytes = byteArrayOf()
                unscramble(bytes, byteArrayOf())
                String(bytes, StandardCharsets.UTF_8).intern()
            }).digest(key.toByteArray()), Base64.NO_WRAP)
        } catch (e: Exception) {
            // If anything fails, such as an unknown algorithm name, the raw key is used, so reads
            // and writes still hit the same entry.
            key
        }
    }
}
