/*
 * Pairs a name with an optional set of strings as a value type. Equality and hashing both use name
 * and items, so equal instances hash alike, and toString joins decoded text around both fields.
 */
package unnamed

import java.nio.charset.StandardCharsets

class NamedSet(
    val name: String,
    val items: Set<String>?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NamedSet) return false

        if (name != other.name) return false
        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        // A null set contributes 0, so NamedSet("a", null) hashes to "a".hashCode() * 31.
        result = 31 * result + (items?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val headBytes = byteArrayOf()
        decode(headBytes, byteArrayOf())
        val head = String(headBytes, StandardCharsets.UTF_8).intern()
        val middleBytes = byteArrayOf()
        decode(middleBytes, byteArrayOf())
        val middle = String(middleBytes, StandardCharsets.UTF_8).intern()
        val tailBytes = byteArrayOf(77)
        decode(tailBytes, byteArrayOf())
        val tail = String(tailBytes, StandardCharsets.UTF_8).intern()
        // A null items set is rendered as the text null by string concatenation.
        return head + name + middle + items + tail
    }

    companion object {
        // XORs each byte of data in place with the byte of key at the same index
        @JvmStatic
        fun decode(data: ByteArray, key: ByteArray) {
            // Key is indexed by data's indices, so it must be at least as long as data or an
            // ArrayIndexOutOfBoundsException is thrown, and XOR with the same key again restores
            // the original bytes.
            for (i in data.indices) {
                data[i] = (data[i].toInt() xor key[i].toInt()).toByte()
            }
        }
    }
}
