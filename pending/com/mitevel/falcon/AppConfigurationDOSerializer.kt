/*
 * Reads and writes AppConfigurationDO as a structure with two optional, nullable string fields,
 * one for each platform's sampling rate. The descriptor fixes the element order. The index checks
 * in deserialize and the array from childSerializers follow that same order, so adding or
 * reordering a field means changing all three together. Writing is handed to AppConfigurationDO's
 * own write method, wrapped in the begin and end structure calls.
 */
package com.mitevel.falcon

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object AppConfigurationDOSerializer : GeneratedSerializer<AppConfigurationDO> {
    override val descriptor: SerialDescriptor = run {
        // The count 2 must match the number of addElement calls below. The true on each element
        // marks it optional, so input that lacks either key still decodes.
        val serialDescriptor = PluginGeneratedSerialDescriptor("com.mitevel.falcon.AppConfigurationDO", this, 2)
        serialDescriptor.addElement("mobile-fullStorySamplingRateAndroid", true)
        serialDescriptor.addElement("mobile-fullStorySamplingRateIOS", true)
        serialDescriptor
    }

    override fun deserialize(decoder: Decoder): AppConfigurationDO {
        val descriptor = this.descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var reading = true
        // Bit mask of the keys actually read: 1 for the Android rate and 2 for iOS. Input holding
        // only the iOS key leaves it at 2, and the mask is passed to the constructor as its first
        // argument.
        var seenFields = 0
        var androidSamplingRate: String? = null
        var iosSamplingRate: String? = null
        while (reading) {
            // The loop ends when the decoder returns -1. A repeated key is decoded again into the
            // same variable.
            val index = compositeDecoder.decodeElementIndex(descriptor)
            if (index != -1) {
                if (index == 0) {
                    androidSamplingRate = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(), androidSamplingRate)
                    seenFields = seenFields or 1
                } else if (index == 1) {
                    iosSamplingRate = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), iosSamplingRate)
                    seenFields = seenFields or 2
                } else {
                    throw UnknownFieldException(index)
                }
            } else {
                reading = false
            }
        }
        compositeDecoder.endStructure(descriptor)
        return AppConfigurationDO(seenFields, androidSamplingRate, iosSamplingRate, null)
    }

    override fun serialize(encoder: Encoder, value: AppConfigurationDO) {
        val descriptor = this.descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        AppConfigurationDO.`write$Self$falcon_release`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Order must match the descriptor: index 0 is Android and index 1 is iOS.
        return arrayOf<KSerializer<*>>(String.serializer().nullable, String.serializer().nullable)
    }
}
