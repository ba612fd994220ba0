/*
 * Serializes an UnsignedIntArray as a sequence of Int elements. Decoding appends each element to
 * an IntArrayBuilder, and encoding writes the first size values through one inline encoder per
 * index.
 */
package app.serializers

import app.encoding.AbstractEncoder
import encoding.CompositeDecoder
import encoding.SerializationEncoder
import numbers.UnsignedInt
import numbers.UnsignedIntArray
import kotlinx.serialization.KSerializer
class ArrayAsSequenceSerializer(elementSerializer: KSerializer<UnsignedInt>) :
    PrimitiveArraySerializer<UnsignedInt, UnsignedIntArray, IntArrayBuilder>(elementSerializer) {

    override fun UnsignedIntArray.collectionSize(): Int = storage.size

    override fun readElement(
        decoder: CompositeDecoder,
        index: Int,
        builder: IntArrayBuilder,
        checkIndex: Boolean
    ) {
        val element = decoder.decodeInlineElement(descriptor, index).decodeInt()
        builder.ensureCapacity()
        // The element goes at the current size and size then advances, so size counts the elements
        // read so far.
        builder.storage[builder.size++] = element
    }

    override fun UnsignedIntArray.toBuilder(): IntArrayBuilder {
        val builder = IntArrayBuilder()
        builder.storage = storage
        builder.size = storage.size
        // The builder starts on the array's own storage and copies it only when it has fewer than
        // 10 slots, so 3 elements grow to 10.
        builder.ensureCapacity(10)
        return builder
    }

    override fun empty(): UnsignedIntArray = UnsignedIntArray(IntArray(0))

    override fun writeContent(encoder: SerializationEncoder, content: UnsignedIntArray, size: Int) {
        val values = content.storage
        for (i in 0 until size) {
            (encoder as AbstractEncoder).encodeInlineElement(descriptor, i).encodeInt(values[i])
        }
    }

    companion object {
        @JvmField
        val INSTANCE = ArrayAsSequenceSerializer(UnsignedIntSerializer)
    }
}
