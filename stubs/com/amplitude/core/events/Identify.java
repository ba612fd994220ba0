/*
 * Stand-in for the Amplitude Kotlin SDK (com.amplitude:analytics-core, not served here): user
 * property operations (README, "Stand-ins").
 */
package com.amplitude.core.events;

import java.util.LinkedHashMap;
import java.util.Map;

public class Identify {
    public final Map<String, Object> properties = new LinkedHashMap<>();

    public Identify set(String property, String value) {
        properties.put(property, value);
        return this;
    }
}
