package com.mitevel.mitevel.API.JsonAdapters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class FloatAdapter implements JsonDeserializer<Float> {

    // If the server sends back some value that can't be read as a float, just return -1f
    @Override
    public Float deserialize(JsonElement element, Type type, JsonDeserializationContext context)
        throws JsonParseException {

        Float value;
        try {
            value = element.getAsFloat();
        } catch (Exception e) {
            // Any failure, including non-numeric strings or arrays, maps to -1. Callers cannot
            // tell this from a genuine -1 sent by the server.
            value = -1f;
        }
        return value;
    }
}
