/*
 * Provides the kotlinx.serialization serializer for VersionedPayload, a structure with two string
 * elements. When the object is first accessed, its init block runs decrypt over byte arrays to
 * produce the serial name and both element names, then builds the single descriptor that serialize
 * and deserialize share. decrypt is a loop driven by an integer state. Each pass mixes the state
 * into a branch selector, and the branches set up the arrays, transform whole four-byte words,
 * handle the bytes past the last whole word, adjust key bytes, and return. Writing hands the
 * elements to VersionedPayload.writeSelf, while reading collects the two strings and a bit mask of
 * which ones arrived.
 */
package unnamed

import arith.IndexMath
import bits.BitMath
import java.nio.charset.StandardCharsets
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import mixing.XorMath
import sums.SumMath

@OptIn(InternalSerializationApi::class)
object PairSerializer : GeneratedSerializer<VersionedPayload> {
    /**
     * Assigned once in init. serialize, deserialize and decodeElementIndex all pass this same
     * instance, so its element order fixes the indices 0 and 1 handled in deserialize.
     */
    override val descriptor: SerialDescriptor

    init {
        // The serial name and the element names are stored encrypted.
        val nameBytes = byteArrayOf()
        decrypt(nameBytes, byteArrayOf())
        val charset = StandardCharsets.UTF_8
        val name = String(nameBytes, charset).intern()
        // The count 2 must match the two addElement calls below, and passing this ties the
        // descriptor to this object's childSerializers.
        val pluginDescriptor = PluginGeneratedSerialDescriptor(name, this, 2)
        val firstBytes = byteArrayOf()
        decrypt(firstBytes, byteArrayOf())
        // false registers the element as required, and it becomes index 0. The next call adds
        // index 1 the same way.
        pluginDescriptor.addElement(String(firstBytes, charset).intern(), false)
        val secondBytes = byteArrayOf()
        decrypt(secondBytes, byteArrayOf())
        pluginDescriptor.addElement(String(secondBytes, charset).intern(), false)
        descriptor = pluginDescriptor
    }

