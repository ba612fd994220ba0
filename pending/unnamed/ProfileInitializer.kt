/*
 * Runs a timed tamper-check task during initialization and sends its outcome through the inherited
 * PagerStateBroadcaster. Strings for the result key and the state messages come from
 * BaseCache.xorMix on fresh byte arrays. The companion builds a seven-entry tabNames list with its
 * own in-place byte routine, decodeStrings. decodeStrings follows the same state-loop layout as
 * xorMix: a setup branch, a whole-word branch, and tail-byte branches that touch the last
 * target.size % 4 bytes.
 */
package unnamed

import android.content.Context
import arith.IndexFolder
import bits.BitBlender
import com.mitevel.mitevel.ui.profile.TamperCheckTask
import counters.CounterStep
import device.InitParams
import lanes.LaneJoiner
import masks.MaskCombiner
import offsets.OffsetCalculator
import java.nio.charset.StandardCharsets

/**
 * The params and broadcaster go unchanged to BaseCache, whose client property holds the
 * broadcaster used in initialize.
 */
class ProfileInitializer(params: InitParams, broadcaster: PagerStateBroadcaster) : BaseCache(params, broadcaster) {

    companion object {
        /**
         * Filled once in the companion init and read-only afterwards. Entries are typed nullable
         * because they come from an arrayOfNulls.
         */
        val tabNames: List<String?>

        init {
            // Each of the seven slots is filled from its own fresh array, so no call shares or
            // reuses another's buffer.
            val names = arrayOfNulls<String>(7)
            val bytes0 = ByteArray(0)
            decodeStrings(bytes0, ByteArray(0))
            names[0] = String(bytes0, StandardCharsets.UTF_8).intern()
            val bytes1 = ByteArray(0)
            decodeStrings(bytes1, ByteArray(0))
            names[1] = String(bytes1, StandardCharsets.UTF_8).intern()
            val bytes2 = ByteArray(0)
            decodeStrings(bytes2, ByteArray(0))
            names[2] = String(bytes2, StandardCharsets.UTF_8).intern()
            val bytes3 = ByteArray(0)
            decodeStrings(bytes3, ByteArray(0))
            names[3] = String(bytes3, StandardCharsets.UTF_8).intern()
            val bytes4 = ByteArray(0)
            decodeStrings(bytes4, ByteArray(0))
            names[4] = String(bytes4, StandardCharsets.UTF_8).intern()
            val bytes5 = ByteArray(0)
            decodeStrings(bytes5, ByteArray(0))
            names[5] = String(bytes5, StandardCharsets.UTF_8).intern()
            val bytes6 = ByteArray(0)
            decodeStrings(bytes6, ByteArray(0))
            names[6] = String(bytes6, StandardCharsets.UTF_8).intern()
            // The spread copies the array into a new List, so later changes to names would not
            // reach tabNames.
            tabNames = listOf(*names)
        }

        /**
         * Decodes [input] in place using [keyBytes]; the control flow is a flattened state machine
         * whose next step is derived from [state].
         */
        @JvmStatic
        fun decodeStrings(input: ByteArray, keyBytes: ByteArray) {
            // The locals play the same roles as in xorMix: key and target alias the arguments,
            // offset walks whole words, and tail and pos walk the leftover bytes.
            var key = ByteArray(0)
            var pos = 0
            var offset = 0
            var tail = 0
            var state = 1516727821
            var target = ByteArray(0)

            while (true) {
                // By the product identity, spread is state * 0x1000000. MaskCombiner then folds it
                // with the upper 24 bits of state to get the dispatch value.
                val spread = (state and 0x1000000) * (state or 0x1000000) +
                    (state and 0xfeffffff.toInt()) * (state.inv() and 0x1000000)
                val shifted = state ushr 8
                val combined = MaskCombiner.combine(0x26cc2060 and spread.inv() and shifted, shifted, spread, (spread or 0x26cc2060) and shifted)
                val selector = (combined xor 0x264c5215) + (combined and 0x264c5215) * 2
                var flag = 1
                // Default next state for any branch that leaves without a continue. It is the same
                // value assigned at the loop's end.
                state = -365117735
                when ((selector.inv() + (selector or 1) * 2) xor 0x3962f1ef) {
                    -1896910703 -> {
                        val length = target.size
                        val negPos = 0 - pos
                        // (a xor b) + (a and b) * 2 == a + b, so index is target.size - pos.
                        val index = (length xor negPos) + (length and negPos) * 2
                        val current = key[index].toInt()
                        val targetSize = target.size
                        val posValue = 0 - negPos
                        val merged = posValue or targetSize
                        val other = key[OffsetCalculator.compute(posValue, 2, merged, targetSize xor posValue xor merged)].toInt()
                        // 2 * (a or b) - (a xor b) == a + b, so the caller's keyBytes byte becomes
                        // other + current.
                        key[index] = (2 * (other or current) - (other xor current)).toByte()
                        state = -746753280
                        continue
                    }
                    -1725904394 -> {
                        // A zero tail goes to state -458924450. Any nonzero tail falls through to
                        // the default state at the bottom of the loop.
                        tail = target.size % 4
                        val value = tail.toLong()
                        val limit = 1L
                        if ((((if (value < limit) -1 else if (value == limit) 0 else 1) ushr 31) and 1) != 0) {
                            state = -458924450
                            continue
                        }
                    }
                    -1399959314 -> {
                        val idx3 = MaskCombiner.combine(0xb82b9fa4.toInt() and offset, offset, 3, 0xb82b9fa7.toInt() and offset)
                        val keyB3 = key[idx3].toInt()
                        val keyLane3 = (keyB3 and 0x1000000) * (keyB3 or 0x1000000) +
                            (keyB3 and 0xfeffffff.toInt()) * (keyB3.inv() and 0x1000000)
                        val offsetMinus1 = offset - 1
                        // For an offset that is a multiple of four, idx2 and idx1 are offset + 2
                        // and offset + 1. idx3 depends on MaskCombiner.
                        val idx2 = offsetMinus1 - (offset or 0xfffffffd.toInt())
                        val keyB2 = key[idx2].toInt() and 0xff
                        val keyLane2 = keyB2 * (keyB2.inv() and 0x10000)
                        val keyHigh = LaneJoiner.join(keyLane2, keyLane3, 1, (-1 - keyLane2) or (-1 - keyLane3))
                        val idx1 = offsetMinus1 - (offset or 0xfffffffe.toInt())
                        val keyB1 = key[idx1].toInt() and 0xff
                        val keyLane1 = keyB1 * (keyB1.inv() and 0x100)
                        val keyUpper = keyLane1 - 1 - (keyHigh.inv() or keyLane1)
                        val keyB0 = key[offset].toInt() and 0xff
                        val keyWord = LaneJoiner.join(keyUpper, keyB0, 1, (-1 - keyUpper) or (-1 - keyB0))
                        val targetB3 = target[idx3].toInt()
                        val targetLane3 = (0x1000000 and targetB3) * (targetB3 or 0x1000000) +
                            (0xfeffffff.toInt() and targetB3) * (targetB3.inv() and 0x1000000)
                        val targetB2 = target[idx2].toInt() and 0xff
                        // (a and b.inv()) + b == a or b, so this packs byte 2 and byte 3 into the
                        // upper half of the word.
                        val targetHigh = ((targetB2 * (targetB2.inv() and 0x10000)) and targetLane3.inv()) + targetLane3
                        val targetB1 = target[idx1].toInt() and 0xff
                        val targetLane1 = targetB1 * (targetB1.inv() and 0x100)
                        val targetUpper = ((targetLane1.inv() or 0x3652d953 or targetHigh) -
                            ((targetLane1 and 0x3652d953) or targetHigh)).inv()
                        val targetB0 = target[offset].toInt() and 0xff
                        val targetWord = ((targetUpper.inv() or 0x557285b4 or targetB0) -
                            ((targetUpper and 0x557285b4) or targetB0)).inv()
                        val keyWordAsDouble = keyWord.toDouble()
                        // Every NaN comparison is false, so the shift amount is 0 and shiftedKey
                        // always equals keyWord.
                        val shiftedKey = keyWord shl ((if (keyWordAsDouble < Double.NaN) -1 else if (keyWordAsDouble == Double.NaN) 0 else 1) ushr 31)
                        val partA = -1254002618 - ((shiftedKey and 2) or (-1672003491 - shiftedKey))
                        // a + b - 2 * (a and b) == a xor b, so each four-byte word of target is
                        // xored with a value derived from the key word.
                        val mixed = partA + targetWord - (partA and targetWord) * 2
                        target[offset] = mixed.toByte()
                        target[idx1] = (mixed ushr 8).toByte()
                        target[idx2] = (mixed ushr 16).toByte()
                        target[idx3] = (mixed ushr 24).toByte()
                        // This adds exactly 4 to offset, moving to the next whole word.
                        offset = (offset xor 4) + (offset and 4) * 2
                        val length = target.size
                        val negRemainder = 0 - target.size % 4
                        val value = offset.toLong()
                        val limit = IndexFolder.fold((length and 2) or BitBlender.blend(negRemainder, length), negRemainder * 3).toLong()
                        val below = ((if (value < limit) -1 else if (value == limit) 0 else 1) ushr 31) and 1
                        // below is 1 only when offset < limit. In that case the word state
                        // repeats; otherwise the loop moves to -169475207.
                        state = if (below != 0) -1605440657 else -365117735
                        if (below != 0) {
                            continue
                        }
                        state = -169475207
                        continue
                    }
                    -1135475043 -> return
                    180635757 -> {
                        val length = input.size
                        val remainder = 0 - input.size % 4
                        // This equals length - length % 4. It is zero or less when input holds no
                        // whole word, and then flag is cleared so the word branch is skipped.
                        if ((length xor remainder.inv()) + (length or remainder) * 2 + 1 <= 0) {
                            flag = 0
                        }
                        state = if (flag != 0) -1605440657 else -365117735
                        if (flag == 0) {
                            state = -169475207
                        }
                        // The aliasing comes after the state choice. That order is fine, because
                        // the chosen branch runs on a later pass.
                        key = keyBytes
                        target = input
                        offset = 0
                        continue
                    }
                    511524454 -> {
                        val length = target.size
                        val negPos = 0 - pos
                        val posValue = 0 - negPos
                        val targetSize = target.size
                        // The read, key and write indices all reduce to target.size - pos.
                        // Example: size 6 with pos 2 gives index 4.
                        val current = target[(targetSize or negPos) * 2 - (targetSize xor negPos)].toInt()
                        val sizeAgain = target.size
                        val keyByte = key[(negPos xor sizeAgain) + (sizeAgain and negPos) * 2].toInt()
                        target[(length xor posValue) - (length.inv() and posValue) * 2] =
                            (keyByte - current + 2 * (keyByte.inv() and current)).toByte()
                        // CounterStep decides the next tail value, which the probe branch then
                        // copies into pos.
                        tail = CounterStep.step(pos, 3, pos.inv() * 2)
                        val value = pos.toLong()
                        val limit = 2L
                        // When pos is below 2, the loop goes to state -458924450. Otherwise it
                        // falls to the default state.
                        if ((((if (value < limit) -1 else if (value == limit) 0 else 1) ushr 31) and 1) != 0) {
                            state = -458924450
                            continue
                        }
                    }
                    961838909 -> {
                        val length = target.size
                        val negTail = 0 - tail
                        val probe = key[(length or negTail) - (0x9dab291 and negTail.inv() and length) + ((negTail or 0x9dab291) and length)].toDouble()
                        // The NaN comparison always gives 1, so flag stays 1 and state always
                        // becomes -746753280. Reading probe can still throw on a bad index.
                        if ((if (probe < Double.NaN) -1 else if (probe == Double.NaN) 0 else 1) <= -1) {
                            flag = 0
                        }
                        if (flag == 0) {
                            state = 1093626513
                        }
                        if (flag != 0) {
                            state = -746753280
                        }
                        // pos takes the tail counter, so the key-update and xor branches read the
                        // position prepared here.
                        pos = tail
                        continue
                    }
                    else -> {
                    }
                }
                // Reached when a branch falls through or no case matches.
                state = -365117735
            }
        }
    }

