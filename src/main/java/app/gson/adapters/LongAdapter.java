/*
 * Reads a Gson element as a Long and yields 0 on any exception; a JSON number 3.5 truncates to 3,
 * while the string "3.5" fails and gives 0.
 */
package app.gson.adapters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import java.lang.reflect.Type;

public class LongAdapter implements JsonDeserializer {
    @Override
    public final Object deserialize(JsonElement element, Type typeOfT, JsonDeserializationContext context) {
        try {
            return Long.valueOf(element.getAsLong());
        } catch (Exception e) {
            return 0L;
        }
    }
}
