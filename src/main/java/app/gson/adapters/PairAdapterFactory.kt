package app.gson.adapters

import com.mitevel.mitevel.API.JsonAdapters.ListToNullTypeAdapterFactory
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken

class PairAdapterFactory : TypeAdapterFactory {
    /**
     * This factory never returns null, so Gson never skips it for any type it is asked about.
     */
    override fun <T> create(gson: Gson, type: TypeToken<T>?): TypeAdapter<T> {
        // The adapter for T paired with the JsonElement one is ListToNullTypeAdapterFactory's:
        // a JSON array reads as null, any other value goes to T's adapter.
        return ListToNullTypeAdapterFactory().create(gson, type)
    }
}