    // Decrypts data in place with key.
    @JvmStatic
    fun decrypt(data: ByteArray, key: ByteArray) {
        val source = data
        // keyBytes and target stay null until the setup branch assigns key and data. Every other
        // branch dereferences them with !!, so the setup branch must run before any of them.
        var keyBytes: ByteArray? = null
        var state = -1003175592
        var remainder = 0
        var tailIndex = 0
        var offset = 0
        var target: ByteArray? = null
        while (true) {
            // The selector is computed from state alone through a fixed chain of bit operations,
            // so the same state always reaches the same branch.
            val stateBit = (state and 0x1000000) * (state or 0x1000000) + (state and 0xfeffffff.toInt()) * (state.inv() and 0x1000000)
            val shifted = state ushr 8
            val mixed = ((shifted.inv() or 0xbeb383ec.toInt() or stateBit) - ((shifted and 0xbeb383ec.toInt()) or stateBit)).inv()
            val folded = -1171264002 - ((mixed and 2) or (-130029571 - mixed))
            // hasBlocks and state are reset on every pass. A branch that neither sets state nor
            // continues drops through to the default assignment after the when.
            var hasBlocks = 1
            state = -1216566512
            when (0xbdd888e4.toInt() xor (folded.inv() + (folded or 1) * 2)) {
                -1922532006 -> {
                    val length = target!!.size
                    val negRemainder = 0 - remainder
                    // Every ordered comparison or equality test against NaN is false, so the
                    // nested if yields 1. The test 1 <= -1 then fails and state always takes the
                    // second value; the key byte read here only feeds this test.
                    val d = keyBytes!![IndexMath.combine((length and 2) or BitMath.blend(negRemainder, length), negRemainder * 3)].toDouble()
                    state = if ((if (d < Double.NaN) -1 else if (d == Double.NaN) 0 else 1) <= -1) -1671996003 else 935800592
                    // tailIndex starts from remainder, the number of bytes past the last whole
                    // word.
                    tailIndex = remainder
                    continue
                }
                -1486048729 -> {
                    val length = data.size
                    // (length and rest.inv()) - (length.inv() and rest) equals length - rest, the
                    // size rounded down to a multiple of 4. For a 3-byte array this is 0, so
                    // hasBlocks becomes 0.
                    val rest = 0 - (0 - data.size % 4)
                    if ((length and rest.inv()) - (length.inv() and rest) <= 0) {
                        hasBlocks = 0
                    }
                    // keyBytes is the caller's key array itself, so the key-byte updates below
                    // change the caller's array as well.
                    keyBytes = key
                    target = source
                    offset = 0
                    // state takes one value when a whole word exists and another when hasBlocks is
                    // 0.
                    state = if (hasBlocks != 0) (if (hasBlocks != 0) -1515449616 else 935800592) else -10521562
                    continue
                }
                -497756741 -> {
                    val length = target!!.size
                    val negTail = 0 - tailIndex
                    // Both key indices reduce to target.size - tailIndex, so the same key byte is
                    // read twice. The key must therefore be at least as long as data.
                    val index = (length or negTail) * 2 - (length xor negTail)
                    val current = keyBytes!![index].toInt()
                    val targetLength = target!!.size
                    val other = keyBytes!![(negTail or targetLength) - (0x45569591 and negTail.inv() and targetLength) + ((negTail or 0x45569591) and targetLength)].toInt()
                    // (other xor current.inv()) + 2*(other or current) + 1 equals other + current.
                    // The byte is therefore doubled mod 256; for example, 0x41 becomes 0x82.
                    keyBytes!![index] = (((other xor current.inv()).toByte() + (2 * (other or current).toByte()).toByte()).toByte() + 1).toByte()
                }
                256719606 -> {
                    // For an offset that is a multiple of 4, index3, index2 and index1 are offset
                    // + 3, offset + 2 and offset + 1. For example, offset 8 gives 11, 10 and 9.
                    val index3 = offset - 1 - (offset or 0xfffffffc.toInt())
                    // The key bytes at these four positions build the key word, so the key must
                    // cover at least the whole-word part of data.
                    val keyTop = keyBytes!![index3].toInt()
                    val keyTopShifted = (keyTop and 0x1000000) * (keyTop or 0x1000000) + (keyTop and 0xfeffffff.toInt()) * (keyTop.inv() and 0x1000000)
                    val plusTwo = offset + 2
                    val index2 = plusTwo - (offset and 2)
                    val keyThird = keyBytes!![index2].toInt() and 0xff
                    val keyThirdShifted = keyThird * (keyThird.inv() and 0x10000)
                    val keyUpper = SumMath.sum(keyThirdShifted, keyTopShifted, 1, (-1 - keyThirdShifted) or (-1 - keyTopShifted))
                    val index1 = plusTwo + ((-1 - offset) or 0xfffffffe.toInt())
                    val keySecond = keyBytes!![index1].toInt() and 0xff
                    val keySecondShifted = keySecond * (keySecond.inv() and 0x100)
                    val keyUpper3 = keySecondShifted - 1 - (keyUpper.inv() or keySecondShifted)
                    val keyFirst = keyBytes!![offset].toInt() and 0xff
                    val keyWord = ((keyFirst or (keyUpper3.inv() or 0xd2faa664.toInt())) - ((keyUpper3 and 0xd2faa664.toInt()) or keyFirst)).inv()
                    val dataTop = target!![index3].toInt()
                    val dataTopShifted = (dataTop and 0x1000000) * (dataTop or 0x1000000) + (0xfeffffff.toInt() and dataTop) * (dataTop.inv() and 0x1000000)
                    val dataThird = target!![index2].toInt() and 0xff
                    val dataSecond = target!![index1].toInt() and 0xff
                    val dataSecondShifted = dataSecond * (dataSecond.inv() and 0x100)
                    val dataFirst = target!![offset].toInt() and 0xff
                    val dataThirdShifted = dataThird * (dataThird.inv() and 0x10000)
                    val d = keyWord.toDouble()
                    // Comparing with NaN yields 1, and 1 ushr 31 is 0, so keyValue is keyWord
                    // unshifted.
                    val keyValue = keyWord shl ((if (d < Double.NaN) -1 else if (d == Double.NaN) 0 else 1) ushr 31)
                    // The data bytes at the same four positions build the matching data word.
                    val step1 = -659933419 - ((dataTopShifted and 2) or (1983400305 - dataTopShifted))
                    val step2 = (step1 xor dataThirdShifted.inv()) + (step1 or dataThirdShifted) * 2 + 1
                    val step3 = (step2 xor dataFirst) + (step2 and dataFirst) * 2
                    val dataWord = (step3 or dataSecondShifted) - (0x8249843b.toInt() and dataSecondShifted.inv() and step3) + ((dataSecondShifted or 0x8249843b.toInt()) and step3)
                    val result = XorMath.xorOf(keyValue or dataWord, keyValue, dataWord)
                    // The result is stored low byte first: bits 0, 8, 16 and 24 go to offset,
                    // index1, index2 and index3. toByte keeps only the low 8 bits of each.
                    target!![offset] = result.toByte()
                    target!![index1] = (result ushr 8).toByte()
                    target!![index2] = (result ushr 16).toByte()
                    target!![index3] = (result ushr 24).toByte()
                    // (offset xor 4) + 2*(offset and 4) equals offset + 4; for example, 4 becomes
                    // 8.
                    offset = (offset xor 4) + (offset and 4) * 2
                    val length = target!!.size
                    val negRest = 0 - target!!.size % 4
                    val current = offset.toLong()
                    // limit reduces to size - size % 4, and more is 1 while offset < limit. On a
                    // 10-byte array, the words at 0 and 4 are processed and offset 8 stops the
                    // loop.
                    val limit = ((length or negRest) * 2 - (length xor negRest)).toLong()
                    val more = ((if (current < limit) -1 else if (current == limit) 0 else 1) ushr 31) and 1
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
                    // remainder ranges from 0 to 3. When it is 0, the pass continues with the
                    // default state. Otherwise, the assignment that follows replaces the one made
                    // inside the if.
                    remainder = target!!.size % 4
                    val current = remainder.toLong()
                    val one = 1L
                    val below = ((if (current < one) -1 else if (current == one) 0 else 1) ushr 31) and 1
                    if (below == 0) {
                        state = 935800592
                    }
                    if (below != 0) {
                        continue
                    }
                    state = -1058029970
                    continue
                }
                // This is the loop's only exit. The result of decrypt is the in-place change to
                // data, together with the changes made to key.
                1870596681 -> return
                1879000533 -> {
                    val length = target!!.size
                    val negTail = 0 - tailIndex
                    // All three indices reduce to size - tailIndex. As tailIndex counts down, the
                    // position moves forward by one byte.
                    val tail = 0 - negTail
                    val tailOrLength = tail or length
                    val targetLength = target!!.size
                    val current = target!![(tail xor targetLength) - (targetLength.inv() and tail) * 2].toInt()
                    val keyLength = target!!.size
                    val keyByte = keyBytes!![(negTail or keyLength) * 2 - (keyLength xor negTail)].toInt()
                    // keyByte.inv() + 2*(keyByte or 1) equals keyByte xor 1, and the trailing xor
                    // 1 cancels it, so the byte becomes data xor key. For example, key 0x05 and
                    // data 0x30 give 0x35.
                    target!![tailOrLength - tail * 2 + (length xor tail xor tailOrLength)] =
                        (((keyByte.inv().toByte() + (2 * (keyByte or 1).toByte()).toByte()) xor current) xor 1).toByte()
                    // tailIndex.inv() + tailIndex * 2 is tailIndex - 1, the next count.
                    remainder = tailIndex.inv() + tailIndex * 2
                    val position = tailIndex.toLong()
                    val two = 2L
                    // below is 1 only when tailIndex < 2, which is the last tail byte.
                    val below = ((if (position < two) -1 else if (position == two) 0 else 1) ushr 31) and 1
                    if (below == 0) {
                        state = 935800592
                    }
                    if (below != 0) {
                        continue
                    }
                    state = -1058029970
                    continue
                }
            }
            // This is the default for branches that do not continue and for selector values that
            // match no branch.
            state = 935800592
        }
    }

