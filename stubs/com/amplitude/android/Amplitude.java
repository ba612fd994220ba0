/*
 * Stand-in for the Amplitude Kotlin SDK (com.amplitude:analytics-android, not served here): the
 * client keeps the user id and user properties and logs events to logcat (README, "Stand-ins").
 */
package com.amplitude.android;

import android.util.Log;

import com.amplitude.core.events.Identify;
import com.amplitude.core.events.Revenue;

import java.util.HashMap;
import java.util.Map;

public class Amplitude {
    private final Configuration configuration;
    private String userId;
    private final Map<String, Object> userProperties = new HashMap<>();

    public Amplitude(Configuration configuration) {
        this.configuration = configuration;
    }

    public Amplitude track(String eventType, Map<String, ?> eventProperties) {
        Log.d("Amplitude", eventType + " " + eventProperties + " user=" + userId);
        return this;
    }

    public Amplitude revenue(Revenue revenue) {
        Log.d("Amplitude", "revenue " + revenue + " user=" + userId);
        return this;
    }

    public Amplitude setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public Amplitude identify(Identify identify) {
        userProperties.putAll(identify.properties);
        return this;
    }
}
