/*
 * Combines a request, options and loader into a key. Equality and hashing use the loader's a and b
 * for the request, so the loader decides which requests match.
 */
package app.image

import coil3.o_2
import coil3.compose.d_2
import imagerequest.ImageModel

class ImageKey(
    val request: ImageModel,
    val options: o_2,
    val loader: d_2,
) {

    override fun equals(other: Any?): Boolean {
        return this === other || other is ImageKey &&
            loader == other.loader &&
            loader.a(request, other.request) &&
            options == other.options
    }

    override fun hashCode(): Int {
        var result = loader.hashCode()
        result = 31 * result + loader.b(request)
        result = 31 * result + options.hashCode()
        return result
    }
}
