package com.mitevel.mitevel.API.JsonAdapters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class LongAdapter implements JsonDeserializer<Long> {

    // If the server sends back some value that can't be read as a long, just return 0
    @Override
    public Long deserialize(JsonElement element, Type type, JsonDeserializationContext context)
        throws JsonParseException {

        Long value;
        try {
            value = element.getAsLong();
        } catch (Exception e) {
            // Any failure, including non-numeric strings or arrays, maps to 0. Callers cannot tell
            // this from a genuine 0 sent by the server.
            value = 0L;
        }
        return value;
    }
}
