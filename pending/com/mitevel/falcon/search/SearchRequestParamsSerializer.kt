/*
 * Maps SearchRequestParams to and from kotlinx.serialization formats as eleven keyed elements,
 * where query is mandatory and every other element may be omitted. The element indices 0 to 10
 * fixed by the descriptor are shared by childSerializers, the decode branches and the encode
 * calls, so adding or reordering a field means changing all of them together. Nested filters go
 * through FiltersSerializer. Decoding collects values plus a bitmask of the indices seen and
 * rejects input without query. It fills gaps from an instance built with just the decoded query,
 * while encoding compares against one built from the value's own query.
 */
package com.mitevel.falcon.search

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object SearchRequestParamsSerializer : GeneratedSerializer<SearchRequestParams> {
  /**
   * The serial names are snake_case keys such as result_version and previous_search_id, while the
   * Kotlin properties use camelCase.
   */
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.mitevel.falcon.search.SearchRequestParams", this, 11).apply {
      addElement("client", isOptional = true)
      addElement("filters", isOptional = true)
      addElement("limit", isOptional = true)
      addElement("offset", isOptional = true)
      // This is the one element not marked optional; its bit, 1 shl 4 = 0x10, is the one checked
      // after decoding.
      addElement("query", isOptional = false)
      addElement("result_version", isOptional = true)
      addElement("previous_search_id", isOptional = true)
      addElement("sort", isOptional = true)
      addElement("source", isOptional = true)
      addElement("trigger", isOptional = true)
      addElement("view", isOptional = true)
    }

  /**
   * The order must follow the descriptor: previous_search_id and source are the only nullable
   * children, matching the nullable decode and encode calls at indices 6 and 8.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf(
      String.serializer(),
      FiltersSerializer,
      Int.serializer(),
      Int.serializer(),
      String.serializer(),
      Int.serializer(),
      Long.serializer().nullable,
      String.serializer(),
      String.serializer().nullable,
      String.serializer(),
      String.serializer()
    )
  }

  override fun deserialize(decoder: Decoder): SearchRequestParams {
    val beginStructure = decoder.beginStructure(descriptor)

    var loop = true

    var client: String? = null
    var filters: SearchRequestParams.Filters? = null
    var limit: Int = 0
    var offset: Int = 0
    var query: String? = null
    var resultVersion: Int = 0
    var previousSearchId: Long? = null
    var sort: String? = null
    var source: String? = null
    var trigger: String? = null
    var view: String? = null


    // Eleven elements fit in bits 0 to 10 of one Int; for input with query, limit and sort, bits
    // 4, 2 and 7 give 0x10 or 0x4 or 0x80 = 0x94.
    var bitMask0 = 0

    while (loop) {
      when (val index = beginStructure.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> loop = false

        0 -> {
          // client, sort, trigger and view are read as plain strings; the nullable local only
          // holds whether a value arrived, which the bitmask confirms before the !! below.
          client = beginStructure.decodeStringElement(descriptor, index)
          bitMask0 = bitMask0 or (1 shl index)
        }
        1 -> {
          filters = beginStructure.decodeSerializableElement(descriptor, index, FiltersSerializer, filters)
          // If a key repeats, its branch runs again and simply sets the same bit, so a duplicate
          // never clears an earlier bit.
          bitMask0 = bitMask0 or (1 shl index)
        }
        2 -> {
          limit = beginStructure.decodeIntElement(descriptor, index)
          bitMask0 = bitMask0 or (1 shl index)
        }
        3 -> {
          offset = beginStructure.decodeIntElement(descriptor, index)
          bitMask0 = bitMask0 or (1 shl index)
        }
        4 -> {
          query = beginStructure.decodeStringElement(descriptor, index)
          bitMask0 = bitMask0 or (1 shl index)
        }
        5 -> {
          resultVersion = beginStructure.decodeIntElement(descriptor, index)
          bitMask0 = bitMask0 or (1 shl index)
        }
        6 -> {
          // A null here is a real value: the bit is set, so null replaces whatever default
          // previousSearchId has.
          previousSearchId = beginStructure.decodeNullableSerializableElement(descriptor, index, Long.serializer(), previousSearchId)
          bitMask0 = bitMask0 or (1 shl index)
        }
        7 -> {
          sort = beginStructure.decodeStringElement(descriptor, index)
          bitMask0 = bitMask0 or (1 shl index)
        }
        8 -> {
          source = beginStructure.decodeNullableSerializableElement(descriptor, index, String.serializer(), source)
          bitMask0 = bitMask0 or (1 shl index)
        }
        9 -> {
          trigger = beginStructure.decodeStringElement(descriptor, index)
          bitMask0 = bitMask0 or (1 shl index)
        }
        10 -> {
          view = beginStructure.decodeStringElement(descriptor, index)
          bitMask0 = bitMask0 or (1 shl index)
        }
        else -> throw UnknownFieldException(index)
      }
    }

    // endStructure runs before the required check, so the whole object has been read even when it
    // is then rejected.
    beginStructure.endStructure(descriptor)

    // query is the only required element
    if (bitMask0 and 0x10 != 0x10) {
      // For input holding only limit the mask is 0x4, and 0x4 and 0x10 is 0, so this throws with
      // 0x10 as the required set, reporting query as missing.
      throwMissingFieldException(bitMask0, 0x10, descriptor)
    }

    // elements absent from the input keep the constructor defaults
    val defaults = SearchRequestParams(query = query!!)

    // Each optional field tests its own bit, from 0x1 for client through 0x400 for view, skipping
    // 0x10 because query is passed straight through.
    return SearchRequestParams(
      client = if (bitMask0 and 0x1 != 0) client!! else defaults.client,
      filters = if (bitMask0 and 0x2 != 0) filters!! else defaults.filters,
      limit = if (bitMask0 and 0x4 != 0) limit else defaults.limit,
      offset = if (bitMask0 and 0x8 != 0) offset else defaults.offset,
      query = query,
      resultVersion = if (bitMask0 and 0x20 != 0) resultVersion else defaults.resultVersion,
      previousSearchId = if (bitMask0 and 0x40 != 0) previousSearchId else defaults.previousSearchId,
      sort = if (bitMask0 and 0x80 != 0) sort!! else defaults.sort,
      source = if (bitMask0 and 0x100 != 0) source else defaults.source,
      trigger = if (bitMask0 and 0x200 != 0) trigger!! else defaults.trigger,
      view = if (bitMask0 and 0x400 != 0) view!! else defaults.view,
    )
  }

  override fun serialize(encoder: Encoder, value: SearchRequestParams) {
    val beginStructure = encoder.beginStructure(descriptor)
    // optional elements are written only when they differ from the defaults
    val defaults = SearchRequestParams(query = value.query)

    // shouldEncodeElementDefault reflects the format's setting for writing defaults, such as
    // encodeDefaults in Json; when it is true, every field is written.
    if (beginStructure.shouldEncodeElementDefault(descriptor, 0) || value.client != defaults.client) {
      beginStructure.encodeStringElement(descriptor, 0, value.client)
    }

    if (beginStructure.shouldEncodeElementDefault(descriptor, 1) || value.filters != defaults.filters) {
      beginStructure.encodeSerializableElement(descriptor, 1, FiltersSerializer, value.filters)
    }

    if (beginStructure.shouldEncodeElementDefault(descriptor, 2) || value.limit != defaults.limit) {
      beginStructure.encodeIntElement(descriptor, 2, value.limit)
    }

    if (beginStructure.shouldEncodeElementDefault(descriptor, 3) || value.offset != defaults.offset) {
      beginStructure.encodeIntElement(descriptor, 3, value.offset)
    }

    // query has no default comparison, since decoding requires it.
    beginStructure.encodeStringElement(descriptor, 4, value.query)

    if (beginStructure.shouldEncodeElementDefault(descriptor, 5) || value.resultVersion != defaults.resultVersion) {
      beginStructure.encodeIntElement(descriptor, 5, value.resultVersion)
    }

    if (beginStructure.shouldEncodeElementDefault(descriptor, 6) || value.previousSearchId != defaults.previousSearchId) {
      beginStructure.encodeNullableSerializableElement(descriptor, 6, Long.serializer(), value.previousSearchId)
    }

    if (beginStructure.shouldEncodeElementDefault(descriptor, 7) || value.sort != defaults.sort) {
      beginStructure.encodeStringElement(descriptor, 7, value.sort)
    }

    if (beginStructure.shouldEncodeElementDefault(descriptor, 8) || value.source != defaults.source) {
      beginStructure.encodeNullableSerializableElement(descriptor, 8, String.serializer(), value.source)
    }

    if (beginStructure.shouldEncodeElementDefault(descriptor, 9) || value.trigger != defaults.trigger) {
      beginStructure.encodeStringElement(descriptor, 9, value.trigger)
    }

    if (beginStructure.shouldEncodeElementDefault(descriptor, 10) || value.view != defaults.view) {
      beginStructure.encodeStringElement(descriptor, 10, value.view)
    }

    beginStructure.endStructure(descriptor)
  }

}
