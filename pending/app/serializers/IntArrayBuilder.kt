/*
 * Grows an IntArray to hold decoded elements, and build wraps only the first size entries as an
 * UnsignedIntArray. Growth at least doubles capacity, so 10 slots that need 11 become 20.
 */
package app.serializers

import numbers.UnsignedIntArray

class IntArrayBuilder : PrimitiveArrayBuilder<UnsignedIntArray>() {
    lateinit var storage: IntArray

    var size: Int = 0

    override fun build(): UnsignedIntArray = UnsignedIntArray(storage.copyOf(size))

    override fun ensureCapacity(requiredCapacity: Int) {
        if (storage.size < requiredCapacity) {
            storage = storage.copyOf(requiredCapacity.coerceAtLeast(storage.size * 2))
        }
    }

    override val position: Int
        get() = size
}
