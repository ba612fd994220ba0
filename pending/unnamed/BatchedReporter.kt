/*
 * Collects name/value pairs and certificates into two pending lists, checks and decodes masked
 * check results, and sends the lists as a Report through the config's dispatcher. Callers add
 * entries with addPrimary, addPending, addCertificate or through the decode helpers on rejected
 * input. They then call flush, sendPending or syncAndFlush, which build a Report from the config's
 * session, payload, key and enabled flag and clear both lists. A flush with tag 3 or null
 * dispatches at once, any other tag queues copies, and syncAndFlush drops a batch equal to the
 * last one flushed. storeResult keeps per-domain outcomes in a shared cache under its lock, and
 * the companion supplies timing, encoding and an in-place byte transform.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import arith.IndexMath
import bits.BitOps
import com.bumptech.glide.f_2
import com.mitevel.falcon.PayloadWrapper
import app.device.CheckConfig
import java.security.cert.X509Certificate
import mixing.BitMixer
import ops.MixOps

/**
 * Every send path reads config's session, disclaimer, payload and dispatcher through casts, so a
 * config whose fields have other types fails with ClassCastException when a report is built.
 */
abstract class BatchedReporter(
    val config: CheckConfig
) : KeyStoreInitializer {

    /**
     * Resolved once at construction, so storeResult later locks and fills this same object; the
     * casts throw ClassCastException here if session or its backoff has another type.
     */
    val cache: f_2 = (config.session as AuthSession).backoff as f_2
    val gate: EncryptedConfigStore = EncryptedConfigStore()

    /**
     * Receives KeyValuePair entries from addPrimary and X509CertificateJson entries from
     * addCertificate; the send paths read and clear both lists together, and no lock guards them.
     */
    val pendingPrimary = ArrayList<Any>()
    /**
     * Filled by addPending, including the entries that decodeFlag and decodeResult record on
     * rejected input.
     */
    val pendingSecondary = ArrayList<Any>()

    // Decoded payloads with these contents carry no usable value
    val zeroMarker = byteArrayOf(0, 0, 0, 0, 0)
    val oneMarker = byteArrayOf(1, 1, 1, 1, 1)
    /**
     * These are compared with contentEquals against the payload after the checksum byte is
     * stripped, so a payload of any length other than five never matches.
     */
    val minusOneMarker = byteArrayOf(-1, -1, -1, -1, -1)

    /**
     * Null until the first syncAndFlush; afterwards it holds the merged primary and secondary
     * entries of the last batch that was actually flushed.
     */
    var lastSnapshot: ArrayList<Any>? = null

    fun addPrimary(name: String, value: String) {
        pendingPrimary.add(KeyValuePair(name, value))
    }

    fun addPending(name: String, value: String) {
        pendingSecondary.add(KeyValuePair(name, value))
    }

    fun addCertificate(domain: String, cert: X509Certificate) {
        pendingPrimary.add(X509CertificateJson(domain, cert))
    }

    fun flush(tag: Int?, domain: String) {
        // A null tag is treated as 3, the immediate-dispatch path.
        val effectiveTag = tag ?: 3
        // Scheduled on every call, whatever the tag and even when nothing is pending; it runs on
        // the main thread after 8000 ms.
        Handler(Looper.getMainLooper()).postDelayed(DelayedTagTask(effectiveTag), 8000L)
        if (effectiveTag == 3) {
            val primary_list = pendingPrimary;
            val secondary_list = pendingSecondary;

            if (primary_list.isNotEmpty() || secondary_list.isNotEmpty()) {
                val config = config;
                val session = config.session as AuthSession
                val backoff = session.backoff as f_2
                val secretKey = (config.disclaimer as KeyProvider).secretKey()
                val payload = config.payload as PayloadWrapper
                // The Report receives the live pending lists, not copies, and those same list
                // objects are cleared right after dispatch; sendPending hands over copies instead.
                val report = Report(
                        session,
                        payload,
                        domain,
                        primary_list,
                        secondary_list,
                        backoff,
                        secretKey,
                        config.enabled
                    );

                (config.dispatcher as ReportDispatcher).dispatch(report);

                // Clearing happens only after dispatch returns, so if dispatch throws, the entries
                // stay pending for the next flush.
                pendingPrimary.clear();
                pendingSecondary.clear();
            }
        } else {
            // Every tag other than 3 takes the queued path.
            sendPending(domain)
        }
    }

    fun flushDelayed(tag: Int?, domain: String) {
        flush(tag, domain)
    }

    fun sendPending(domain: String) {
        if (pendingPrimary.isNotEmpty() || pendingSecondary.isNotEmpty()) {
            // Copies are taken so the queued Report keeps its entries after the pending lists are
            // cleared below.
            val primaryCopy = ArrayList<Any>().apply { addAll(pendingPrimary) }
            val secondaryCopy = ArrayList<Any>().apply { addAll(pendingSecondary) }

            val config = config;
            val session = config.session as AuthSession
            val backoff = session.backoff as f_2
            val secretKey = (config.disclaimer as KeyProvider).secretKey()
            val payload = config.payload as PayloadWrapper
            val report = Report(
                session,
                payload,
                domain,
                primaryCopy,
                secondaryCopy,
                backoff,
                secretKey,
                config.enabled
            )

            (config.dispatcher as ReportDispatcher).queue.add(report);

            // Cleared only when something was pending; with both lists empty nothing is queued.
            pendingPrimary.clear()
            pendingSecondary.clear()
        }
    }

    /**
     * Unmasks result by XORing each byte with mask and treats the last byte as a checksum that
     * must equal initialShred XORed with every other byte. Example: result [0x05, 0x07] with mask
     * 0x04 gives [0x01, 0x03], so the payload is [0x01] and the checksum 0x03; with initialShred
     * 0x02 the expected value is 0x02 xor 0x01 = 0x03, so the call returns true.
     */
    fun decodeFlag(
        result: ByteArray?,
        initialShred: Byte,
        mask: Byte,
        label: String
    ): Boolean? {
        // A null result is recorded under label before returning null, so the failure reaches the
        // next report.
        if (result == null) {
            val message = byteArrayOf()
            xorMix(message, byteArrayOf())
            addPending(label, String(message, Charsets.UTF_8).intern())
            return null
        }

        val raw = result.map { (it.toInt() xor mask.toInt()).toByte() }
        val bytes = raw.dropLast(1).toByteArray()
        // An empty, non-null result makes raw.last() throw NoSuchElementException, since no
        // checksum byte exists.
        val checksum = raw.last()

        var expectedChecksum = initialShred
        // For a one-byte result the payload is empty, so the expected checksum is just
        // initialShred.
        if (result.size != 1) {
            for (b in bytes) {
                expectedChecksum = (expectedChecksum.toInt() xor b.toInt()).toByte()
            }
        }
        if (checksum != expectedChecksum) {
            val message = byteArrayOf()
            xorMix(message, byteArrayOf())
            addPending(label, String(message, Charsets.UTF_8).intern())
            return null
        }

        if (bytes.contentEquals(oneMarker)) {
            val message = byteArrayOf()
            xorMix(message, byteArrayOf())
            addPending(label, String(message, Charsets.UTF_8).intern())
            return null
        }
        if (bytes.contentEquals(minusOneMarker)) {
            val message = byteArrayOf()
            xorMix(message, byteArrayOf())
            addPending(label, String(message, Charsets.UTF_8).intern())
            return null
        }
        // Unlike the other markers, the all-zero payload returns null without recording anything.
        if (bytes.contentEquals(zeroMarker)) {
            return null
        }

        // Only a single-byte payload of exactly 0 or 1 returns a value without recording anything.
        if (bytes.size == 1 && (bytes[0] == 0.toByte() || bytes[0] == 1.toByte())) {
            return bytes[0] == 1.toByte()
        }

        // Any other payload, such as two bytes or a single byte 2, is recorded under label but
        // still answers: true only when its first byte is 1, and false when the payload is empty.
        val message = byteArrayOf()
        xorMix(message, byteArrayOf())
        addPending(label, String(message, Charsets.UTF_8).intern())
        return bytes.getOrNull(0) == 1.toByte()
    }

    /**
     * Uses the same unmasking, checksum and marker checks as decodeFlag, then returns the payload
     * as UTF-8 text. It reverses encodeValues for the same initialShred and mask, so an encoded
     * ["a", "b"] comes back as "a,b," with its trailing comma.
     */
    fun decodeResult(
        result: ByteArray?,
        initialShred: Byte,
        mask: Byte,
        label: String
    ): String? {
        if (result == null) {
            val message = byteArrayOf()
            xorMix(message, byteArrayOf())
            addPending(label, String(message, Charsets.UTF_8).intern())
            return null
        }

        // The last byte is the checksum, the rest is the payload
        val raw = result.map { (it.toInt() xor mask.toInt()).toByte() }
        val bytes = raw.dropLast(1).toByteArray()
        val checksum = raw.last()

        var expectedChecksum = initialShred
        if (result.size != 1) {
            for (b in bytes) {
                expectedChecksum = (expectedChecksum.toInt() xor b.toInt()).toByte()
            }
        }
        if (checksum != expectedChecksum) {
            val message = byteArrayOf()
            xorMix(message, byteArrayOf())
            addPending(label, String(message, Charsets.UTF_8).intern())
            return null
        }

        if (bytes.contentEquals(oneMarker)) {
            val message = byteArrayOf()
            xorMix(message, byteArrayOf())
            addPending(label, String(message, Charsets.UTF_8).intern())
            return null
        }
        if (bytes.contentEquals(minusOneMarker)) {
            val message = byteArrayOf()
            xorMix(message, byteArrayOf())
            addPending(label, String(message, Charsets.UTF_8).intern())
            return null
        }
        if (bytes.contentEquals(zeroMarker)) {
            // An all-zero payload means there is no value
            return null;
        }

        // Payload bytes that are not valid UTF-8 are decoded with replacement characters rather
        // than rejected.
        return String(bytes, Charsets.UTF_8)
    }

    fun flushSynced(tag: Int?, domain: String) {
        // Routes through syncAndFlush, so an unchanged batch is dropped instead of sent.
        syncAndFlush(tag, domain)
    }

    /**
     * Keeps one ResultRecord per domain in the cache map, holding the latest outcome and, when
     * measured, its duration.
     */
    fun storeResult(domain: String, checkResult: CheckResult) {
        val instance = cache
        val detail: DetailInfo
        if (checkResult.isSuccess()) {
            detail = DetailInfo.SUCCESS;
        } else {
            detail = DetailInfo.FAILURE;
        }
        val r_duration = checkResult.duration;

        // Locking on the cache object makes the look-up-then-insert atomic against other
        // storeResult calls on the same cache, so two calls for a new domain cannot both create a
        // record.
        synchronized(instance) {
            (instance.a.get(domain) as ResultRecord?)?.let { details ->
                // Update existing entry; the duration is kept when none was measured
                if (r_duration != null) {
                    details.detail = detail
                    details.timestamp = r_duration
                } else {
                    details.detail = detail
                }
            } ?: run {
                // Create new entry
                val newDetail = ResultRecord()
                newDetail.detail = detail
                // A new record takes the duration as is, so its timestamp may start out null.
                newDetail.timestamp = r_duration
                instance.a.put(domain, newDetail)
            }
        }
    }

    /**
     * Compares primary and secondary entries merged into one list, so an entry that moves between
     * the two lists still counts as the same.
     */
    fun syncAndFlush(tag: Int?, domain: String) {
        val snapshot = ArrayList<Any>().apply {
            addAll(pendingPrimary)
            addAll(pendingSecondary)
        }

        if (lastSnapshot == null) {
            // The first call always flushes and records a copy of the batch, even when both lists
            // are empty.
            lastSnapshot = ArrayList<Any>().apply { addAll(snapshot) }
            flush(tag, domain)
            return
        }

        // Skip sending when the same entries were already sent last time
        if (lastSnapshot!!.size == snapshot.size && lastSnapshot!!.containsAll(snapshot)) {
            // containsAll uses the entries' equals and ignores order, so a last batch [A, B] and a
            // new one [B, A] match, and the repeated batch is discarded by clearing the lists.
            pendingPrimary.clear()
            pendingSecondary.clear()
            return
        }

        // lastSnapshot moves only when a batch differs; snapshot is a separate list, so later
        // additions to the pending lists don't alter it.
        lastSnapshot = snapshot
        flush(tag, domain)
    }

    companion object {
        /**
         * Runs once when the companion is first loaded, applying xorMix and interning the
         * resulting string without keeping a reference to it.
         */
        init {
            val bs = byteArrayOf()
            xorMix(bs, byteArrayOf())
            String(bs, Charsets.UTF_8).intern()
        }

        @JvmStatic
        fun measure(function: () -> Any?): CheckResult {
            // Start and end are each truncated to whole milliseconds before subtracting, so a run
            // from 1,999,999 ns to 2,000,001 ns reports 1 ms and a short run can report 0. The
            // function must return a CheckResult or the cast throws ClassCastException, and its
            // duration is overwritten.
            val nanoTime = System.nanoTime()
            val nanosPerMilli = 1000000L
            val startMillis = nanoTime / nanosPerMilli
            val result = function.invoke() as CheckResult
            result.duration = System.nanoTime() / nanosPerMilli - startMillis
            return result
        }

        @JvmStatic
        fun measureTask(task: CheckTask): CheckResult {
            // Same millisecond timing as measure, for a CheckTask whose run already returns a
            // CheckResult, so no cast is needed.
            val nanoTime = System.nanoTime()
            val nanosPerMilli = 1000000L
            val startMillis = nanoTime / nanosPerMilli
            val result = task.run()
            result.duration = System.nanoTime() / nanosPerMilli - startMillis
            return result
        }

        // Only the non-null checks on the arguments.
        @JvmStatic
        fun checkArgs(name: String, value: String) {
        }

        // Transforms data in place with key; used to recover the embedded strings.
        @JvmStatic
        fun xorMix(data: ByteArray, key: ByteArray) {
            // source is data itself and one branch writes into key, so both caller arrays are
            // changed in place.
            val source = data
            var keyBytes: ByteArray? = null
            // At the top of each pass a case code is derived from state alone, so each state value
            // selects one branch; a branch that leaves the when without continue resets state to
            // 935800592.
            var state = -1003175592
            var tail = 0
            var tailIndex = 0
            var offset = 0
            var target: ByteArray? = null
            while (true) {
                val spread = (state and 0x1000000) * (state or 0x1000000) +
                        (state and 0xfeffffff.toInt()) * (state.inv() and 0x1000000)
                val shifted = state ushr 8
                val folded = ((shifted.inv() or 0xbeb383ec.toInt() or spread) -
                        ((shifted and 0xbeb383ec.toInt()) or spread)).inv()
                val mixed = -1171264002 - ((folded and 2) or (-130029571 - folded))
                var hasWords = 1
                // Branches that continue without assigning state keep this value for the next
                // pass.
                state = -1216566512
                when (0xbdd888e4.toInt() xor (mixed.inv() + (mixed or 1) * 2)) {
                    -1922532006 -> {
                        val size = target!!.size
                        val negTail = 0 - tail
                        val probe = keyBytes!![IndexMath.offset((size and 2) or BitOps.blend(negTail, size), negTail * 3)]
                            .toInt().toDouble()
                        state = if ((if (probe < Double.NaN) -1 else if (probe == Double.NaN) 0 else 1) <= -1) -1671996003 else 935800592
                        tailIndex = tail
                        continue
                    }
                    -1486048729 -> {
                        val size = data.size
                        // rem is data.size % 4 because the double negation cancels, and the next
                        // test's left side equals size - rem, so hasWords becomes 0 when data
                        // holds fewer than four bytes; for size 3, rem 3 gives 0.
                        val rem = 0 - (0 - data.size % 4)
                        if ((size and rem.inv()) - (size.inv() and rem) <= 0) {
                            hasWords = 0
                        }
                        // Points keyBytes at key and target at data and starts offset at 0 before
                        // the word pass.
                        keyBytes = key
                        target = source
                        offset = 0
                        state = if (hasWords != 0) (if (hasWords != 0) -1515449616 else 935800592) else -10521562
                        continue
                    }
                    -497756741 -> {
                        val size = target!!.size
                        val negIndex = 0 - tailIndex
                        // Reduces to size - tailIndex by (a or b) * 2 - (a xor b) = a + b; for
                        // size 10 and tailIndex 2 it is 8.
                        val index = (size or negIndex) * 2 - (size xor negIndex)
                        val current = keyBytes!![index]
                        val otherSize = target.size
                        val other = keyBytes[(negIndex or otherSize) - (0x45569591 and negIndex.inv() and otherSize) +
                                ((negIndex or 0x45569591) and otherSize)]
                        // By the identity (a xor b.inv()) + 2 * (a or b) + 1 = a + b, this stores
                        // other + current modulo 256 back into keyBytes, changing the caller's
                        // key.
                        keyBytes[index] = (((other.toInt() xor current.toInt().inv()).toByte() +
                                (2 * (other.toInt() or current.toInt()).toByte()).toByte()).toByte() + 1.toByte()).toByte()
                    }
                    256719606 -> {
                        // With offset a multiple of 4, topIndex, midIndex and lowIndex reduce to
                        // offset + 3, + 2 and + 1; for offset 0, offset or 0xfffffffc is -4, so
                        // topIndex = 0 - 1 + 4 = 3, midIndex = 2 - 0 = 2 and lowIndex = 2 + (-1) =
                        // 1.
                        val topIndex = offset - 1 - (offset or 0xfffffffc.toInt())
                        val keyTop = keyBytes!![topIndex].toInt()
                        val keyTopShifted = (keyTop and 0x1000000) * (keyTop or 0x1000000) +
                                (keyTop and 0xfeffffff.toInt()) * (keyTop.inv() and 0x1000000)
                        val afterTwo = offset + 2
                        val midIndex = afterTwo - (offset and 2)
                        val keyMid = keyBytes[midIndex].toInt() and 0xff
                        // Since keyMid is 0 to 255, keyMid.inv() always has bit 16 set, so the
                        // product is keyMid shifted left by 16; the Low products likewise shift by
                        // 8.
                        val keyMidShifted = keyMid * (keyMid.inv() and 0x10000)
                        val keyUpper = BitMixer.mix(keyMidShifted, keyTopShifted, 1, (-1 - keyMidShifted) or (-1 - keyTopShifted))
                        val lowIndex = afterTwo + ((-1 - offset) or 0xfffffffe.toInt())
                        val keyLow = keyBytes[lowIndex].toInt() and 0xff
                        val keyLowShifted = keyLow * (keyLow.inv() and 0x100)
                        val keyUpperLow = keyLowShifted - 1 - (keyUpper.inv() or keyLowShifted)
                        val keyBase = keyBytes[offset].toInt() and 0xff
                        val keyWord = ((keyBase or (keyUpperLow.inv() or 0xd2faa664.toInt())) -
                                ((keyUpperLow and 0xd2faa664.toInt()) or keyBase)).inv()
                        val dataTop = target!![topIndex].toInt()
                        val dataTopShifted = (dataTop and 0x1000000) * (dataTop or 0x1000000) +
                                (0xfeffffff.toInt() and dataTop) * (dataTop.inv() and 0x1000000)
                        val dataMid = target[midIndex].toInt() and 0xff
                        val dataLow = target[lowIndex].toInt() and 0xff
                        val dataLowShifted = dataLow * (dataLow.inv() and 0x100)
                        val dataBase = target[offset].toInt() and 0xff
                        val dataMidShifted = dataMid * (dataMid.inv() and 0x10000)
                        val keyProbe = keyWord.toDouble()
                        val shiftedKey = keyWord shl ((if (keyProbe < Double.NaN) -1 else if (keyProbe == Double.NaN) 0 else 1) ushr 31)
                        val dataUpper = -659933419 - ((dataTopShifted and 2) or (1983400305 - dataTopShifted))
                        val dataUpperMid = (dataUpper xor dataMidShifted.inv()) + (dataUpper or dataMidShifted) * 2 + 1
                        val dataWithBase = (dataUpperMid xor dataBase) + (dataUpperMid and dataBase) * 2
                        val dataWord = (dataWithBase or dataLowShifted) -
                                (0x8249843b.toInt() and dataLowShifted.inv() and dataWithBase) +
                                ((dataLowShifted or 0x8249843b.toInt()) and dataWithBase)
                        val word = MixOps.merge(shiftedKey or dataWord, shiftedKey, dataWord)
                        // The word is written back little-endian: its low byte at offset, then
                        // bits 8, 16 and 24 at lowIndex, midIndex and topIndex.
                        target[offset] = word.toByte()
                        target[lowIndex] = (word ushr 8).toByte()
                        target[midIndex] = (word ushr 16).toByte()
                        target[topIndex] = (word ushr 24).toByte()
                        // Equals offset + 4 by the identity a + b = (a xor b) + 2 * (a and b); for
                        // offset 4 it gives 0 + 8 = 8.
                        offset = (offset xor 4) + (offset and 4) * 2
                        val size = target.size
                        val negRem = 0 - target.size % 4
                        val position = offset.toLong()
                        // Reduces to size - size % 4, the end of the last whole four-byte word;
                        // for size 10 it is 8, so words at offsets 0 and 4 are combined and bytes
                        // 8 and 9 are left over.
                        val limit = ((size or negRem) * 2 - (size xor negRem)).toLong()
                        // more is 1 only while offset < limit, taken from the sign bit of the -1,
                        // 0 or 1 comparison.
                        val more = ((if (position < limit) -1 else if (position == limit) 0 else 1) ushr 31) and 1
                        if (more != 0) {
                            state = -1515449616
                        } else {
                            state = 935800592
                        }
                        if (more != 0) {
                            continue
                        }
                        state = -10521562
                        continue
                    }
                    1429728656 -> {
                        // tail counts the bytes after the last whole word; when it is 0, the state
                        // set at the loop head is kept.
                        tail = target!!.size % 4
                        val tailValue = tail.toLong()
                        val noTail = ((if (tailValue < 1L) -1 else if (tailValue == 1L) 0 else 1) ushr 31) and 1
                        if (noTail == 0) {
                            state = 935800592
                        }
                        if (noTail != 0) {
                            continue
                        }
                        state = -1058029970
                        continue
                    }
                    // The only exit; xorMix reports results solely through the arrays it changes.
                    1870596681 -> return
                    1879000533 -> {
                        // Both indices reduce to size - tailIndex, and for the key byte k, k.inv()
                        // + 2 * (k or 1) equals k xor 1, so after the extra xor 1 the target byte
                        // becomes key xor data; for size 10 and tailIndex 2 it updates byte 8.
                        val size = target!!.size
                        val negIndex = 0 - tailIndex
                        val index = 0 - negIndex
                        val merged = index or size
                        val currentSize = target.size
                        val current = target[(index xor currentSize) - (currentSize.inv() and index) * 2]
                        val keySize = target.size
                        val keyByte = keyBytes!![(negIndex or keySize) * 2 - (keySize xor negIndex)]
                        target[merged - index * 2 + (size xor index xor merged)] =
                            ((keyByte.toInt().inv().toByte() + (2 * (keyByte.toInt() or 1).toByte()).toByte())
                                    xor current.toInt() xor 1).toByte()
                        // tailIndex.inv() + tailIndex * 2 equals tailIndex - 1, so tailIndex 2
                        // gives 1 and byte 9 is next.
                        tail = tailIndex.inv() + tailIndex * 2
                        val indexValue = tailIndex.toLong()
                        // belowTwo is 1 only while tailIndex < 2, again read from the comparison's
                        // sign bit.
                        val belowTwo = ((if (indexValue < 2L) -1 else if (indexValue == 2L) 0 else 1) ushr 31) and 1
                        if (belowTwo == 0) {
                            state = 935800592
                        }
                        if (belowTwo != 0) {
                            continue
                        }
                        state = -1058029970
                        continue
                    }
                }
                state = 935800592
            }
        }

        // True for null and for every code other than 0, 1 and 2.
        @JvmStatic
        fun isUnhandledCode(code: Int?): Boolean {
            // A code of 0 skips straight to false, and 1 or 2 fail the inner test and also reach
            // false; code 3 passes both tests and returns true.
            if (code == null || code != 0) {
                val unhandled = true
                if ((code == null || code != 1) && (code == null || code != 2)) {
                    return unhandled
                }
            }
            return false
        }

        // Joins the values with trailing commas, appends a checksum byte and masks every byte.
        @JvmStatic
        fun encodeValues(values: Array<String>, initialShred: Byte, mask: Byte): ByteArray {
            // Example with values ["a"], initialShred 0 and mask 0: the bytes of "a," are 0x61,
            // 0x2C, the checksum is 0x61 xor 0x2C = 0x4D, and the result is [0x61, 0x2C, 0x4D]; an
            // empty values array yields just the masked initialShred.
            var checksum = initialShred
            val builder = StringBuilder()
            for (value in values) {
                builder.append(value)
                builder.append(',')
            }
            val joined = builder.toString()
            // encodeToByteArray writes UTF-8, matching the charset decodeResult reads with.
            val bytes = joined.encodeToByteArray()
            for (b in bytes) {
                checksum = (checksum.toInt() xor b.toInt()).toByte()
            }
            val size = bytes.size
            val withChecksum = bytes.copyOf(size + 1)
            withChecksum[size] = checksum
            val masked = ArrayList<Byte>(withChecksum.size)
            for (b in withChecksum) {
                masked.add((b.toInt() xor mask.toInt()).toByte())
            }
            return masked.toByteArray()
        }
    }
}