    /**
     * Steps run in a fixed order: run the check, push an initial state, store the result, then
     * send the optional primary flush and sync update that depend on it.
     */
    override fun initialize(context: Context) {
        // BatchedReporter.timed runs the task and returns its result. The task gets this reporter
        // and the context passed in.
        val result = BatchedReporter.timed(TamperCheckTask(8, this, context))
        val broadcaster = client
        // The broadcaster gets a state update from listener.w() before the result is stored.
        broadcaster.updateState(broadcaster.listener.w())

        val resultKey = ByteArray(0)
        BaseCache.xorMix(resultKey, ByteArray(0))
        // The key string comes from a fresh array passed through xorMix.
        storeResult(String(resultKey, StandardCharsets.UTF_8).intern(), result)

        // needsPrimary is read after the result is stored, so flushSynced always runs after
        // storeResult.
        val needsPrimary = result.needsPrimary()
        val l = broadcaster.listener
        if (needsPrimary) {
            val bytes = ByteArray(0)
            BaseCache.xorMix(bytes, ByteArray(0))
            val x = String(bytes, StandardCharsets.UTF_8).intern()
            flushSynced(l.w(), x)
        }

        // This check does not depend on needsPrimary, so both messages can be sent in one call.
        // Each takes a fresh listener.w() value.
        if (result.needsSync()) {
            val stats = l.w()
            val bytes = ByteArray(0)
            BaseCache.xorMix(bytes, ByteArray(0))
            broadcaster.sendStateUpdate(stats, String(bytes, StandardCharsets.UTF_8).intern())
        }
    }
}
