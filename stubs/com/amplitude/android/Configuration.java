/*
 * Stand-in for the Amplitude Kotlin SDK (com.amplitude:analytics-android, not served here): the
 * client's settings that the app sets (README, "Stand-ins").
 */
package com.amplitude.android;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public class Configuration {
    private final String apiKey;
    private final Context context;
    private final Set<AutocaptureOption> autocapture = new HashSet<>();

    public Configuration(String apiKey, Context context) {
        this.apiKey = apiKey;
        this.context = context;
    }

    public Set<AutocaptureOption> getAutocapture() {
        return autocapture;
    }
}
