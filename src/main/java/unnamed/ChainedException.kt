/*
 * Defines an exception that carries its own text and an optional wrapped exception, reported as
 * its cause, plus an in-place byte transform that XORs data with a key at least as long as the
 * data.
 */
package unnamed

class ChainedException(@JvmField val detail: String, @JvmField val wrapped: Exception?) : Exception() {
    constructor(message: String) : this(message, null)

    /**
     * Reports wrapped as the cause, so exception chaining and stack traces show it; the
     * one-argument constructor leaves it null.
     */
    override val cause: Throwable?
        get() = wrapped

    companion object {
        // Transforms input in place using key: whole 4-byte words are XORed as
        // little-endian ints, the bytes left over one by one.
        @JvmStatic
        fun unmixBytes(input: ByteArray, key: ByteArray) {
            // Whole-word limit: for 7 bytes wordEnd is 4, so bytes 0 to 3 form one word and bytes
            // 4 to 6 are left over; key must be at least as long as input, or indexing throws.
            val wordEnd = input.size - input.size % 4
            var offset = 0
            while (offset < wordEnd) {
                val keyWord = (key[offset + 3].toInt() shl 24) or
                    ((key[offset + 2].toInt() and 0xff) shl 16) or
                    ((key[offset + 1].toInt() and 0xff) shl 8) or
                    (key[offset].toInt() and 0xff)
                val dataWord = (input[offset + 3].toInt() shl 24) or
                    ((input[offset + 2].toInt() and 0xff) shl 16) or
                    ((input[offset + 1].toInt() and 0xff) shl 8) or
                    (input[offset].toInt() and 0xff)
                val mixed = keyWord xor dataWord
                input[offset] = mixed.toByte()
                input[offset + 1] = (mixed ushr 8).toByte()
                input[offset + 2] = (mixed ushr 16).toByte()
                input[offset + 3] = (mixed ushr 24).toByte()
                offset += 4
            }
            var remaining = input.size % 4
            while (remaining >= 1) {
                val index = input.size - remaining
                input[index] = (key[index].toInt() xor input[index].toInt()).toByte()
                remaining--
            }
        }
    }
}
