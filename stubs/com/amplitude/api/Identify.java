/*
 * Stand-in for the Amplitude Android SDK (com.amplitude:android-sdk, not served here): user
 * property operations (README, "Stand-ins").
 */
package com.amplitude.api;

import java.util.LinkedHashMap;
import java.util.Map;

public class Identify {
    final Map<String, Object> properties = new LinkedHashMap<>();

    public Identify set(String property, String value) {
        properties.put(property, value);
        return this;
    }
}
