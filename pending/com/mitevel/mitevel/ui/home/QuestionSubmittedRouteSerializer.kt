/*
 * Converts QuestionSubmittedRoute to and from kotlinx.serialization formats as a structure with a
 * single required string element, time. deserialize loops over element indices until the decoder
 * signals the end, keeps the last value read for time and marks it in a one-bit mask that goes to
 * the constructor. serialize wraps the route's own write method between beginStructure and
 * endStructure.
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
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
object QuestionSubmittedRouteSerializer : GeneratedSerializer<QuestionSubmittedRoute> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
    "com.mitevel.mitevel.ui.home.QuestionSubmittedRoute",
    this,
    1,
  ).apply {
    addElement("time", false)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer)

  override fun deserialize(decoder: Decoder): QuestionSubmittedRoute {
    val descriptor: SerialDescriptor = this.descriptor
    val input: CompositeDecoder = decoder.beginStructure(descriptor)
    var reading = true
    var bitMask0 = 0
    var time: String? = null
    while (reading) {
      val index: Int = input.decodeElementIndex(descriptor)
      if (index == -1) {
        reading = false
      } else {
        // Only index 0 exists, so any index other than 0 and the end marker -1 throws
        // UnknownFieldException.
        if (index != 0) throw UnknownFieldException(index)
        time = input.decodeStringElement(descriptor, 0)
        // With a single field, assigning 1 is enough instead of or-ing; if time never appears, the
        // mask stays 0.
        bitMask0 = 1
      }
    }
    input.endStructure(descriptor)
    // The mask of read fields lets the constructor report missing ones
    return QuestionSubmittedRoute(bitMask0, time, null)
  }

  override fun serialize(encoder: Encoder, value: QuestionSubmittedRoute) {
    val descriptor: SerialDescriptor = this.descriptor
    val output: CompositeEncoder = encoder.beginStructure(descriptor)
    QuestionSubmittedRoute.`write$Self$app_release`(
      value,
      output,
      descriptor,
    )
    output.endStructure(descriptor)
  }
}
