/*
 * Reads a Gson element as a Float and yields -1.0 whenever conversion throws, for example on a
 * non-numeric string or a JSON object, since every Exception is caught.
 */
package app.gson.adapters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import java.lang.reflect.Type;

public class FloatAdapter implements JsonDeserializer {
    @Override
    public final Object deserialize(JsonElement element, Type typeOfT, JsonDeserializationContext context) {
        try {
            return Float.valueOf(element.getAsFloat());
        } catch (Exception e) {
            return Float.valueOf(-1.0f);
        }
    }
}
