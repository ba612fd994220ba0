/*
 * Reads and writes SimilarQuestionObject as an eight-field structure with kotlinx.serialization.
 * The descriptor fixes each field's index and whether it may be absent. deserialize loops over the
 * indices the decoder reports, stores each value and sets a bit for it, then passes the values and
 * the bit mask to the class constructor. serialize hands field writing to the class's own
 * write$Self between beginStructure and endStructure. childSerializers lists one serializer per
 * descriptor index, in the same order.
 */
package com.mitevel.mitevel.Models.QA

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object SimilarQuestionObjectSerializer : GeneratedSerializer<SimilarQuestionObject> {
    /**
     * Index order is the contract here: element n must match when branch n in deserialize and
     * entry n in childSerializers.
     */
    override val descriptor : SerialDescriptor = PluginGeneratedSerialDescriptor("com.mitevel.mitevel.Models.QA.SimilarQuestionObject", this, 8)
        .apply {
            addElement("type", false)
            addElement("actualType", false)
            addElement("score", false)
            addElement("id", false)
            addElement("highlight", false)
            addElement("questionActual", false)
            // Only title and thumbnail are marked optional; the first six elements are flagged as
            // required.
            addElement("title", true)
            addElement("thumbnail", true)
        }

    override fun deserialize(decoder : Decoder) : SimilarQuestionObject {
        val composite = decoder.beginStructure(descriptor)
        var index = 0
        var type : String? = null
        var actualType : String? = null
        // score is a primitive, so if the input lacks it the value stays 0.0 rather than null,
        // while the string fields stay null when absent.
        var score = 0.0
        var id : String? = null
        var highlight : String? = null
        var questionActual : String? = null
        var title : String? = null
        var thumbnail : String? = null
        // bitmask of the elements read so far
        var seen1 = 0

        // decodeElementIndex yields one element index per field in input order and -1 when the
        // structure ends; setting index to -1 is what stops the loop.
        while (index != -1) {
            // Any index other than 0 to 7 or -1 throws UnknownFieldException.
            when(val position = composite.decodeElementIndex(descriptor)) {
                0 -> {
                    type = composite.decodeStringElement(descriptor, position)
                    seen1 = seen1 or 0x1
                }
                1 -> {
                    actualType = composite.decodeStringElement(descriptor, position)
                    seen1 = seen1 or 0x2
                }
                2 -> {
                    score = composite.decodeDoubleElement(descriptor, position)
                    seen1 = seen1 or 0x4
                }
                3 -> {
                    id = composite.decodeStringElement(descriptor, position)
                    seen1 = seen1 or 0x8
                }
                4 -> {
                    highlight = composite.decodeStringElement(descriptor, position)
                    seen1 = seen1 or 0x10
                }
                5 -> {
                    questionActual = composite.decodeStringElement(descriptor, position)
                    seen1 = seen1 or 0x20
                }
                6 -> {
                    // The current title is passed as the previous value, and the nullable decode
                    // lets an explicit null be stored.
                    title = composite.decodeNullableSerializableElement(descriptor, position, StringSerializer, title)
                    seen1 = seen1 or 0x40
                }
                7 -> {
                    thumbnail = composite.decodeNullableSerializableElement(descriptor, position, StringSerializer, thumbnail)
                    seen1 = seen1 or 0x80
                }
                -1 -> index = -1
                else -> throw UnknownFieldException(position)
            }
        }

        composite.endStructure(descriptor)
        // Bits 0x1 through 0x80 follow element indices 0 to 7, so reading all eight fields gives
        // 0xFF; the final null is passed as the last constructor argument.
        return SimilarQuestionObject(seen1, type, actualType, score, id, highlight, questionActual, title, thumbnail, null)
    }

    override fun serialize(encoder : Encoder, value : SimilarQuestionObject) {
        val composite = encoder.beginStructure(descriptor)
        // write$Self must run between beginStructure and endStructure, since it writes elements
        // into the composite opened here.
        SimilarQuestionObject.`write$Self`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Entry 2 is the double for score, and entries 6 and 7 are nullable, matching the
        // descriptor's indices.
        return arrayOf(StringSerializer, StringSerializer, DoubleSerializer, StringSerializer, StringSerializer, StringSerializer, StringSerializer.nullable, StringSerializer.nullable)
    }
}
