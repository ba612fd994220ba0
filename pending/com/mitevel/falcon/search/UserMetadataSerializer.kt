/*
 * Reads and writes PublishQuestionRequestParams.UserMetadata under the keys accountStatus, userId
 * and rsid, where userId and rsid are required and accountStatus is optional. Decoding marks each
 * key it reads in a bitmask, rejects input that lacks either required key, and then chooses
 * between two constructor calls, so an absent accountStatus is left to the constructor. Encoding
 * always writes userId and rsid and writes accountStatus only when it differs from the default or
 * the format asks for defaults.
 */
package com.mitevel.falcon.search

import kotlinx.serialization.ExperimentalSerializationApi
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
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object UserMetadataSerializer : GeneratedSerializer<PublishQuestionRequestParams.UserMetadata> {
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.mitevel.falcon.search.PublishQuestionRequestParams.UserMetadata", this, 3).apply {
      addElement("accountStatus", isOptional = true)
      addElement("userId", isOptional = false)
      addElement("rsid", isOptional = false)
    }

  override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf(
      String.serializer(),
      Long.serializer(),
      String.serializer()
    )
  }

  override fun deserialize(decoder: Decoder): PublishQuestionRequestParams.UserMetadata {
    val beginStructure = decoder.beginStructure(descriptor)

    var loop = true

    var accountStatus: String? = null
    // The 0L is only read after the required check has confirmed that a userId was decoded.
    var userId: Long = 0L
    var rsid: String? = null


    var bitMask0 = 0

    while (loop) {
      when (val index = beginStructure.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> loop = false

        0 -> {
          accountStatus = beginStructure.decodeStringElement(descriptor, index)
          bitMask0 = bitMask0 or (1 shl index)
        }
        1 -> {
          userId = beginStructure.decodeLongElement(descriptor, index)
          bitMask0 = bitMask0 or (1 shl index)
        }
        2 -> {
          rsid = beginStructure.decodeStringElement(descriptor, index)
          bitMask0 = bitMask0 or (1 shl index)
        }
        else -> throw UnknownFieldException(index)
      }
    }

    beginStructure.endStructure(descriptor)

    // userId and rsid are required; a missing accountStatus keeps its default
    if (bitMask0 and 0x6 != 0x6) {
      // With only userId present the mask is 0x2, and 0x2 and 0x6 is 0x2, so this throws and
      // reports rsid as missing.
      throwMissingFieldException(bitMask0, 0x6, descriptor)
    }

    // Bit 0x1 means accountStatus arrived; otherwise the constructor's own default applies,
    // instead of a value copied from a default instance as in the other serializers.
    return if (bitMask0 and 0x1 != 0) {
      PublishQuestionRequestParams.UserMetadata(
        accountStatus = accountStatus!!,
        userId = userId,
        rsid = rsid!!,
      )
    } else {
      PublishQuestionRequestParams.UserMetadata(
        userId = userId,
        rsid = rsid!!,
      )
    }
  }

  override fun serialize(encoder: Encoder, value: PublishQuestionRequestParams.UserMetadata) {
    val beginStructure = encoder.beginStructure(descriptor)
    // userId and rsid have no defaults, so the comparison instance takes them from value, and only
    // accountStatus is tested against its default.
    val defaults = PublishQuestionRequestParams.UserMetadata(userId = value.userId, rsid = value.rsid)

    if (beginStructure.shouldEncodeElementDefault(descriptor, 0) || value.accountStatus != defaults.accountStatus) {
      beginStructure.encodeStringElement(descriptor, 0, value.accountStatus)
    }

    // Required elements are written unconditionally, in descriptor order after accountStatus.
    beginStructure.encodeLongElement(descriptor, 1, value.userId)

    beginStructure.encodeStringElement(descriptor, 2, value.rsid)

    beginStructure.endStructure(descriptor)
  }

}
