/*
 * Provides the kotlinx.serialization serializer for AppVerificationRules: one required string
 * element followed by four optional list elements. The init block decrypts the serial name and
 * five element names with decrypt, then builds the descriptor that serialize, deserialize and
 * childSerializers rely on. decrypt runs an integer-state loop whose branches set up the arrays,
 * transform whole four-byte words, handle the bytes past the last whole word, adjust key bytes,
 * and return. The element serializers for the lists come from
 * AppVerificationRules.childSerializers. deserialize uses those entries as given, while
 * childSerializers wraps them to accept null.
 */
package unnamed

import java.nio.charset.StandardCharsets
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import lengths.LengthMath
import merging.MergeMath
import mixing.XorMath
import sums.SumMath

@OptIn(InternalSerializationApi::class)
object RecordSerializer : GeneratedSerializer<AppVerificationRules> {
    /**
     * Assigned once in init. Element 0 is required, and elements 1 to 4 are registered as
     * optional, so a decoder may omit any of the four lists.
     */
    override val descriptor: SerialDescriptor

    init {
        // The serial name and the element names are stored encrypted.
        val nameBytes = byteArrayOf()
        decrypt(nameBytes, byteArrayOf())
        val charset = StandardCharsets.UTF_8
        val name = String(nameBytes, charset).intern()
        // The count 5 must equal the number of addElement calls that follow, and the order of
        // those calls fixes the indices 0 to 4.
        val pluginDescriptor = PluginGeneratedSerialDescriptor(name, this, 5)
        val element0Bytes = byteArrayOf()
        decrypt(element0Bytes, byteArrayOf())
        pluginDescriptor.addElement(String(element0Bytes, charset).intern(), false)
        val element1Bytes = byteArrayOf()
        decrypt(element1Bytes, byteArrayOf())
        // true marks element 1 optional; elements 2 to 4 are added the same way.
        pluginDescriptor.addElement(String(element1Bytes, charset).intern(), true)
        val element2Bytes = byteArrayOf()
        decrypt(element2Bytes, byteArrayOf())
        pluginDescriptor.addElement(String(element2Bytes, charset).intern(), true)
        val element3Bytes = byteArrayOf()
        decrypt(element3Bytes, byteArrayOf())
        pluginDescriptor.addElement(String(element3Bytes, charset).intern(), true)
        val element4Bytes = byteArrayOf()
        decrypt(element4Bytes, byteArrayOf())
        pluginDescriptor.addElement(String(element4Bytes, charset).intern(), true)
        descriptor = pluginDescriptor
    }

