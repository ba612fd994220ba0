/*
 * Provides a base for reporters that hold a PagerStateBroadcaster and always report themselves
 * disabled and uninitialized, plus a shared byte routine. xorMix rewrites an input array in place
 * using a key array. It runs as a loop over an integer state, and each pass picks one branch from
 * a value derived from that state. One branch sets things up, one combines whole four-byte words,
 * and the rest handle the leftover tail bytes. Subclasses such as ProfileInitializer call xorMix
 * to produce the strings they pass on.
 */
package unnamed

import arith.IndexFolder
import bits.BitBlender
import device.InitParams
import lanes.LaneJoiner
import words.WordMixer
import java.nio.charset.StandardCharsets

/**
 * The params go straight to BatchedReporter; client is public so subclasses can use the same
 * broadcaster.
 */
abstract class BaseCache(
    params: InitParams,
    val client: PagerStateBroadcaster
) : BatchedReporter(params) {

    companion object {
        /**
         * Runs once when the companion is loaded. It puts the result of xorMix on a fresh array
         * into the JVM string pool and keeps no reference to it.
         */
        init {
            val bytes = ByteArray(0)
            xorMix(bytes, ByteArray(0))
            String(bytes, StandardCharsets.UTF_8).intern()
        }

        /**
         * Decodes [input] in place using [keyBytes]; the control flow is a flattened state machine
         * whose next step is derived from [state].
         */
        @JvmStatic
        fun xorMix(input: ByteArray, keyBytes: ByteArray) {
            // The loop shares these locals: key and target alias the caller's arrays after setup,
            // offset walks whole words, and tail and pos walk the leftover bytes.
            var key = ByteArray(0)
            var state = -1003175592
            var tail = 0
            var pos = 0
            var offset = 0
            var target = ByteArray(0)

            while (true) {
                // Because x*y == (x and y)*(x or y) + (x and y.inv())*(x.inv() and y), this equals
                // state * 0x1000000, that is, state shl 24.
                val spread = (state and 0x1000000) * (state or 0x1000000) +
                    (state and 0xfeffffff.toInt()) * (state.inv() and 0x1000000)
                val shifted = state ushr 8
                val rotated = ((shifted.inv() or 0xbeb383ec.toInt() or spread) -
                    ((shifted and 0xbeb383ec.toInt()) or spread)).inv()
                val selector = -1171264002 - ((rotated and 2) or (-130029571 - rotated))
                var flag = 1
                // Each pass resets flag and gives state a default first, so a branch that sets
                // nothing goes on with this value.
                state = -1216566512
                // The branch is picked only by this derived value. Changing any state constant in
                // a branch changes which branch runs next.
                when (0xbdd888e4.toInt() xor (selector.inv() + (selector or 1) * 2)) {
                    -1922532006 -> {
                        val length = target.size
                        val negTail = 0 - tail
                        val probe = key[IndexFolder.fold((length and 2) or BitBlender.blend(negTail, length), negTail * 3)].toDouble()
                        // Every comparison with NaN is false, so the inner expression is always 1,
                        // the test is never true, and state always becomes 935800592. Reading
                        // probe can still throw if the index is out of range.
                        state = if ((if (probe < Double.NaN) -1 else if (probe == Double.NaN) 0 else 1) <= -1) -1671996003 else 935800592
                        // The byte loop takes its position from the tail counter set by the other
                        // tail branches.
                        pos = tail
                        continue
                    }
                    -1486048729 -> {
                        val length = input.size
                        val remainder = 0 - (0 - input.size % 4)
                        // The identity a - b == (a and b.inv()) - (a.inv() and b) turns this into
                        // length - length % 4, which is zero or less only when input has no whole
                        // four-byte word. Example: length 3 gives 3 - 3 = 0, so flag is cleared.
                        if ((length and remainder.inv()) - (length.inv() and remainder) <= 0) {
                            flag = 0
                        }
                        // key and target are the caller's arrays, not copies, so every later write
                        // changes input and keyBytes directly.
                        key = keyBytes
                        target = input
                        offset = 0
                        // A nonzero flag picks the same state the word branch uses to repeat
                        // itself; otherwise the tail state.
                        state = if (flag != 0) (if (flag != 0) -1515449616 else 935800592) else -10521562
                        continue
                    }
                    -497756741 -> {
                        val length = target.size
                        val negPos = 0 - pos
                        // (a or b) * 2 - (a xor b) == a + b, so index is target.size - pos.
                        // Example: size 7 with pos 3 gives index 4.
                        val index = (length or negPos) * 2 - (length xor negPos)
                        val current = key[index].toInt()
                        val targetSize = target.size
                        val other = key[(negPos or targetSize) - (0x45569591 and negPos.inv() and targetSize) + ((negPos or 0x45569591) and targetSize)].toInt()
                        // The expression equals other + current, so this overwrites a byte of the
                        // caller's keyBytes.
                        key[index] = ((other xor current.inv()) + 2 * (other or current) + 1).toByte()
                    }
                    256719606 -> {
                        // For an offset that is a multiple of four, idx3, idx2 and idx1 work out
                        // to offset + 3, offset + 2 and offset + 1.
                        val idx3 = offset - 1 - (offset or 0xfffffffc.toInt())
                        val keyB3 = key[idx3].toInt()
                        // By the same product identity, this is keyB3 shl 24. keyLane2 and
                        // keyLane1 are keyB2 shl 16 and keyB1 shl 8, since a masked byte never has
                        // bit 16 or bit 8 set.
                        val keyLane3 = (keyB3 and 0x1000000) * (keyB3 or 0x1000000) +
                            (keyB3 and 0xfeffffff.toInt()) * (keyB3.inv() and 0x1000000)
                        val offsetPlus2 = offset + 2
                        val idx2 = offsetPlus2 - (offset and 2)
                        val keyB2 = key[idx2].toInt() and 0xff
                        val keyLane2 = keyB2 * (keyB2.inv() and 0x10000)
                        val keyHigh = LaneJoiner.join(keyLane2, keyLane3, 1, (-1 - keyLane2) or (-1 - keyLane3))
                        val idx1 = offsetPlus2 + ((-1 - offset) or 0xfffffffe.toInt())
                        val keyB1 = key[idx1].toInt() and 0xff
                        val keyLane1 = keyB1 * (keyB1.inv() and 0x100)
                        val keyUpper = keyLane1 - 1 - (keyHigh.inv() or keyLane1)
                        val keyB0 = key[offset].toInt() and 0xff
                        val keyWord = ((keyB0 or (keyUpper.inv() or 0xd2faa664.toInt())) -
                            ((keyUpper and 0xd2faa664.toInt()) or keyB0)).inv()
                        val targetB3 = target[idx3].toInt()
                        val targetLane3 = (targetB3 and 0x1000000) * (targetB3 or 0x1000000) +
                            (0xfeffffff.toInt() and targetB3) * (targetB3.inv() and 0x1000000)
                        val targetB2 = target[idx2].toInt() and 0xff
                        val targetB1 = target[idx1].toInt() and 0xff
                        val targetLane1 = targetB1 * (targetB1.inv() and 0x100)
                        val targetB0 = target[offset].toInt() and 0xff
                        val targetLane2 = targetB2 * (targetB2.inv() and 0x10000)
                        val keyWordAsDouble = keyWord.toDouble()
                        // The NaN comparison always gives 1, and 1 ushr 31 is 0, so shiftedKey
                        // always equals keyWord.
                        val shiftedKey = keyWord shl ((if (keyWordAsDouble < Double.NaN) -1 else if (keyWordAsDouble == Double.NaN) 0 else 1) ushr 31)
                        val partA = -659933419 - ((targetLane3 and 2) or (1983400305 - targetLane3))
                        val partB = (partA xor targetLane2.inv()) + (partA or targetLane2) * 2 + 1
                        val partC = (partB xor targetB0) + (partB and targetB0) * 2
                        val targetWord = (partC or targetLane1) - (0x8249843b.toInt() and targetLane1.inv() and partC) +
                            ((targetLane1 or 0x8249843b.toInt()) and partC)
                        val mixed = WordMixer.mix(shiftedKey or targetWord, shiftedKey, targetWord)
                        // The result goes back little-endian, with the low byte at offset and the
                        // high byte at offset + 3, matching how the words were read.
                        target[offset] = mixed.toByte()
                        target[idx1] = (mixed ushr 8).toByte()
                        target[idx2] = (mixed ushr 16).toByte()
                        target[idx3] = (mixed ushr 24).toByte()
                        // (a xor b) + (a and b) * 2 == a + b, so this advances offset by exactly
                        // 4.
                        offset = (offset xor 4) + (offset and 4) * 2
                        val length = target.size
                        val negRemainder = 0 - target.size % 4
                        val value = offset.toLong()
                        // limit is length + negRemainder, that is, length rounded down to a
                        // multiple of four. Example: length 10 gives limit 8, so words run at
                        // offsets 0 and 4 only.
                        val limit = ((length or negRemainder) * 2 - (length xor negRemainder)).toLong()
                        // A comparison of -1 becomes 1 after ushr 31 and and 1; 0 or 1 becomes 0.
                        // So below is 1 exactly when offset < limit.
                        val below = ((if (value < limit) -1 else if (value == limit) 0 else 1) ushr 31) and 1
                        if (below != 0) {
                            state = -1515449616
                        } else {
                            state = 935800592
                        }
                        if (below != 0) {
                            continue
                        }
                        state = -10521562
                        continue
                    }
                    1429728656 -> {
                        // If tail is zero, below is 1 and the loop goes on with the default state
                        // set before the dispatch. Otherwise it uses -1058029970.
                        tail = target.size % 4
                        val value = tail.toLong()
                        val limit = 1L
                        val below = ((if (value < limit) -1 else if (value == limit) 0 else 1) ushr 31) and 1
                        if (below == 0) {
                            state = 935800592
                        }
                        if (below != 0) {
                            continue
                        }
                        state = -1058029970
                        continue
                    }
                    // The only exit from the loop.
                    1870596681 -> return
                    1879000533 -> {
                        val length = target.size
                        val negPos = 0 - pos
                        val posValue = 0 - negPos
                        val merged = posValue or length
                        val targetSize = target.size
                        // By the identities above, the read index, the key index and the write
                        // index all reduce to target.size - pos.
                        val current = target[(posValue xor targetSize) - (targetSize.inv() and posValue) * 2].toInt()
                        val sizeAgain = target.size
                        val keyByte = key[(negPos or sizeAgain) * 2 - (sizeAgain xor negPos)].toInt()
                        // keyByte.inv() + 2 * (keyByte or 1) equals keyByte xor 1, so the byte
                        // stored is keyByte xor current.
                        target[merged - posValue * 2 + (length xor posValue xor merged)] =
                            ((keyByte.inv() + 2 * (keyByte or 1)) xor current xor 1).toByte()
                        // pos.inv() + pos * 2 == pos - 1, so tail counts down. Once pos is below
                        // 2, the loop goes on with the default state.
                        tail = pos.inv() + pos * 2
                        val value = pos.toLong()
                        val limit = 2L
                        val below = ((if (value < limit) -1 else if (value == limit) 0 else 1) ushr 31) and 1
                        if (below == 0) {
                            state = 935800592
                        }
                        if (below != 0) {
                            continue
                        }
                        state = -1058029970
                        continue
                    }
                    else -> {
                    }
                }
                // Reached only when the chosen branch ran without a continue, for example the
                // key-update branch or an unmatched value.
                state = 935800592
            }
        }
    }

    /**
     * Final, so no subclass can report itself enabled or initialized.
     */
    final override fun isEnabled(): Boolean {
        return false
    }

    final override fun isInitialized(): Boolean {
        return false
    }
}
