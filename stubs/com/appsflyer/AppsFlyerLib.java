/*
 * Stand-in for the AppsFlyer SDK (com.appsflyer:af-android-sdk, not served here): the members the
 * app calls; events are logged to logcat (README, "Stand-ins").
 */
package com.appsflyer;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class AppsFlyerLib {
    private static AppsFlyerLib instance;

    private final Map<String, Object> additionalData = new HashMap<>();
    private final String uid = java.util.UUID.randomUUID().toString();

    public static synchronized AppsFlyerLib getInstance() {
        if (instance == null) {
            instance = new AppsFlyerLib();
        }
        return instance;
    }

    public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
        Log.d("AppsFlyer", eventName + " " + eventValues);
    }

    /** The install id the SDK would assign: one random id per process here. */
    public String getAppsFlyerUID(Context context) {
        return uid;
    }

    public void setAdditionalData(Map<String, Object> customData) {
        additionalData.putAll(customData);
    }
}
