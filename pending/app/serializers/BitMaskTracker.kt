package app.serializers

import app.callbacks4.ReadIfAbsent
import kotlinx.serialization.descriptors.SerialDescriptor
class BitMaskTracker(
        val descriptor: SerialDescriptor,
        val readIfAbsent: ReadIfAbsent
) {

    // Marks for the first 64 elements; bits past the element count start set.
    var bitMask: Long

    // One further mask per 64 elements when there are more than 64.
    val extraMasks: LongArray

    init {
        val elementsCount = descriptor.elementsCount
        when {
            elementsCount <= 64 -> {
                // A set bit stands for an unused slot, e.g. 3 elements gives ...11111000. 64 is
                // handled apart because Long shifts use the count mod 64, and shl 64 would leave
                // every bit set.
                bitMask = if (elementsCount == 64) 0L else (-1L shl elementsCount)
                extraMasks = EMPTY
            }
            else -> {
                bitMask = 0L
                // E.g. 90 elements: (90 - 1) ushr 6 = 1 extra mask for elements 64 to 127, whose
                // bits 26 and up (90 mod 64) start set.
                extraMasks = LongArray(((elementsCount - 1) ushr 6)).also { masks ->
                    // Pre-set the unused high bits of the last mask.
                    if (elementsCount and 0x3F != 0) masks[masks.size - 1] = -1L shl elementsCount
                }
            }
        }
    }

    companion object {
        val EMPTY = LongArray(0)
    }
}
