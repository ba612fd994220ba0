/*
 * Maps FullScreenCropImageRoute to and from any kotlinx.serialization format as a structure of two
 * required elements: the string "uri" at index 0 and the boolean "preserveWidthRatio" at index 1.
 * Writing is handed to the route's own write$Self$app_release, called between beginStructure and
 * endStructure. Reading loops over whatever element indices the decoder yields, then passes the
 * collected values and a bit mask of what arrived to the route constructor.
 */
package com.mitevel.mitevel.ui.Components.camera

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer class for [FullScreenCropImageRoute]
 */
@OptIn(InternalSerializationApi::class)
public object FullScreenCropImageRouteSerializer : GeneratedSerializer<FullScreenCropImageRoute> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.mitevel.mitevel.ui.Components.camera.FullScreenCropImageRoute",
        this,
        2
    ).apply {
        // The false flag marks each element as not optional. The order of these calls fixes the
        // indices that deserialize and childSerializers rely on.
        addElement("uri", false)
        addElement("preserveWidthRatio", false)
    }

    override fun serialize(encoder: Encoder, value: FullScreenCropImageRoute) {
        val composite = encoder.beginStructure(descriptor)
        FullScreenCropImageRoute.`write$Self$app_release`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): FullScreenCropImageRoute {
        val serialDescriptor = descriptor
        val compositeDecoder = decoder.beginStructure(serialDescriptor)
        var loop = true
        // Bit mask of the elements that were read
        var index = 0
        var boolean = false
        var string: String? = null
        while (loop) {
            // Formats may yield elements in any order. -1 is the decoder's end-of-structure
            // signal, and any other unexpected index throws UnknownFieldException.
            when (val elementIndex = compositeDecoder.decodeElementIndex(serialDescriptor)) {
                0 -> {
                    string = compositeDecoder.decodeStringElement(serialDescriptor, 0)
                    index = index or 1
                }

                1 -> {
                    boolean = compositeDecoder.decodeBooleanElement(serialDescriptor, 1)
                    index = index or 2
                }

                -1 -> loop = false

                else -> throw UnknownFieldException(elementIndex)
            }
        }
        compositeDecoder.endStructure(serialDescriptor)
        // If only uri arrives, the mask is 1 and the boolean stays false; once both are read, the
        // mask is 1 or 2 = 3.
        return FullScreenCropImageRoute(index, string, boolean, null)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), Boolean.serializer())
}
