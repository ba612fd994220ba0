package adapters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import java.lang.reflect.Type;

/**
 * Reads a "data" value of any JSON shape into a String: a JSON string as its text, an object or
 * array as its JSON text.
 */
public class StringDataAdapter implements JsonDeserializer<String> {
    @Override
    public String deserialize(JsonElement element, Type typeOfT, JsonDeserializationContext context) {
        return element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }
}
