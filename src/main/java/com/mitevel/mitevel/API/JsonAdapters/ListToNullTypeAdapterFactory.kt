/*
 * Gives Gson adapters that read a JSON array as null instead of the value the target type expects.
 * Writing, and every token other than an array, is left to the adapter Gson would otherwise use.
 * Registered as a factory, it wraps whatever delegate Gson picks for each requested type.
 */
package com.mitevel.mitevel.API.JsonAdapters

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class ListToNullTypeAdapterFactory : TypeAdapterFactory {

    override fun <T : Any?> create(gson: Gson, type: TypeToken<T>?): TypeAdapter<T> {
        // getDelegateAdapter skips this factory, so the wrapper never ends up wrapping itself.
        val adapter: TypeAdapter<T> = gson.getDelegateAdapter(this, type)
        val jsonElementAdapter = gson.getAdapter(JsonElement::class.java)

        // A JSON array is read as null; any other value goes to the delegate adapter
        return object : TypeAdapter<T>() {
            override fun write(out: JsonWriter?, value: T?) {
                adapter.write(out, value)
            }

            override fun read(`in`: JsonReader): T? {
                var value: T?
                val token = `in`.peek()
                when (token) {
                    JsonToken.NULL -> {
                        value = adapter.read(`in`)
                    }
                    JsonToken.BEGIN_ARRAY -> {
                        // This consumes the whole array, nested values included, so the reader is
                        // left positioned just after it.
                        `in`.skipValue()
                        value = null
                    }
                    else -> {
                        // Other tokens are first read into a JsonElement tree, then the delegate
                        // converts that tree into T.
                        val e = jsonElementAdapter.read(`in`)
                        value = adapter.fromJsonTree(e)
                    }
                }

                return value
            }
        }
    }
}
