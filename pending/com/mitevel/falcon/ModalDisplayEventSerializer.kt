/*
 * Converts ModalDisplayEvent to and from a structure with two required elements: modalType as a
 * string at index 0 and date as a LocalDate at index 1. deserialize reads elements in whatever
 * order the decoder reports them, marks each seen index as a bit, and rejects input that lacks
 * either one. serialize writes both elements in index order. The descriptor's element order, the
 * indices used in both methods and the serializers in childSerializers must stay aligned.
 */
package com.mitevel.falcon

import kotlinx.datetime.LocalDate
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object ModalDisplayEventSerializer : GeneratedSerializer<ModalDisplayEvent> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.mitevel.falcon.ModalDisplayEvent", this, 2).apply {
            addElement("modalType", isOptional = false)
            addElement("date", isOptional = false)
        }

    /**
     * Array positions match descriptor indices 0 and 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), LocalDate.serializer())

    override fun deserialize(decoder: Decoder): ModalDisplayEvent {
        var bitMask0 = 0
        var modalType: String? = null
        var date: LocalDate? = null
        decoder.beginStructure(descriptor).run {
            var shouldContinue = true
            while (shouldContinue) {
                // decodeElementIndex yields -1 once the structure has no more elements; any index
                // other than 0 or 1 is rejected.
                when (val index = decodeElementIndex(descriptor)) {
                    -1 -> shouldContinue = false
                    0 -> {
                        modalType = decodeStringElement(descriptor, index)
                        // Each seen index sets one bit: modalType gives 1 and date gives 2, so a
                        // complete input leaves bitMask0 at 3.
                        bitMask0 = bitMask0 or (1 shl index)
                    }
                    1 -> {
                        // The date decoded so far is passed as the previous value for the decoder
                        // to use if the element appears again.
                        date = decodeSerializableElement(descriptor, index, LocalDate.serializer(), date)
                        bitMask0 = bitMask0 or (1 shl index)
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)
        }
        // Both elements are required
        if ((bitMask0 and 3) != 3) throwMissingFieldException(bitMask0, 3, descriptor)
        // The mask check above guarantees that both fields were assigned, so these !! operators
        // cannot fail.
        return ModalDisplayEvent(
            modalType = modalType!!,
            date = date!!,
        )
    }

    override fun serialize(encoder: Encoder, value: ModalDisplayEvent) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.modalType)
        output.encodeSerializableElement(descriptor, 1, LocalDate.serializer(), value.date)
        output.endStructure(descriptor)
    }
}
