/*
 * Converts QA to and from kotlinx.serialization formats through a descriptor with two required
 * strings, question and answer. deserialize collects whichever elements the decoder yields,
 * records them in a bit mask, and hands the mask and values to QA's constructor. serialize
 * brackets QA's write$Self$falcon_release between beginStructure and endStructure.
 */
package app.prilevio

import com.mitevel.falcon.aica.model.QA
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * QA
 */
@OptIn(InternalSerializationApi::class)
object QASerializer : GeneratedSerializer<QA> {
    override fun deserialize(decoder: Decoder): QA {
        val inputStructure = decoder.beginStructure(descriptor)
        // Bit 1 marks question and bit 2 marks answer. Both present gives 3, only question gives
        // 1, and the constructor receives the mask with any missing value left null.
        var seen = 0
        var question: String? = null
        var answer: String? = null
        loop@ while (true) {
            when (val index = inputStructure.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    question = inputStructure.decodeStringElement(descriptor, 0)
                    // Using or rather than assignment keeps any bit already set by the other
                    // field.
                    seen = seen or 1
                }
                1 -> {
                    answer = inputStructure.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        inputStructure.endStructure(descriptor)
        return QA(seen, question, answer, null)
    }

    override fun serialize(encoder: Encoder, value: QA) {
        val outputStructure = encoder.beginStructure(descriptor)
        QA.`write$Self$falcon_release`(value, outputStructure, descriptor)
        outputStructure.endStructure(descriptor)
    }

    /**
     * Serializer order matches descriptor indices 0 and 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), String.serializer())

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.mitevel.falcon.aica.model.QA", this, 2).apply {
        addElement("question", false)
        addElement("answer", false)
    }
}
