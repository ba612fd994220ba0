/*
 * Serializes a JsonObject as a map with String keys. Each direction first requires a JSON-specific
 * decoder or encoder, then delegates to MapSerializer with EmptyParcelA as the value serializer.
 * Decoding wraps the resulting map in a new JsonObject.
 */
package json

import app.serialization.requireJsonDecoder
import app.serialization.requireJsonEncoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

object JsonObjectSerializer : KSerializer<JsonObject> {
    /**
     * The descriptor comes from TokenChars, not from the MapSerializer used for the actual data.
     */
    override val descriptor: SerialDescriptor = TokenChars

    override fun deserialize(decoder: Decoder): JsonObject {
        requireJsonDecoder(decoder)
        val m: Map<String, JsonElement> =
            MapSerializer(String.serializer(), EmptyParcelA).deserialize(decoder)
        return JsonObject(m)
    }

    override fun serialize(encoder: Encoder, value: JsonObject) {
        requireJsonEncoder(encoder)
        MapSerializer(String.serializer(), EmptyParcelA).serialize(encoder, value)
    }
}
