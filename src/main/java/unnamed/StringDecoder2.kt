/*
 * Hands out a lazily computed value as a String, computed on first use.
 */
package unnamed

import com.mitevel.falcon.search.DeferredInitializer

object StringDecoder2 {
    @JvmField
    val lazyValue = lazy(DeferredInitializer(13))

    @JvmStatic
    fun decodeString(): String {
        val value = lazyValue.value
        return value as String
    }
}
