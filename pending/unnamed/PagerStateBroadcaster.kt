/*
 * Turns pager state changes into work on a coroutine scope, and sends local broadcasts whose
 * action and extra key come from byte arrays rewritten by decodeInPlace. sendStateUpdate launches
 * onStateChanged on the default dispatcher. awaitDelayThenNotify waits seven seconds and then
 * calls it on the main dispatcher with a null state. onStateChanged acts only when a pager state
 * was supplied and the state is null, 2 or 3, choosing its text by pager.i(). broadcastAction
 * builds an Intent carrying the caller's string as an extra and hands it to the shared
 * broadcastManager; decodeInPlace mutates both arrays it receives.
 */
package unnamed

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.pager.M_2
import arith.ArrayMath
import arithmetic.ArithmeticHelper
import bits.BitMath
import broadcast.BroadcastManager
import com.google.android.gms.internal.fido.b_2
import io.ktor.client.plugins.sse.g_2
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mixing.FlagMixer

/**
 * A null pagerState makes onStateChanged return without doing anything, whatever state it is
 * given.
 */
class PagerStateBroadcaster(
    val context: Context,
    val listener: b_2,
    val pagerState: M_2?,
    val scope: g_2
) {
    /**
     * Taken once per instance from the constructor's context; broadcastAction sends its intents
     * through this one instance.
     */
    val broadcastManager: BroadcastManager =
        BroadcastManager.getInstance(context)

    /**
     * Cancelling the calling coroutine during the 7000 ms delay ends it there, so the main-thread
     * notification never runs.
     */
    suspend fun awaitDelayThenNotify() {
        delay(7000L)
        dispatchOnMain()
    }

    /**
     * A null state always passes the filter in onStateChanged, so this path reaches the pager
     * check whenever pagerState is set.
     */
    suspend fun dispatchOnMain() {
        withContext(Dispatchers.Main) {
            onStateChanged(null)
        }
    }

    /**
     * Only null, 2 and 3 pass the guard; a state of 1, for example, returns at once with no
     * effect.
     */
    fun onStateChanged(state: Int?) {
        val pager = pagerState
        if (pager != null && (state == null || state == 3 || state == 2)) {
            val message = if (pager.i()) {
                // Each text is made by rewriting a fresh array with its key and reading it as
                // UTF-8; the branch yields the second text, after interning the first.
                val prefixBytes = byteArrayOf()
                decodeInPlace(prefixBytes, byteArrayOf())
                String(prefixBytes, Charsets.UTF_8).intern()
                val textBytes = byteArrayOf()
                decodeInPlace(textBytes, byteArrayOf())
                String(textBytes, Charsets.UTF_8)
            } else {
                val prefixBytes = byteArrayOf()
                decodeInPlace(prefixBytes, byteArrayOf())
                String(prefixBytes, Charsets.UTF_8).intern()
                val textBytes = byteArrayOf()
                decodeInPlace(textBytes, byteArrayOf())
                String(textBytes, Charsets.UTF_8)
            }
            message.intern()
        }
    }

    fun sendStateUpdate(state: Int?, origin: String) {
        // CoroutineStart.ATOMIC means the coroutine cannot be cancelled before it starts, so
        // onStateChanged begins on Dispatchers.Default even if the scope is cancelled right after
        // launch.
        scope.launch(Dispatchers.Default, CoroutineStart.ATOMIC) {
            onStateChanged(state)
        }
    }

    fun broadcastAction(action: String?) {
        // The action and the extra key are rebuilt on every call rather than cached; the caller's
        // action, possibly null, becomes the extra's value.
        val actionBytes = byteArrayOf()
        decodeInPlace(actionBytes, byteArrayOf())
        val intentAction = String(actionBytes, Charsets.UTF_8).intern()
        val intent = Intent(intentAction)
        val extraKeyBytes = byteArrayOf()
        decodeInPlace(extraKeyBytes, byteArrayOf())
        intent.putExtra(String(extraKeyBytes, Charsets.UTF_8).intern(), action)
        broadcastManager.sendBroadcast(intent)
    }

    companion object {
        const val ZERO_VALUE = 0

        /**
         * Runs when the class is first initialized, interning four rewritten strings before any
         * instance exists.
         */
        init {
            val firstBytes = byteArrayOf()
            decodeInPlace(firstBytes, byteArrayOf())
            String(firstBytes, Charsets.UTF_8).intern()
            val secondBytes = byteArrayOf()
            decodeInPlace(secondBytes, byteArrayOf())
            String(secondBytes, Charsets.UTF_8).intern()
            val thirdBytes = byteArrayOf()
            decodeInPlace(thirdBytes, byteArrayOf())
            String(thirdBytes, Charsets.UTF_8).intern()
            val fourthBytes = byteArrayOf()
            decodeInPlace(fourthBytes, byteArrayOf())
            String(fourthBytes, Charsets.UTF_8).intern()
        }

        // Rewrites [data] in place, four bytes at a time, mixing in [key]; [key] is modified as well.
        @JvmStatic
        fun decodeInPlace(data: ByteArray, key: ByteArray) {
            // target is later pointed at this same array, so every write lands in the caller's
            // data.
            val source = data
            var keyBytes: ByteArray? = null
            // Each pass folds state into a selector, resets state to -1216566512, and the matching
            // branch sets the state for the next pass.
            var state = -1003175592
            // remaining, tailCount and position track the tail length, the current tail index and
            // the start of the next four-byte group; keyBytes and target stay null until the setup
            // branch assigns them.
            var remaining = 0
            var tailCount = 0
            var position = 0
            var target: ByteArray? = null
            // The loop ends normally only through the return branch; a branch either continues
            // with its own state or falls to the end.
            loop@ while (true) {
                val highBit = (state and 0x1000000) * (state or 0x1000000) +
                        (state and 0xfeffffff.toInt()) * (state.inv() and 0x1000000)
                val shiftedState = state ushr 8
                val folded = ((shiftedState.inv() or 0xbeb383ec.toInt() or highBit) -
                        ((shiftedState and 0xbeb383ec.toInt()) or highBit)).inv()
                val selector = -1171264002 - ((folded and 2) or (-130029571 - folded))
                var hasBody = 1
                state = -1216566512
                when (0xbdd888e4.toInt() xor (selector.inv() + (selector or 1) * 2)) {
                    -1922532006 -> {
                        // Comparisons with NaN are false, so the sign test yields 1 and state
                        // becomes 935800592; tailCount is seeded from remaining first.
                        val length = target!!.size
                        val negRemaining = 0 - remaining
                        val probe = keyBytes!![ArrayMath.offset(
                            (length and 2) or BitMath.combine(negRemaining, length),
                            negRemaining * 3
                        )].toDouble()
                        state = if ((if (probe < Double.NaN) -1 else if (probe == Double.NaN) 0 else 1) <= -1)
                            -1671996003
                        else
                            935800592
                        tailCount = remaining
                        continue@loop
                    }
                    -1486048729 -> {
                        val length = data.size
                        // The double negation leaves size % 4 unchanged, and the test reduces to
                        // size minus that remainder: 3 bytes gives 0 and clears hasBody, while 5
                        // bytes gives 4 and keeps it.
                        val remainder = 0 - (0 - data.size % 4)
                        if ((length and remainder.inv()) - (length.inv() and remainder) <= 0) {
                            hasBody = 0
                        }
                        keyBytes = key
                        target = source
                        position = 0
                        // With a full group present this requests -1515449616, the state the group
                        // branch uses for another group; otherwise it jumps to -10521562, where
                        // that branch goes after the last group.
                        state = if (hasBody != 0) (if (hasBody != 0) -1515449616 else 935800592) else -10521562
                        continue@loop
                    }
                    -497756741 -> {
                        val length = target!!.size
                        val negTail = 0 - tailCount
                        // keyIndex reduces to size minus tailCount, and the stored byte reduces to
                        // other plus current, wrapped to a byte; this branch falls through to the
                        // default state.
                        val keyIndex = (length or negTail) * 2 - (length xor negTail)
                        val current = keyBytes!![keyIndex]
                        val sizeForKey = target!!.size
                        val other = keyBytes!![(negTail or sizeForKey) -
                                (0x45569591 and negTail.inv() and sizeForKey) +
                                ((negTail or 0x45569591) and sizeForKey)]
                        keyBytes!![keyIndex] = (((other.toInt() xor current.toInt().inv()).toByte() +
                                (2 * (other.toInt() or current.toInt()).toByte()).toByte()).toByte() + 1).toByte()
                    }
                    256719606 -> {
                        // For a position that is a multiple of 4 these expressions give position +
                        // 3, position + 2 and position + 1, e.g. 9, 10 and 11 for position 8.
                        val idx3 = position - 1 - (position or 0xfffffffc.toInt())
                        val keyHigh = keyBytes!![idx3].toInt()
                        val keyHighWord = (keyHigh and 0x1000000) * (keyHigh or 0x1000000) +
                                (keyHigh and 0xfeffffff.toInt()) * (keyHigh.inv() and 0x1000000)
                        val plusTwo = position + 2
                        val idx2 = plusTwo - (position and 2)
                        val keyByte2 = keyBytes!![idx2].toInt() and 0xff
                        // A byte value in 0..255 always has bit 16 set in its complement, so this
                        // product is the byte shifted left 16; the 0x100 form below shifts it left
                        // 8.
                        val keyWord2 = keyByte2 * (keyByte2.inv() and 0x10000)
                        val keyUpper = ArithmeticHelper.merge(
                            keyWord2,
                            keyHighWord,
                            1,
                            (-1 - keyWord2) or (-1 - keyHighWord)
                        )
                        val idx1 = plusTwo + ((-1 - position) or 0xfffffffe.toInt())
                        val keyByte1 = keyBytes!![idx1].toInt() and 0xff
                        val keyWord1 = keyByte1 * (keyByte1.inv() and 0x100)
                        val keyUpperThree = keyWord1 - 1 - (keyUpper.inv() or keyWord1)
                        val keyByte0 = keyBytes!![position].toInt() and 0xff
                        val keyWord = ((keyByte0 or (keyUpperThree.inv() or 0xd2faa664.toInt())) -
                                ((keyUpperThree and 0xd2faa664.toInt()) or keyByte0)).inv()
                        val dataHigh = target!![idx3].toInt()
                        val dataHighWord = (dataHigh and 0x1000000) * (dataHigh or 0x1000000) +
                                (0xfeffffff.toInt() and dataHigh) * (dataHigh.inv() and 0x1000000)
                        val dataByte2 = target!![idx2].toInt() and 0xff
                        val dataByte1 = target!![idx1].toInt() and 0xff
                        val dataWord1 = dataByte1 * (dataByte1.inv() and 0x100)
                        val dataByte0 = target!![position].toInt() and 0xff
                        val dataWord2 = dataByte2 * (dataByte2.inv() and 0x10000)
                        // The NaN comparison yields 1, and 1 ushr 31 is 0, so shiftedKey equals
                        // keyWord.
                        val keyWordAsDouble = keyWord.toDouble()
                        val shiftedKey = keyWord shl
                                ((if (keyWordAsDouble < Double.NaN) -1 else if (keyWordAsDouble == Double.NaN) 0 else 1) ushr 31)
                        val dataPartThree = -659933419 - ((dataHighWord and 2) or (1983400305 - dataHighWord))
                        val dataPartTwo = (dataPartThree xor dataWord2.inv()) + (dataPartThree or dataWord2) * 2 + 1
                        val dataPartOne = (dataPartTwo xor dataByte0) + (dataPartTwo and dataByte0) * 2
                        val dataWord = (dataPartOne or dataWord1) -
                                (0x8249843b.toInt() and dataWord1.inv() and dataPartOne) +
                                ((dataWord1 or 0x8249843b.toInt()) and dataPartOne)
                        // The mixed word is written back little-endian: its low byte at position
                        // and its high byte at position + 3.
                        val mixed = FlagMixer.mix(shiftedKey or dataWord, shiftedKey, dataWord)
                        target!![position] = mixed.toByte()
                        target!![idx1] = (mixed ushr 8).toByte()
                        target!![idx2] = (mixed ushr 16).toByte()
                        target!![idx3] = (mixed ushr 24).toByte()
                        // (p xor 4) + (p and 4) * 2 equals p + 4, and the limit reduces to size
                        // minus size % 4, so a 10-byte array processes groups at 0 and 4 and stops
                        // at 8.
                        position = (position xor 4) + (position and 4) * 2
                        val length = target!!.size
                        val negRemainder = 0 - target!!.size % 4
                        val current = position.toLong()
                        val limit = ((length or negRemainder) * 2 - (length xor negRemainder)).toLong()
                        val more = (if (current < limit) -1 else if (current == limit) 0 else 1) ushr 31 and 1
                        if (more != 0) {
                            state = -1515449616
                        } else {
                            state = 935800592
                        }
                        if (more != 0) {
                            continue@loop
                        }
                        state = -10521562
                        continue@loop
                    }
                    1429728656 -> {
                        // With no tail bytes the state stays at -1216566512; one or more tail
                        // bytes send it to -1058029970.
                        remaining = target!!.size % 4
                        val current = remaining.toLong()
                        val limit = 1L
                        val more = (if (current < limit) -1 else if (current == limit) 0 else 1) ushr 31 and 1
                        if (more == 0) {
                            state = 935800592
                        }
                        if (more != 0) {
                            continue@loop
                        }
                        state = -1058029970
                        continue@loop
                    }
                    // By this point data and key hold their rewritten bytes.
                    1870596681 -> return
                    1879000533 -> {
                        val length = target!!.size
                        val negTail = 0 - tailCount
                        val tailOffset = 0 - negTail
                        val spread = tailOffset or length
                        val sizeForData = target!!.size
                        // Both indexes and the write index reduce to size minus tailCount, and the
                        // stored value reduces to key byte xor data byte; for a 10-byte array with
                        // tailCount 2 this rewrites byte 8 using key byte 8.
                        val dataByte = target!![(tailOffset xor sizeForData) - (sizeForData.inv() and tailOffset) * 2]
                        val sizeForKey = target!!.size
                        val keyByte = keyBytes!![(negTail or sizeForKey) * 2 - (sizeForKey xor negTail)]
                        target!![spread - tailOffset * 2 + (length xor tailOffset xor spread)] =
                            ((keyByte.toInt().inv().toByte() + (2 * (keyByte.toInt() or 1).toByte()).toByte())
                                    xor dataByte.toInt() xor 1).toByte()
                        // remaining becomes tailCount minus 1; a tailCount of 2 or more sends
                        // state to -1058029970, while 1 leaves the default state.
                        remaining = tailCount.inv() + tailCount * 2
                        val current = tailCount.toLong()
                        val limit = 2L
                        val more = (if (current < limit) -1 else if (current == limit) 0 else 1) ushr 31 and 1
                        if (more == 0) {
                            state = 935800592
                        }
                        if (more != 0) {
                            continue@loop
                        }
                        state = -1058029970
                        continue@loop
                    }
                    else -> {
                    }
                }
                // Reached only when a branch neither returns nor continues, as with the key-update
                // branch or an unmatched selector.
                state = 935800592
            }
        }
    }
}
