/*
 * Serializes a Double as a primitive DOUBLE value. The value goes straight to the encoder's
 * encodeDouble and comes back from decodeDouble, under the descriptor name kotlin.Double.
 */
package app.serializers

import app.encoding.AbstractEncoder
import kotlinx.serialization.descriptors.PrimitiveKind
import encoding.SerializationDecoder
import kotlinx.serialization.KSerializer
object DoubleSerializer :KSerializer<Double>{
    override val descriptor = ViewModelStoreFactory("kotlin.Double", PrimitiveKind.DOUBLE)
    override fun serialize(
        encoder: AbstractEncoder,
        value: Double
    ) {
        encoder.encodeDouble(value)
    }
    override fun deserialize(
        decoder: SerializationDecoder
    ) =decoder.decodeDouble()
}
