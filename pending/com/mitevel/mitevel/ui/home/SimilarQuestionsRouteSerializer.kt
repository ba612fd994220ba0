/*
 * Converts SimilarQuestionsRoute to and from kotlinx.serialization formats as a structure with one
 * required element, similarQuestions. This is a list whose serializer comes from slot 0 of the
 * route class's $childSerializers array. Both childSerializers and deserialize take that same
 * slot, so the descriptor index, the array slot and the decoded field line up. serialize brackets
 * the route's own write method with beginStructure and endStructure.
 */
package com.mitevel.mitevel.ui.home

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object SimilarQuestionsRouteSerializer : GeneratedSerializer<SimilarQuestionsRoute> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
    "com.mitevel.mitevel.ui.home.SimilarQuestionsRoute",
    this,
    1,
  ).apply {
    addElement("similarQuestions", false)
  }

  override fun childSerializers(): Array<KSerializer<*>> =
    arrayOf(SimilarQuestionsRoute.`$childSerializers`[0])

  override fun deserialize(decoder: Decoder): SimilarQuestionsRoute {
    val descriptor: SerialDescriptor = this.descriptor
    val input: CompositeDecoder = decoder.beginStructure(descriptor)
    // The array is read once before the loop, so every occurrence of index 0 is decoded with the
    // same list serializer that childSerializers exposes.
    val childSerializers = SimilarQuestionsRoute.`$childSerializers`
    var reading = true
    var bitMask0 = 0
    var similarQuestions: List<*>? = null
    while (reading) {
      val index: Int = input.decodeElementIndex(descriptor)
      if (index == -1) {
        reading = false
      } else {
        if (index != 0) throw UnknownFieldException(index)
        // The cast widens the serializer to a nullable list so the current value can be passed as
        // the previous value; on the first occurrence that value is null.
        @Suppress("UNCHECKED_CAST")
        similarQuestions = input.decodeSerializableElement(
          descriptor,
          0,
          childSerializers[0] as KSerializer<List<*>?>,
          similarQuestions,
        )
        bitMask0 = 1
      }
    }
    input.endStructure(descriptor)
    // The mask of read fields lets the constructor report missing ones
    return SimilarQuestionsRoute(bitMask0, similarQuestions, null)
  }

  override fun serialize(encoder: Encoder, value: SimilarQuestionsRoute) {
    val descriptor: SerialDescriptor = this.descriptor
    val output: CompositeEncoder = encoder.beginStructure(descriptor)
    SimilarQuestionsRoute.`write$Self$app_release`(
      value,
      output,
      descriptor,
    )
    output.endStructure(descriptor)
  }
}
