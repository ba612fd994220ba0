/*
 * Returns the stream's internal array without copying; only its first count bytes hold written
 * data.
 */
package app.utils.io

import java.io.ByteArrayOutputStream

class ExposedByteArrayStream : ByteArrayOutputStream {

    constructor() : super()

    constructor(size: Int) : super(size)

    val buffer: ByteArray
        get() = buf

    /**
     * Copies exactly count bytes into target starting at index.
     */
    fun copyTo(index: Int, target: ByteArray) {
        System.arraycopy(buf, 0, target, index, count)
    }
}