    override fun serialize(encoder: Encoder, value: VersionedPayload) {
        // The structure is opened with this descriptor, writeSelf emits the elements, and
        // endStructure closes it with the same descriptor.
        encoder.beginStructure(descriptor).apply {
            VersionedPayload.writeSelf(value, this, descriptor)
            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): VersionedPayload {
        decoder.beginStructure(descriptor).run {
            var loop = true
            var index: Int
            // Bit 0 marks element 0 and bit 1 marks element 1; for example, 0b10 means only
            // element 1 arrived. The mask is passed to the constructor along with the values.
            var bitMask = 0
            var v0: String? = null
            var v1: String? = null

            while (loop) {
                // Elements may arrive in any order. A repeated index overwrites the earlier
                // string, and any index other than 0, 1 or DECODE_DONE throws.
                when (decodeElementIndex(descriptor).also { index = it }) {
                    CompositeDecoder.DECODE_DONE -> loop = false

                    0 -> {
                        v0 = decodeStringElement(descriptor, index)
                        bitMask = bitMask or (1 shl 0)
                    }

                    1 -> {
                        v1 = decodeStringElement(descriptor, index)
                        bitMask = bitMask or (1 shl 1)
                    }

                    else -> throw UnknownFieldException(index)
                }
            }

            // This is reached only after DECODE_DONE. If an exception is thrown in the loop, the
            // structure is left open.
            endStructure(descriptor)

            // A missing element is passed as null with its bit clear. The trailing null fills the
            // constructor's last parameter.
            return VersionedPayload(
                bitMask,
                v0,
                v1,
                null
            )
        }
    }

    /**
     * The entries follow the element indices, and both elements are plain strings.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer()
    )
}
