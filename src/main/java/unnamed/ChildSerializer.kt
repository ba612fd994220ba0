/*
 * Builds one JSON array from a set of registries and stores it under a computed key of the target
 * object. accept walks the non-null registries, lets each registered setter fill a fresh object,
 * and adds that object to the array. A registry with no setters adds nothing. The key is made by
 * running mixBytes over a byte array and decoding the result as UTF-8.
 */
package unnamed

import java.nio.charset.StandardCharsets
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ChildSerializer(@JvmField val children: LinkedHashSet<StringRegistry?>) : JsonConsumer {
    @Throws(JSONException::class)
    override fun accept(json: JSONObject) {
        val j = JSONArray()
        // The LinkedHashSet's insertion order fixes the order of objects in the array.
        children.filterNotNull().forEach { child ->
            val js = child.registeredStrings.takeIf { it.isNotEmpty() }
                ?.let { JSONObject().also { o -> it.forEach { setter -> setter.accept(o) } } }
            js?.let { j.put(it) }
        }
        val keyBytes = byteArrayOf()
        mixBytes(keyBytes, byteArrayOf())
        // put replaces any value already stored under this key.
        json.put(String(keyBytes, StandardCharsets.UTF_8).intern(), j)
    }

    companion object {
        // Transforms input in place using key: whole 4-byte words are handled as
        // little-endian ints, the bytes left over one by one.
        @JvmStatic
        fun mixBytes(input: ByteArray, key: ByteArray) {
            // key must be at least as long as input, or indexing throws; for 6 bytes, one word is
            // mixed and bytes 4 and 5 take the per-byte path.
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
                // XOR with the key word, then add a fixed offset
                val mixed = (keyWord xor dataWord) + 0x9D8E125C.toInt()
                // The sum wraps silently on Int overflow; the low byte is written first, matching
                // the little-endian read.
                input[offset] = mixed.toByte()
                input[offset + 1] = (mixed ushr 8).toByte()
                input[offset + 2] = (mixed ushr 16).toByte()
                input[offset + 3] = (mixed ushr 24).toByte()
                offset += 4
            }
            // Remaining bytes: XOR with the key byte at the same position
            var remaining = input.size % 4
            while (remaining >= 1) {
                val index = input.size - remaining
                input[index] = (key[index].toInt() xor input[index].toInt()).toByte()
                remaining--
            }
        }
    }
}