    // Decrypts data in place with key.
    @JvmStatic
    fun decrypt(data: ByteArray, key: ByteArray) {
        val source = data
        // target and keyBytes stay null until the setup branch assigns data and key. Every other
        // branch dereferences them with !!, so the setup branch must run before any of them.
        var target: ByteArray? = null
        var state = -585497720
        var tailIndex = 0
        var offset = 0
        var remainder = 0
        var keyBytes: ByteArray? = null
        while (true) {
            // The selector is derived only from state, through bit operations and XorMath.xorOf.
            // Selector values with no branch of their own reach the else branch.
            val stateBit = (state and 0x1000000) * (state or 0x1000000) + (state and 0xfeffffff.toInt()) * (state.inv() and 0x1000000)
            val shifted = state ushr 8
            val mixed = ((shifted.inv() or 0xf1cb17fb.toInt() or stateBit) - ((shifted and 0xf1cb17fb.toInt()) or stateBit)).inv()
            val folded = -1081514022 - ((mixed and 2) or (-10362931 - mixed))
            val branch = XorMath.xorOf(folded or 0xe67a7917.toInt(), folded, -428181225)
            // hasBlocks and state are reset on every pass. A branch that does not continue reaches
            // the assignment after the when.
            var hasBlocks = 1
            state = 2100390411
            when (branch) {
                -1819084085 -> {
                    val length = target!!.size
                    val negTail = 0 - tailIndex
                    val targetLength = target!!.size
                    val tail = 0 - negTail
                    // Every index here reduces to target.size - tailIndex, so the key must be at
                    // least as long as data.
                    val current = target!![(targetLength and tail.inv()) - (targetLength.inv() and tail)].toInt()
                    val keyLength = target!!.size
                    val keyByte = keyBytes!![(keyLength or negTail) - (0x9bfb9859.toInt() and negTail.inv() and keyLength) + ((negTail or 0x9bfb9859.toInt()) and keyLength)].toInt()
                    target!![(length or negTail) * 2 - (length xor negTail)] =
                        (((2 * (keyByte or current).toByte()).toByte() - keyByte.toByte()).toByte() - current.toByte()).toByte()
                    // This gives tailIndex - 1 for tailIndex from 1 to 3. For example, 3 gives 4 -
                    // (2 or 2) = 2, 2 gives 4 - (3 or 2) = 1, and 1 gives 4 - 4 = 0.
                    remainder = 4 - ((5 - tailIndex) or (tailIndex and 2))
                    val position = tailIndex.toLong()
                    val two = 2L
                    // below is 1 only when tailIndex < 2. Otherwise, the assignment after the when
                    // replaces the state set here.
                    val below = ((if (position < two) -1 else if (position == two) 0 else 1) ushr 31) and 1
                    if (below == 0) {
                        state = -897645243
                    }
                    if (below != 0) {
                        continue
                    }
                }
                -1350640889 -> {
                    val length = data.size
                    val negRest = 0 - data.size % 4
                    // This expression equals length - length % 4, the size rounded down to whole
                    // words. For a 3-byte array it is 0, so hasBlocks becomes 0.
                    if ((length or negRest) - (0x3831aa16 and negRest.inv() and length) + ((negRest or 0x3831aa16) and length) <= 0) {
                        hasBlocks = 0
                    }
                    // keyBytes is the caller's key array itself, so key-byte updates change the
                    // caller's array.
                    keyBytes = key
                    target = source
                    offset = 0
                    // state takes one value when a whole word exists and another when hasBlocks is
                    // 0.
                    state = if (hasBlocks != 0) -1469476344 else if (hasBlocks != 0) -897645243 else 1251644638
                    continue
                }
                -477594107 -> {
                    val length = target!!.size
                    val negTail = 0 - tailIndex
                    // Both key indices reduce to target.size - tailIndex, so the same key byte is
                    // read twice.
                    val index = (length or negTail) - (0xe14783f0.toInt() and negTail.inv() and length) + ((negTail or 0xe14783f0.toInt()) and length)
                    val current = keyBytes!![index].toInt()
                    val targetLength = target!!.size
                    val other = keyBytes!![(negTail or targetLength) * 2 - (targetLength xor negTail)].toInt()
                    val negCurrent = 0 - current
                    val combined = negCurrent or other
                    // (combined + 2*current) + (other and negCurrent) equals other + current,
                    // which doubles the byte mod 256; for example, 0x30 becomes 0x60.
                    keyBytes!![index] =
                        ((combined.toByte() - (2 * negCurrent.toByte()).toByte()).toByte() + (other xor negCurrent xor combined).toByte()).toByte()
                    state = -1057239115
                    continue
                }
                769572960 -> return
                783648904 -> {
                    // For an offset that is a multiple of 4, index3, index2 and index1 are offset
                    // + 3, offset + 2 and offset + 1. For example, offset 4 gives 7, 6 and 5.
                    val index3 = offset + 4 + ((-1 - offset) or 0xfffffffc.toInt())
                    // The key bytes at these four positions feed keyWord through SumMath.sum.
                    val keyTop = keyBytes!![index3].toInt()
                    val keyTopShifted = (keyTop and 0x1000000) * (keyTop or 0x1000000) + (keyTop and 0xfeffffff.toInt()) * (keyTop.inv() and 0x1000000)
                    val offsetBit = offset and 2
                    val index2 = offset + 2 - offsetBit
                    val keyThird = keyBytes!![index2].toInt() and 0xff
                    val keyThirdShifted = keyThird * (keyThird.inv() and 0x10000)
                    val keyUpper = ((0x1bdaa809 or keyThirdShifted.inv() or keyTopShifted) - ((keyThirdShifted and 0x1bdaa809) or keyTopShifted)).inv()
                    val index1 = offset + 1 - (offset and 1)
                    val keySecond = keyBytes!![index1].toInt() and 0xff
                    val keySecondShifted = keySecond * (keySecond.inv() and 0x100)
                    val keyUpper3 = ((keyUpper or (keySecondShifted.inv() or 0x4f34c9ef)) - ((keySecondShifted and 0x4f34c9ef) or keyUpper)).inv()
                    val keyFirst = keyBytes!![offset].toInt() and 0xff
                    val keyWord = SumMath.sum(keyUpper3, keyFirst, 1, (-1 - keyUpper3) or (-1 - keyFirst))
                    // The data bytes at the same positions feed dataWord through MergeMath.merge
                    // and SumMath.sum.
                    val dataTop = target!![index3].toInt()
                    val dataTopShifted = (dataTop and 0x1000000) * (dataTop or 0x1000000) + (0xfeffffff.toInt() and dataTop) * (dataTop.inv() and 0x1000000)
                    val dataThird = target!![index2].toInt() and 0xff
                    val dataThirdShifted = dataThird * (dataThird.inv() and 0x10000)
                    val dataUpper = MergeMath.merge(0x622bed86 and dataTopShifted.inv() and dataThirdShifted, dataThirdShifted, dataTopShifted, (dataTopShifted or 0x622bed86) and dataThirdShifted)
                    val dataSecond = target!![index1].toInt() and 0xff
                    val dataSecondShifted = dataSecond * (dataSecond.inv() and 0x100)
                    val dataUpper3 = ((dataUpper or (dataSecondShifted.inv() or 0x853f6546.toInt())) - ((dataSecondShifted and 0x853f6546.toInt()) or dataUpper)).inv()
                    val dataFirst = target!![offset].toInt() and 0xff
                    val dataWord = SumMath.sum(dataUpper3, dataFirst, 1, (-1 - dataUpper3) or (-1 - dataFirst))
                    val d = keyWord.toDouble()
                    // Every comparison with NaN is false, giving 1, and 1 ushr 31 is 0, so
                    // keyValue equals keyWord.
                    val keyValue = keyWord shl ((if (d < Double.NaN) -1 else if (d == Double.NaN) 0 else 1) ushr 31)
                    // a + b - 2*(a and b) equals a xor b; for example, 6 and 3 give 9 - 4 = 5.
                    val result = keyValue + dataWord - (keyValue and dataWord) * 2
                    // The word is written back low byte first, and toByte keeps 8 bits per
                    // position.
                    target!![offset] = result.toByte()
                    target!![index1] = (result ushr 8).toByte()
                    target!![index2] = (result ushr 16).toByte()
                    target!![index3] = (result ushr 24).toByte()
                    // offsetBit is 0 for a multiple of 4, so -11 - (-15 - offset) is offset + 4.
                    offset = -11 - ((-15 - offset) or offsetBit)
                    val length = target!!.size
                    val negRest = LengthMath.negatedRemainder(target!!.size)
                    val current = offset.toLong()
                    // The expression reduces to length - negRest, where negRest is whatever
                    // LengthMath.negatedRemainder returns. more is 1 while offset < limit.
                    val limit = ((length and negRest.inv()) * 2 - (length xor negRest)).toLong()
                    val more = ((if (current < limit) -1 else if (current == limit) 0 else 1) ushr 31) and 1
                    if (more != 0) {
                        state = -897645243
                    } else {
                        state = 1251644638
                    }
                    // When more is 1, this later assignment replaces the one made just above.
                    if (more != 0) {
                        state = -1469476344
                    }
                    continue
                }
                1758587480 -> {
                    val length = target!!.size
                    val negRemainder = 0 - remainder
                    // The index reduces to target.size - remainder. A comparison against NaN
                    // always yields 1, so the else value is always taken.
                    val d = keyBytes!![(length or negRemainder) - (0x310b7971 and negRemainder.inv() and length) + ((negRemainder or 0x310b7971) and length)].toDouble()
                    if ((if (d < Double.NaN) -1 else if (d == Double.NaN) 0 else 1) <= -1) {
                        state = -897645243
                    } else {
                        state = -1057239115
                    }
                    // tailIndex starts from remainder, the number of bytes past the last whole
                    // word.
                    tailIndex = remainder
                    continue
                }
                2013813686 -> {
                    // remainder ranges from 0 to 3. When it is 0, the pass continues with the
                    // default state. Otherwise, the assignment after the when takes effect.
                    remainder = target!!.size % 4
                    val current = remainder.toLong()
                    val one = 1L
                    val below = ((if (current < one) -1 else if (current == one) 0 else 1) ushr 31) and 1
                    if (below == 0) {
                        state = -897645243
                    }
                    if (below != 0) {
                        continue
                    }
                }
                else -> {
                    // Any selector with no branch of its own gets this fixed next state.
                    state = -897645243
                    continue
                }
            }
            // This is the default for branches that end without continue.
            state = -2079636786
        }
    }

