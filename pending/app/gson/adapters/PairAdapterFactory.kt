package app.gson.adapters

import app.gson.typeadapters.PairTypeAdapter
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.q_2
import com.google.gson.reflect.TypeToken

class PairAdapterFactory : TypeAdapterFactory {
    /**
     * This factory never returns null, so Gson never skips it for any type it is asked about.
     */
    override fun <T> create(gson: Gson, type: TypeToken<T>?): TypeAdapter<T> {
        val firstTypeAdapter: TypeAdapter<T> = gson.getAdapter(type)
        // The second adapter is always the one for q_2, whatever T is.
        val secondTypeAdapter = gson.getAdapter(TypeToken.get(q_2::class.java))
        @Suppress("UNCHECKED_CAST")
        return PairTypeAdapter(2, firstTypeAdapter, secondTypeAdapter) as TypeAdapter<T>
    }
}
