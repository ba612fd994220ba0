/*
 * Stand-in for the Amplitude Android SDK (com.amplitude:android-sdk, not served here): the client
 * keeps the user id and user properties and logs events to logcat (README, "Stand-ins").
 */
package com.amplitude.api;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class AmplitudeClient {
    private String apiKey;
    private String userId;
    private final Map<String, Object> userProperties = new HashMap<>();

    public AmplitudeClient initialize(Context context, String apiKey) {
        this.apiKey = apiKey;
        return this;
    }

    public AmplitudeClient enableForegroundTracking(Application application) {
        return this;
    }

    public void logEvent(String eventType, JSONObject eventProperties) {
        // Events only go to logcat here; the Amplitude SDK stores them and uploads them to
        // Amplitude's servers.
        Log.d("Amplitude", eventType + " " + eventProperties + " user=" + userId);
    }

    public void logRevenueV2(Revenue revenue) {
        Log.d("Amplitude", "revenue " + revenue.productId + " " + revenue.price * revenue.quantity);
    }

    public AmplitudeClient setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserProperties(JSONObject properties) {
        for (java.util.Iterator<String> keys = properties.keys(); keys.hasNext(); ) {
            String key = keys.next();
            userProperties.put(key, properties.opt(key));
        }
    }

    public void identify(Identify identify) {
        userProperties.putAll(identify.properties);
    }
}
