/*
 * Stand-in for the Rollbar Android SDK (com.rollbar:rollbar-android, not served here): the members
 * the app calls; reports go to logcat (README, "Stand-ins").
 */
package com.rollbar.android;

import android.util.Log;

import java.util.Map;

public class Rollbar {
    private static final String TAG = "Rollbar";
    private static final Rollbar instance = new Rollbar();

    public static Rollbar instance() {
        return instance;
    }

    public void setPersonData(String id, String username, String email) {
        Log.d(TAG, "person " + id + " " + username + " " + email);
    }

    public void log(String message) {
        Log.i(TAG, message);
    }

    public void log(String message, Map<String, Object> custom) {
        Log.i(TAG, message + " " + custom);
    }

    public void debug(String message) {
        Log.d(TAG, message);
    }

    public void critical(Throwable error, String description) {
        Log.e(TAG, description, error);
    }
}