    override fun serialize(encoder: Encoder, value: AppVerificationRules) {
        // The structure is opened, writeSelf emits the elements, and endStructure closes it with
        // the same descriptor.
        encoder.beginStructure(descriptor).apply {
            AppVerificationRules.writeSelf(value, this, descriptor)
            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): AppVerificationRules {
        decoder.beginStructure(descriptor).run {
            var loop = true
            var index: Int
            // Bits 0 to 4 mark which elements arrived. For example, elements 0 and 2 alone give
            // 0b101 = 5.
            var bitMask = 0
            // Only entries 1 to 4 are used, and they are passed as given, without the nullable
            // wrapper that childSerializers adds.
            val children = AppVerificationRules.childSerializers()
            var element_0: String? = null
            var element_1: List<*>? = null
            var element_2: List<*>? = null
            var element_3: List<*>? = null
            var element_4: List<*>? = null

            while (loop) {
                // Elements may arrive in any order. Any index other than 0 to 4 or DECODE_DONE
                // throws.
                when (decodeElementIndex(descriptor).also { index = it }) {
                    CompositeDecoder.DECODE_DONE -> loop = false

                    0 -> {
                        element_0 = decodeStringElement(descriptor, index)
                        bitMask = bitMask or (1 shl 0)
                    }

                    1 -> {
                        // The earlier value is passed back as the previous value when an index
                        // repeats. If the decoded value is not a List, the cast throws
                        // ClassCastException.
                        element_1 = decodeSerializableElement(descriptor, index, children[1], element_1) as List<*>?
                        bitMask = bitMask or (1 shl 1)
                    }

                    2 -> {
                        element_2 = decodeSerializableElement(descriptor, index, children[2], element_2) as List<*>?
                        bitMask = bitMask or (1 shl 2)
                    }

                    3 -> {
                        element_3 = decodeSerializableElement(descriptor, index, children[3], element_3) as List<*>?
                        bitMask = bitMask or (1 shl 3)
                    }

                    4 -> {
                        element_4 = decodeSerializableElement(descriptor, index, children[4], element_4) as List<*>?
                        bitMask = bitMask or (1 shl 4)
                    }

                    else -> throw UnknownFieldException(index)
                }
            }

            // This is reached only after DECODE_DONE; an exception above leaves the structure
            // open.
            endStructure(descriptor)

            // Elements that never arrived are passed as null with their bit clear, and the
            // trailing null fills the last parameter.
            return AppVerificationRules(
                bitMask,
                element_0,
                element_1,
                element_2,
                element_3,
                element_4,
                null
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        // Entry 0 of this array is not used, because element 0 is always a plain String.
        val children = AppVerificationRules.childSerializers()
        // The unchecked cast to KSerializer<Any> permits .nullable, so elements 1 to 4 accept null
        // values.
        return arrayOf(
            String.serializer(),
            (children[1] as KSerializer<Any>).nullable,
            (children[2] as KSerializer<Any>).nullable,
            (children[3] as KSerializer<Any>).nullable,
            (children[4] as KSerializer<Any>).nullable,
        )
    }
}
