/*
 * Works out how secure the current Wi-Fi connection is and reports the result through
 * reportSecurity. It also runs a timed connection flow that sends start, middle, end and
 * termination events to the inherited listener. Text is stored as byte arrays and decoded when
 * used: decryptedString runs the companion's in-place block decryption, and unscrambledString
 * hands the bytes to BaseWifiHandler.unscramble. connectToNetwork is reached through start.
 * checkSecurityType and handleScanResults return true only after reporting a classification, and
 * false when no case matches.
 */
package unnamed

import android.content.Context
import android.net.wifi.ScanResult
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import arithmetic.ArithmeticHelper
import blending.BlendOps
import com.mitevel.mitevel.ui.profile.TamperCheckTask
import com.google.android.gms.internal.measurement.f1_2
import com.google.android.gms.internal.measurement.p2_2
import device.InitParams
import hashing.ClassHasher
import java.nio.charset.StandardCharsets
import masking.MaskOps
import negation.NegateOps
import org.slf4j.helpers.n_2
import selection.SelectOps
import shifting.ShiftOps
import summing.SumOps

/**
 * Extends BaseWifiHandler with the given params and broadcaster; listener, onMiddle, onEnd and
 * reportSecurity used below come from that base class.
 */
class WifiConnectionHelper(
    params: InitParams,
    broadcaster: PagerStateBroadcaster
) : BaseWifiHandler(params, broadcaster) {

    companion object {

        /**
         * Runs once when the companion is first initialized, decrypting and interning each string
         * so later equal interned strings share one instance.
         */
        init {
            decryptedString(byteArrayOf(), byteArrayOf()).intern()
            decryptedString(byteArrayOf(), byteArrayOf()).intern()
            decryptedString(byteArrayOf(), byteArrayOf()).intern()
            decryptedString(byteArrayOf(), byteArrayOf()).intern()
            decryptedString(byteArrayOf(), byteArrayOf()).intern()
            decryptedString(byteArrayOf(), byteArrayOf()).intern()
            decryptedString(byteArrayOf(), byteArrayOf()).intern()
            decryptedString(byteArrayOf(), byteArrayOf()).intern()
            decryptedString(byteArrayOf(), byteArrayOf()).intern()
            decryptedString(byteArrayOf(), byteArrayOf()).intern()
            decryptedString(byteArrayOf(), byteArrayOf()).intern()
            decryptedString(byteArrayOf(), byteArrayOf()).intern()
            decryptedString(byteArrayOf(), byteArrayOf()).intern()
            decryptedString(byteArrayOf(), byteArrayOf()).intern()
            decryptedString(byteArrayOf(), byteArrayOf()).intern()
            decryptedString(byteArrayOf(), byteArrayOf()).intern()
            decryptedString(byteArrayOf(), byteArrayOf()).intern()
            decryptedString(byteArrayOf(), byteArrayOf()).intern()
        }

        /**
         * Decrypts [data] in place with [key]: whole 4-byte blocks run through 32 rounds of a
         * 16-bit block cipher keyed by four words taken from [key], trailing bytes are XORed with [key].
         */
        @JvmStatic
        fun decrypt(data: ByteArray, key: ByteArray) {
            // The class object and the length of its name feed every computed constant and state
            // value below, so renaming or moving the class changes those results.
            val cls = WifiConnectionHelper::class.java
            val length = cls.name.length
            var index = 0
            // seed only sets blockEnd's first value, and blockEnd is recomputed from data.size in
            // state 998066383 before any block is read.
            val seed = p2_2.c(cls, -1)
            var blockEnd = ((seed or 0x954fecc5.toInt()) - ((seed or 0x014decc5) xor 0x9402a001.toInt()) +
                ((length and 0x94020002.toInt()) or 0x20081002)) xor 0xb40ab003.toInt()
            var v0 = 0
            var v1 = 0
            var sum = 0
            var round = 0
            var keyWords: ShortArray? = null
            // Each when-branch sets the next state and loops again until state 1314339506 returns.
            var state = -1740520186
            while (true) {
                when (state) {
                    -1740520186 -> {
                        // Starts the key phase: four 16-bit words are filled for index 0 to 3,
                        // reading key at 2*index and at 2*index plus a computed offset, so a key
                        // too short for those reads throws ArrayIndexOutOfBoundsException.
                        keyWords = ShortArray(4)
                        index = 0
                        state = 766056152
                    }
                    // Runs while index is below 4, then moves on to 998066383 to start decrypting
                    // blocks.
                    766056152 -> state = if (index < 4) {
                        val high = (length.inv() and 0x10004021) or 0x62010012
                        val low = (length and 0x10004021) or 0x000a1888
                        SelectOps.select(high or low, 2, high.inv() xor low) xor -717449014
                    } else {
                        998066383
                    }
                    // builds one little-endian key word from two key bytes
                    -1489518479 -> {
                        // Masking with 0xFF stops sign extension, so a key byte of -1 becomes 255
                        // instead of setting every upper bit of the word.
                        val low = key[2 * index].toInt() and 0xFF
                        val offset = ((ClassHasher.hash(cls, -1) or 0xfff7dfff.toInt()) + 67641369 +
                            ((length and 0x00082042) or 0x00000642)) xor 0x0408265b
                        val high = (key[2 * index + offset].toInt() and 0xFF) shl
                            (((ClassHasher.hash(cls, -1) or 0xfdfffffe.toInt()) + 1107366402 +
                                ((length and 0x82000041.toInt()) or 0x80002140.toInt())) xor 0xc2013349.toInt())
                        // toShort keeps only the low 16 bits of the combined value.
                        keyWords!![index] = (high or low).toShort()
                        index++
                        state = (((ClassHasher.hash(cls, -1) or 0xf60b90ce.toInt()) and 0x4505ac40) +
                            ((length and 0x09843d10) or 0x88801110.toInt())) xor -533943416
                    }
                    998066383 -> {
                        index = (((ClassHasher.hash(cls, -1) or 0x12b95885) and 0x16208a48) +
                            ((length and 0x04008258) or 0x89000110.toInt())) xor 0x9f208b58.toInt()
                        // Rounds the size down to a multiple of 4: a 10-byte array gives 8, so two
                        // blocks are decrypted and bytes 8 and 9 are left for the XOR tail. An
                        // empty array gives 0 and skips the block loop.
                        blockEnd = data.size - data.size % 4
                        state = -2143294076
                    }
                    -2143294076 -> state = if (index < blockEnd) -1809249287 else 974072829
                    // loads the next block as two 16-bit words
                    -1809249287 -> {
                        val first = data[index]
                        val hashed = ClassHasher.hash(cls, first.toInt()) + (length and 0xFF)
                        val low = (length or 0xFF) - (first.toInt() or 0xFF) + hashed
                        val second = data[index + 1]
                        val highMask = 0x8b85418e.toInt() xor ((length or 0x82840061.toInt()) -
                            (length.inv() or 0xa3e66ae5.toInt()) +
                            ClassHasher.hash(cls, 0x21e66ae5 or length.inv()) + (length and 0x82840061.toInt()) +
                            ((length and 0x83004100.toInt()) or 0x09014110))
                        // v0 and v1 are sign-extended 16-bit values. v1 takes byte index+2 as its
                        // low byte and index+3 as its high byte, so bytes 0x34, 0x12 give 0x1234.
                        v0 = (((second.toInt() and highMask) shl 8) or low).toShort().toInt()
                        v1 = ((data[index + 2].toInt() and 0xFF) or
                            ((data[index + 3].toInt() and 0xFF) shl 8)).toShort().toInt()
                        // Every block restarts from the same sum and from round 0, so each block
                        // decrypts without depending on the blocks before it.
                        sum = -14624
                        round = 0
                        state = 2093236949
                    }
                    // Runs 32 rounds per block, then writes the block back.
                    2093236949 -> state = if (round < 32) -2038999444 else 1771480224
                    // one decryption round
                    -2038999444 -> {
                        val words = keyWords!!
                        val shift = ShiftOps.amount(0x89a040ad.toInt(), 0x89a040a9.toInt(), 0x89a040ad.toInt())
                        // Each round first updates v1 from v0 with words[2] and words[3], then
                        // updates v0 from the new v1 with words[0] and words[1]. Swapping the two
                        // steps would change the output, because v0's step reads the v1 already
                        // changed in this round.
                        val mixed = ((v0 shl shift) + words[2]).toShort().toInt() xor (v0 + sum)
                        val feedback = words[3] + (v0 ushr 5)
                        val combined = -NegateOps.combine(feedback or mixed.inv(), feedback - mixed)
                        v1 = BlendOps.blend(v1, 3, -(MaskOps.mask(v1, combined) or (combined and 2)), 1)
                            .toShort().toInt()
                        v0 = (v0 - (((v1 shl 4) + words[0]).toShort().toInt() xor (sum + v1) xor
                            ((v1 ushr 5) + words[1]))).toShort().toInt()
                        // sum moves by a fixed step each round through SumOps.update and is cut to
                        // 16 bits like v0 and v1.
                        sum = SumOps.update(0x1606, 0x722b, sum).toShort().toInt()
                        round++
                        state = 2093236949
                    }
                    // writes the decrypted block back
                    1771480224 -> {
                        // v0 goes back little-endian into index and index+1; v1's bytes go to the
                        // computed target and to index+3.
                        data[index] = (v0 and 0xFF).toByte()
                        data[index + 1] = ((v0 shr 8) and 0xFF).toByte()
                        val target = n_2.z(-1, 2, index)
                        val low = (length.inv() and 0x28380108) or 0x00408014
                        val high = ((length and 0x28380108) + 276825601).inv()
                        val negLow = -low
                        data[target] = ((f1_2.z0(negLow.inv(), high, high + negLow + 1) xor 0x38f887e2) and v1)
                            .toByte()
                        val shiftSeed = ClassHasher.hash(cls, 0x4763fdfc or length.inv()) + (length and 0x2831c0e0)
                        val shift = 0x7cbdc0fa xor ((length or 0x2831c0e0) - (length.inv() or 0x6f73fdfc) +
                            shiftSeed + ((length and 0x68940010) or 0x548c0012))
                        data[index + 3] = ((v1 shr shift) and 0xFF).toByte()
                        // Moves to the next 4-byte block and re-tests it against blockEnd.
                        index += 4
                        state = -2143294076
                    }
                    974072829 -> {
                        // index becomes the tail length. For a 10-byte array it is 2, so position
                        // 8 is XORed with key[2] and then position 9 with key[1].
                        index = data.size % 4
                        state = 1734050766
                    }
                    // Counts index down to 0, then exits, leaving data fully decoded in place.
                    1734050766 -> state = if (index > 0) -473033593 else 1314339506
                    // XORs one trailing byte with the key
                    -473033593 -> {
                        val position = data.size - index
                        data[position] = (data[position].toInt() xor key[index % 8].toInt()).toByte()
                        index--
                        val hashed = (ClassHasher.hash(cls, -1) or 0x06d1bd13) and 0x468d5000
                        val masked = length and 0x400c4082
                        state = ArithmeticHelper.mix(masked, 0xeffdfb7c.toInt() or masked.inv(), 268567684, hashed) xor
                            836032333
                    }
                    1314339506 -> return
                    else -> {
                        // Any state not matched above gets a new state computed from length, and
                        // the loop runs again.
                        val base = 45165696 - (length and 0x02a00000)
                        state = BlendOps.blend(
                            base, 3, -MaskOps.mask(base, (length and 0x02a00020) or 0x94020220.toInt()), 1
                        ) xor -361272203
                    }
                }
            }
        }

        /**
         * Decrypts bytes in place, so the caller's array is changed, and then decodes the result
         * as UTF-8.
         */
        private fun decryptedString(bytes: ByteArray, key: ByteArray): String {
            decrypt(bytes, key)
            return String(bytes, StandardCharsets.UTF_8)
        }
    }

    override fun start(context: Context) {
        connectToNetwork(context)
    }

    fun connectToNetwork(context: Context) {
        // Starts TamperCheckTask(11, this, context) through BatchedReporter.timed; the returned
        // object is queried below for success and failure.
        val deferredScanResult = BatchedReporter.timed(TamperCheckTask(11, this, context))
        // Reports start with the value from listener.wifiManager.x().
        listener.onStart(listener.wifiManager.x())
        onMiddle(unscrambledString(byteArrayOf(), byteArrayOf()).intern(), deferredScanResult)

        // succeeded and failed are checked separately, so onEnd and onTerminate may fire one, both
        // or neither, depending on what that object reports.
        val found = deferredScanResult.succeeded()
        val wifiManager = listener.wifiManager
        if (found) {
            val message = unscrambledString(byteArrayOf(), byteArrayOf()).intern()
            onEnd(wifiManager.x(), message)
        }

        if (deferredScanResult.failed()) {
            val ssid = wifiManager.x()
            listener.onTerminate(ssid, unscrambledString(byteArrayOf(), byteArrayOf()).intern())
        }
    }

    /**
     * Passes bytes and key to BaseWifiHandler.unscramble, then decodes bytes as UTF-8.
     */
    private fun unscrambledString(bytes: ByteArray, key: ByteArray): String {
        BaseWifiHandler.unscramble(bytes, key)
        return String(bytes, StandardCharsets.UTF_8)
    }

    /**
     * Reads WifiInfo.getCurrentSecurityType, which Android provides from API level 31. Only the
     * unknown, open and WEP types produce a report; any other type returns false without calling
     * reportSecurity.
     */
    fun checkSecurityType(wifiInfo: WifiInfo): Boolean {
        val securityContext: String
        val wifiLockType: String
        when (wifiInfo.currentSecurityType) {
            WifiInfo.SECURITY_TYPE_UNKNOWN -> {
                securityContext = decryptedString(byteArrayOf(), byteArrayOf()).intern()
                wifiLockType = decryptedString(byteArrayOf(), byteArrayOf()).intern()
            }
            WifiInfo.SECURITY_TYPE_OPEN -> {
                securityContext = decryptedString(byteArrayOf(), byteArrayOf()).intern()
                wifiLockType = decryptedString(byteArrayOf(), byteArrayOf()).intern()
            }
            WifiInfo.SECURITY_TYPE_WEP -> {
                securityContext = decryptedString(byteArrayOf(), byteArrayOf()).intern()
                wifiLockType = decryptedString(byteArrayOf(), byteArrayOf()).intern()
            }
            else -> return false
        }
        reportSecurity(securityContext, wifiLockType)
        return true
    }

    fun handleScanResults(wifiInfo: WifiInfo, wifiResults: WifiManager): Boolean {
        // removeSurrounding strips the delimiter only when ssid both starts and ends with it;
        // otherwise ssid is used unchanged.
        val ssid = wifiInfo.ssid.removeSurrounding(
            decryptedString(byteArrayOf(23), byteArrayOf()).intern()
        )
        // Takes the first scan result whose SSID matches ignoring case. It returns false when the
        // scan list is null or nothing matches, so nothing is reported.
        val ssidCapability: ScanResult = wifiResults.scanResults?.find { scanFilter ->
            scanFilter.SSID.equals(ssid, ignoreCase = true)
        } ?: return false
        // Upper-casing makes the contains and equality checks below ignore the case used in the
        // capabilities text.
        val capabilities = ssidCapability.capabilities.uppercase()
        val securityContext: String
        val securityType: String
        // Branches are tested in order and the first match wins, so capabilities text that fits
        // several conditions gets the earliest branch's classification.
        when {
            capabilities.contains(decryptedString(byteArrayOf(), byteArrayOf()).intern()) -> {
                securityContext = decryptedString(byteArrayOf(), byteArrayOf()).intern()
                securityType = decryptedString(byteArrayOf(), byteArrayOf())
            }
            !capabilities.contains(decryptedString(byteArrayOf(), byteArrayOf()).intern())
                && !capabilities.contains(decryptedString(byteArrayOf(), byteArrayOf()).intern())
                && !capabilities.contains(decryptedString(byteArrayOf(), byteArrayOf()).intern()) -> {
                securityContext = decryptedString(byteArrayOf(), byteArrayOf()).intern()
                securityType = decryptedString(byteArrayOf(), byteArrayOf())
            }
            capabilities.contains(decryptedString(byteArrayOf(), byteArrayOf()).intern())
                && !capabilities.contains(decryptedString(byteArrayOf(), byteArrayOf()).intern())
                && !(capabilities.contains(decryptedString(byteArrayOf(), byteArrayOf()).intern())
                    && capabilities.contains(decryptedString(byteArrayOf(), byteArrayOf()).intern()))
                && !capabilities.contains(decryptedString(byteArrayOf(), byteArrayOf()).intern())
                && !capabilities.contains(decryptedString(byteArrayOf(), byteArrayOf()).intern()) -> {
                securityContext = decryptedString(byteArrayOf(), byteArrayOf()).intern()
                securityType = decryptedString(byteArrayOf(), byteArrayOf())
            }
            // Blank capabilities text, or text equal to one of two exact values, reaches this
            // branch only if none of the branches above matched.
            capabilities.isBlank()
                || capabilities == decryptedString(byteArrayOf(), byteArrayOf()).intern()
                || capabilities == decryptedString(byteArrayOf(), byteArrayOf()).intern() -> {
                securityContext = decryptedString(byteArrayOf(), byteArrayOf()).intern()
                securityType = decryptedString(byteArrayOf(), byteArrayOf())
            }
            else -> return false
        }

        // securityType is interned here, while securityContext was interned as soon as it was
        // decoded.
        reportSecurity(securityContext, securityType.intern())
        return true
    }
}
